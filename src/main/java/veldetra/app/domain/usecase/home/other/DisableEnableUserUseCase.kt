/*
 * Exposes enabling or disabling a user account as a cold flow: Loading comes first, then the
 * repository's Resource; only a NetworkException becomes an Error, and other exceptions reach the
 * collector.
 */
package veldetra.app.domain.usecase.home.other

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.repository.home.other.DisableEnableRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class DisableEnableUserUseCase @Inject constructor(
    private val disableEnableRepository: DisableEnableRepository,
) {
    operator fun invoke(userNo: String,enable:Boolean) = flow {
        emit(Resource.Loading)
        try {
            // The repository takes enable before userNo, the reverse of invoke's parameter order.
            emit(disableEnableRepository.disableEnableUser(enable,userNo))
        } catch (e: VeldetraException.NetworkException) {
            emit(Resource.Error(e))
        }
    }
}
