/*
 * Triggers resendPod for one consignment number as a cold flow. Each collection emits
 * Resource.Loading, followed by the repository's Resource result.
 */
package veldetra.app.domain.usecase.home.consignments.consignmentDetail

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.resendPod.ResendPodModel
import veldetra.app.domain.repository.home.consignments.IResendPodRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ResendPodUseCase @Inject constructor(
    private val resendPodRepository: IResendPodRepository,
) {
    operator fun invoke(consignmentNo: String): Flow<Resource<ResendPodModel>> = flow {
        emit(Resource.Loading)
        try {
            resendPodRepository.resendPod(consignmentNo)
                .let { emit(it) }
        } catch (e: VeldetraException.NetworkException) {
            // A network failure surfaces as Resource.Error carrying that exception. Any other
            // exception escapes to the collector of the flow.
            emit(Resource.Error(e))
        }
    }
}
