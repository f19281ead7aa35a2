/*
 * Exposes a pickup request as a cold Flow: collecting it emits Loading, calls the repository once
 * and emits the Resource it returns, or a Resource.Error when a NetworkException is thrown.
 */
package veldetra.app.domain.usecase.home.consignments.createCon

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.pickupModel.PickupModel
import veldetra.app.domain.model.home.consignments.pickupModel.PickupResponseModel
import veldetra.app.domain.repository.home.consignments.IpickupRequestRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class PickupRequestUseCase @Inject constructor(
    private val pickupRequestRepository: IpickupRequestRepository
) {

    operator fun invoke(pickupModel: PickupModel): Flow<Resource<PickupResponseModel>> =
        flow {
            // Loading is emitted before the call, so a collector can show progress even if the
            // request then fails.
            emit(Resource.Loading)
            try {
                val pickupResponse = pickupRequestRepository.pickupRequest(pickupModel)
                emit(pickupResponse)
            } catch (e: VeldetraException.NetworkException) {
                emit(Resource.Error(e))
            }
        }

}
