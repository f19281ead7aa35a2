package veldetra.app.domain.usecase.login

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.repository.login.AuthRepository

class UpdateFcmTokenUseCase(
    private val authRepository: AuthRepository
) {
    /**
     * Sends the token at once (callers fire and forget); a network failure comes back as
     * Resource.Error instead of being thrown into the caller's scope.
     */
    suspend operator fun invoke(userNo: String, token: String): Resource<Any?> =
        try {
            authRepository.updateFcmToken(userNo, token)
        } catch (e: VeldetraException.NetworkException) {
            Resource.Error(e)
        }
}
