/*
 * Converts each time-difference entry to its domain model, keeping the response order, and wraps
 * them in TimeDifferenceListModel.
 */
package veldetra.app.data.remote.dto.response.util.timeDifference

import veldetra.app.domain.model.util.timeDifference.TimeDifferenceListModel

fun FetchTimeDifferenceListDto.toDomainModel(): TimeDifferenceListModel {
    return TimeDifferenceListModel(list.map { it.toDomainModel() })
}
