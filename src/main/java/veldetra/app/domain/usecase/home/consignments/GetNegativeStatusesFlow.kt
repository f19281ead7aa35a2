/*
 * Gives GetNegativeStatusesUseCase an invoke operator: after Loading, it relays the repository's
 * pickup or delivery status stream, chosen by the flag, as Success values, or ends with Error on a
 * network exception.
 */
package veldetra.app.domain.usecase.home.consignments

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.login.NegativeStatusesDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

operator fun GetNegativeStatusesUseCase.invoke(isPickup: Boolean): Flow<Resource<List<NegativeStatusesDomain>?>> = flow {
    emit(Resource.Loading)
    try {
        when {
            isPickup -> {
                // Each repository emission becomes its own Success, and collect suspends until the
                // source flow completes.
                repository.getPickupStatuses().collect {
                    emit(Resource.Success(it))  // Collect and emit the value
                }
            }
            else -> {
                repository.getDeliveryStatuses().collect {
                    emit(Resource.Success(it))  // Collect and emit the value
                }
            }
        }
    } catch (e: VeldetraException.NetworkException) {
        emit(Resource.Error(e))
    }
}
