package veldetra.app.domain.usecase.home.consignments.consignmentDetail

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentDetail.UpdateStatusResponseModel
import veldetra.app.domain.repository.home.consignments.UpdateStatusRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateStatusUseCase @Inject constructor(
    private val updateStatusRepository: UpdateStatusRepository
) {
    /**
     * receiverName, or the OTP when it is empty, goes to the server as the receiver; signature
     * and attachment are Base64 texts, left out when null.
     */
    operator fun invoke(
        consignmentNo: String,
        statusCode: String,
        deliveryOtp: String? = null,
        signature: String? = null,
        attachment: String? = null,
        receiverName: String = ""
    ): Flow<Resource<UpdateStatusResponseModel>> = flow {
        emit(Resource.Loading)
        try {
            emit(
                updateStatusRepository.updateStatus(
                    consignmentNo, statusCode, deliveryOtp, signature, attachment, receiverName
                )
            )
        } catch (e: VeldetraException.NetworkException) {
            emit(Resource.Error(e))
        }
    }
}
