/*
 * Uploads a new profile picture, given as a Base64 string, through the auth repository in a cold
 * flow that emits Loading, then the Resource, or an Error on a NetworkException.
 */
package veldetra.app.domain.usecase.home.profile

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.repository.login.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class UpdateProfilePictureUseCase @Inject constructor(private val authRepository: AuthRepository) {
    /**
     * Each new collection of the returned flow repeats the upload.
     */
    fun invoke(picBase64:String) = flow{
        emit(Resource.Loading)
        try {
            emit(authRepository.updateProfilePic(picBase64))
        }catch (e: VeldetraException.NetworkException){
            emit(Resource.Error(e))
        }
    }
}
