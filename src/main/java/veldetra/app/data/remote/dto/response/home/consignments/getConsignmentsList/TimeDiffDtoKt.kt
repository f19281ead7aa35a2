/*
 * Maps TimeDiffDto to TimeDiffObject by passing both Int lists on as they are, with no filtering
 * or reordering.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import veldetra.app.domain.model.home.consignments.consignmentsList.TimeDiffObject

fun TimeDiffDto.toDomainModel(): TimeDiffObject {
    return TimeDiffObject(
        timeWindowGroups = timeWindowGroups,
        timeDiffGroups = timeDiffGroups
    )
}
