/*
 * Converts the whole consignment-list response into the domain Objects, mapping each consignment
 * in order. A null timeDiff is replaced by a default TimeDiffObject, so the result always holds
 * one.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import veldetra.app.domain.model.home.consignments.consignmentsList.Objects
import veldetra.app.domain.model.home.consignments.consignmentsList.TimeDiffObject

fun ConObjectsDto.toConObjectsModel(): Objects {
    return Objects(
        cons = cons.map { it.toConObjectsModel() },
        timeDiff = timeDiff?.toDomainModel() ?: TimeDiffObject()
    )
}
