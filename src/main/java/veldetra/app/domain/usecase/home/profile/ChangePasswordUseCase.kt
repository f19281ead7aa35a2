/*
 * Runs a password change through the auth repository as a cold flow that emits Loading, then the
 * repository's Resource, or an Error when a NetworkException is thrown.
 */
package veldetra.app.domain.usecase.home.profile

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.repository.login.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class ChangePasswordUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    fun invoke(oldPass:String,newPass:String,newPassConfirm:String) = flow{
        emit(Resource.Loading)
        try {
            // All three password strings are passed on here without any checks.
            emit(authRepository.changePassword(oldPass,newPass,newPassConfirm))
        }catch (e: VeldetraException.NetworkException){
            emit(Resource.Error(e))
        }
    }
}
