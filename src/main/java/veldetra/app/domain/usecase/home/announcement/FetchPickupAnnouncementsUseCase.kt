/*
 * Wraps one pickup-announcement fetch in a cold flow that emits Loading, then the repository's
 * result, or an Error on a network exception.
 */
package veldetra.app.domain.usecase.home.announcement

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConsignmentsListModel
import veldetra.app.domain.repository.home.announcement.IFetchPickupAnnouncementRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class FetchPickupAnnouncementsUseCase @Inject constructor(
    private val fetchPickupAnnouncementRepository: IFetchPickupAnnouncementRepository
) {
    operator fun invoke():Flow<Resource<ConsignmentsListModel>> = flow {
        emit(Resource.Loading)
        try {
            // The result is already a Resource, so it is emitted unwrapped; each new collection of
            // the flow fetches again.
            fetchPickupAnnouncementRepository.fetchPickupAnnouncementRepository().let {
                emit(it)
            }
        }catch (e:VeldetraException.NetworkException) {
            emit(Resource.Error(e))
        }
    }
}
