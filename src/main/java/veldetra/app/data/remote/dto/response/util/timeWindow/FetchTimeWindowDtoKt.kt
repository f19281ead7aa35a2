/*
 * Converts each time-window entry to its domain model, keeping the response order, and wraps them
 * in TimeWindowListModel.
 */
package veldetra.app.data.remote.dto.response.util.timeWindow

import veldetra.app.domain.model.util.timeWindow.TimeWindowListModel

fun FetchTimeWindowResponseDto.toDomainModel(): TimeWindowListModel {
    return TimeWindowListModel(list.map { it.toDomainModel() })
}
