/*
 * Copies a reason's id and title unchanged into the domain Reason.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import veldetra.app.domain.model.home.consignments.consignmentsList.Reason

fun ReasonDto.toReasonModel(): Reason {
    return Reason(id = id, title = title)
}
