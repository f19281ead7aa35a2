/*
 * Wraps one repository fetch of the consignment list for a consignment type in a cold flow that
 * signals loading first, then emits the repository's result, turning a network exception into an
 * error resource.
 */
package veldetra.app.domain.usecase.home.consignments.consignmentList

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConsignmentsListModel
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.domain.repository.home.consignments.GetConsignmentsListRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetConsignmentsListUseCase @Inject constructor(private val getConsignmentsListRepository: GetConsignmentsListRepository) {
    operator fun invoke(consignmentType: ConsignmentType): Flow<Resource<ConsignmentsListModel>> {
        return flow {
            // Loading is emitted before the fetch starts, and FetchAndSortConsUseCase passes it on
            // to its own collectors.
            emit(Resource.Loading)
            try {
                val remoteData = getConsignmentsListRepository.getConsList(consignmentType = consignmentType)
                emit(remoteData)
            } catch (ex : VeldetraException.NetworkException){
                // Only VeldetraException.NetworkException is caught; any other exception reaches
                // the collector.
                emit(Resource.Error(exception = ex))
            }
        }
    }
}
