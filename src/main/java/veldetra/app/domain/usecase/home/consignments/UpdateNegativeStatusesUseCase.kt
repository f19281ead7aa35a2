/*
 * Saves a pickup or delivery status list by passing statuses and isPickup to the package-level
 * invoke, imported as saveNegativeStatusesFlow. It returns that Flow of Resource<Unit> unchanged.
 * Its StatusModel is the consignment-detail one, not util.status.StatusModel.
 */
package veldetra.app.domain.usecase.home.consignments

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.StatusModel
import veldetra.app.domain.repository.home.consignments.NegativeStatusesRepository
import veldetra.app.domain.usecase.home.consignments.invoke as saveNegativeStatusesFlow
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdateNegativeStatusesUseCase @Inject constructor(
    val repository: NegativeStatusesRepository
) {
    operator fun invoke(statuses: List<StatusModel>, isPickup: Boolean): Flow<Resource<Unit>> =
        saveNegativeStatusesFlow(statuses, isPickup)
}
