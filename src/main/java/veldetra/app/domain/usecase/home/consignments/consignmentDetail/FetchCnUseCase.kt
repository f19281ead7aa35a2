/*
 * Wraps a lookup of one consignment by number in a cold flow. Each collection emits
 * Resource.Loading, then the Resource the repository returns, or a Resource.Error if the call
 * throws.
 */
package veldetra.app.domain.usecase.home.consignments.consignmentDetail

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.repository.home.consignments.FetchCnRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class FetchCnUseCase @Inject constructor(
    private val fetchCnRepository: FetchCnRepository
) {
    operator fun invoke(cn: String): Flow<Resource<ConModel>> = flow {
        emit(Resource.Loading)
        try {
            fetchCnRepository.fetchCn(cn)
                .let { emit(it) }
        } catch (e: VeldetraException.NetworkException.NetworkConnection) {
            // Connection failures are caught on their own, but they are handled the same way as
            // other network errors.
            emit(Resource.Error(e))
        } catch (e: VeldetraException.NetworkException) {
            emit(Resource.Error(e))
        } catch (e: Exception) {
            // Any exception outside the network hierarchy is replaced by the Unknown network
            // error, so its type and message are lost.
            emit(Resource.Error(VeldetraException.NetworkException.Unknown))
        }
    }
}
