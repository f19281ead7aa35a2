/*
 * Wraps the repository's expected-data fetch in a cold flow: each collection emits Loading, then
 * the repository's Resource, or an Error if a network exception is thrown.
 */
package veldetra.app.domain.usecase.home.manifest

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.manifest.ExpectedConsListModel
import veldetra.app.domain.repository.home.manifest.IManifestRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckCnUseCase @Inject constructor(
    private val expectedDataRepository: IManifestRepository
) {


    operator fun invoke(
        agentNo: String,
        statusCode: String
    ): Flow<Resource<ExpectedConsListModel>> = flow {
        // Loading goes out first, so collectors can show progress before the repository call
        // returns.
        emit(Resource.Loading)
        try {
            emit(expectedDataRepository.fetchExpectedData(agentNo, statusCode))
        } catch (e: VeldetraException.NetworkException) {
            // Only network exceptions become Resource.Error; any other exception escapes the flow
            // to the collector.
            emit(Resource.Error(e))
        }

    }
}
