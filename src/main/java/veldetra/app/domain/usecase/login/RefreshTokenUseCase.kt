/*
 * Refreshes the session token each time the flow is collected and emits Loading before the call. A
 * NetworkException becomes Resource.Error; other exceptions are not caught.
 */
package veldetra.app.domain.usecase.login

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.login.LoginStateModel
import veldetra.app.domain.repository.login.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RefreshTokenUseCase(
    private val authRepository: AuthRepository
) {
    operator fun invoke(): Flow<Resource<LoginStateModel>> = flow {
        emit(Resource.Loading)
        try {
            emit(authRepository.refreshToken())
        } catch (e: VeldetraException.NetworkException) {
            emit(Resource.Error(e))
        }
    }
}
