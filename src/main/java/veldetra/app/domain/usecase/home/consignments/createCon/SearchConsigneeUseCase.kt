/*
 * Looks up a consignee by mobile and dir through the repository inside a cold Flow, emitting
 * Loading first and then the repository's Resource, or an Error when a network failure is thrown.
 */
package veldetra.app.domain.usecase.home.consignments.createCon

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignee.SearchConsigneeResponse
import veldetra.app.domain.repository.home.consignments.ISearchConsigneeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class SearchConsigneeUseCase @Inject constructor(
    private val searchConsigneeRepository: ISearchConsigneeRepository
) {
    operator fun invoke(mobile: String, dir: Int): Flow<Resource<SearchConsigneeResponse>> =
        flow {
            emit(Resource.Loading)
            try {
                val searchConsignee = searchConsigneeRepository.searchConsignee(mobile, dir)
                // The result is passed on unchanged, so any success or error state inside it comes
                // from the repository.
                emit(searchConsignee)
            } catch (e: VeldetraException.NetworkException) {
                emit(Resource.Error(e))
            }
        }

}
