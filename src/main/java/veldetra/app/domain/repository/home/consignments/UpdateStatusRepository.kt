/*
 * Sends a consignment's new status; otp, signature and attachments may be null, while customerName
 * must always be passed, even if empty.
 */
package veldetra.app.domain.repository.home.consignments

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentDetail.UpdateStatusResponseModel

interface UpdateStatusRepository {
    suspend fun updateStatus(
        consignmentNo: String,
        status: String,
        otp: String?,
        signatureBase64: String?,
        attachmentsBase64: String?,
        customerName: String
    ): Resource<UpdateStatusResponseModel>
}
