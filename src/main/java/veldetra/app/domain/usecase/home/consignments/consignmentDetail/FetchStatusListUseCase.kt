/*
 * Exposes the status list for a given type as a cold flow. The flow starts with Resource.Loading
 * and then emits the repository's Resource unchanged.
 */
package veldetra.app.domain.usecase.home.consignments.consignmentDetail

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.FetchStatusListResponseModel
import veldetra.app.domain.repository.home.consignments.FetchStatusListRepository
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class FetchStatusListUseCase @Inject constructor(
    private val fetchStatusListRepository: FetchStatusListRepository
) {
    operator fun invoke(type: String) =
        flow<Resource<FetchStatusListResponseModel>> {
            emit(Resource.Loading)
            try {
                fetchStatusListRepository.fetchStatusList(type)
                    .let { emit(it) }
            } catch (e: VeldetraException.NetworkException) {
                // Only network exceptions become Resource.Error. Any other exception is not caught
                // here and ends the flow with that exception at the collector.
                emit(Resource.Error(e))
            }
        }
}
