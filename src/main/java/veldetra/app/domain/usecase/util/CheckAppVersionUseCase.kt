/*
 * Checks the app version as a cold flow: Loading, then the repository's Resource of
 * CheckVersionModel, whose result and url say whether and where to update. A NetworkException
 * becomes Resource.Error instead of ending the flow; other exceptions still propagate.
 */
package veldetra.app.domain.usecase.util

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.util.checkVersion.CheckVersionModel
import veldetra.app.domain.repository.util.CheckAppVersionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckAppVersionUseCase @Inject constructor(
    private val checkAppVersionRepository: CheckAppVersionRepository
) {
    operator fun invoke(): Flow<Resource<CheckVersionModel>> = flow {
        emit(Resource.Loading)
        try {
            emit(checkAppVersionRepository.checkAppVersion())
        } catch (e: VeldetraException.NetworkException) {
            emit(Resource.Error(e))
        }
    }
}
