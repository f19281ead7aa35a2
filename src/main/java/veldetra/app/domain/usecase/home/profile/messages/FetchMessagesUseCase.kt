/*
 * Exposes the profile repository's message fetch as a cold Flow: Loading is emitted first, then
 * whatever Resource the repository returns, and a NetworkException thrown by the fetch becomes an
 * Error emission.
 */
package veldetra.app.domain.usecase.home.profile.messages

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.profile.messages.MessagesList
import veldetra.app.domain.repository.profile.IProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchMessagesUseCase @Inject constructor(
    private val profileRepository: IProfileRepository
) {
    operator fun invoke(): Flow<Resource<MessagesList>> = flow {
        emit(Resource.Loading)
        try {
            val response = profileRepository.fetchMessages()
            emit(response)

        } catch (e: VeldetraException.NetworkException) {
            // Other exception types are not caught here and reach the collector.
            emit(Resource.Error(e))
        }
    }
}
