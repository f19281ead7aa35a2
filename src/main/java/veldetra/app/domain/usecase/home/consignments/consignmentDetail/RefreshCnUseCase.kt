/*
 * Reloads one consignment through the same repository as the plain fetch, but calls refreshCn
 * instead. It emits Resource.Loading first, then the returned Resource.
 */
package veldetra.app.domain.usecase.home.consignments.consignmentDetail

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.repository.home.consignments.FetchCnRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RefreshCnUseCase @Inject constructor(
    private val fetchCnRepository: FetchCnRepository,
) {
    operator fun invoke(consignmentNo: String): Flow<Resource<ConModel>> = flow {
        emit(Resource.Loading)
        try {
            fetchCnRepository.refreshCn(consignmentNo)
                .let { emit(it) }
        } catch (e: VeldetraException.NetworkException) {
            // Unlike the fetch use case, this converts only network exceptions; all others
            // propagate to the collector.
            emit(Resource.Error(e))
        }
    }
}
