/*
 * Sends a support message with the given title and body through the profile repository, reporting
 * progress as a Flow that emits Loading and then the repository's Resource result.
 */
package veldetra.app.domain.usecase.home.profile.supportMessage

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.profile.supportMessgae.SupportMessageModel
import veldetra.app.domain.repository.profile.IProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SupportMessageUseCase @Inject constructor(
    private val profileRepository: IProfileRepository
) {
    /**
     * The flow builder runs this block once per collection, so collecting twice calls
     * sendSupportMessage twice; only NetworkException is turned into Error.
     */
    operator fun invoke( title: String, body: String): Flow<Resource<SupportMessageModel>> = flow{
        emit(Resource.Loading)
        try {
            val response = profileRepository.sendSupportMessage(title, body)
            emit(response)
        } catch (e: VeldetraException.NetworkException) {
            emit(Resource.Error(e))
        }
    }
}
