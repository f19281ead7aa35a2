/*
 * Logs out through the auth repository in a cold flow that emits Loading, then the repository's
 * Resource unchanged, or an Error on a NetworkException.
 */
package veldetra.app.domain.usecase.home.profile

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.login.User
import veldetra.app.domain.model.login.toUserMainInfoModel
import veldetra.app.domain.repository.login.AuthRepository
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase
import kotlinx.coroutines.flow.flow

class LogOutUseCase(
    private val authRepository: AuthRepository,
    private val updateUserMainInfoUseCase: UpdateUserMainInfoUseCase
) {
    fun invoke() = flow{
        emit(Resource.Loading)
        try {
            val resource=authRepository.logOut()
            // on a successful logout, reset the stored user info to an empty user
            if (resource is Resource.Success)
                // Clearing runs before the emit, so a collector that receives the success already
                // finds the stored info reset; a Success whose result is false leaves it
                // untouched.
                if (resource.data.result)
                  updateUserMainInfoUseCase.invoke(toUserMainInfoModel(User()))
            emit(resource)
        }catch (e: VeldetraException.NetworkException){
            emit(Resource.Error(e))
        }
    }
}
