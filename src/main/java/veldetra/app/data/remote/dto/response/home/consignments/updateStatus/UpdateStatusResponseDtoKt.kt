/*
 * Copies result and message into UpdateStatusResponseModel; these two fields are all the
 * status-update answer holds.
 */
package veldetra.app.data.remote.dto.response.home.consignments.updateStatus

import veldetra.app.domain.model.home.consignments.consignmentDetail.UpdateStatusResponseModel

fun UpdateStatusResponseDto.toDomainModel(): UpdateStatusResponseModel {
    return UpdateStatusResponseModel(result = result, message = message)
}
