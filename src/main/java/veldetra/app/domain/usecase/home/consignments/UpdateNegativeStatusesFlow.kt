/*
 * Gives UpdateNegativeStatusesUseCase an invoke operator that maps status models to domain
 * statuses tagged with the pickup flag, saves them through the matching repository call, and
 * reports Loading, then Success or a network Error.
 */
package veldetra.app.domain.usecase.home.consignments

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.StatusModel
import veldetra.app.domain.model.login.NegativeStatusesDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal operator fun UpdateNegativeStatusesUseCase.invoke(
    statuses: List<StatusModel>,
    isPickup: Boolean
): Flow<Resource<Unit>> = flow {
    emit(Resource.Loading)
    try {
        // Arguments are positional, so their order must match the NegativeStatusesDomain
        // constructor; an empty input list still goes to the save call.
        val mappedData = statuses.map { model ->
            NegativeStatusesDomain(
                model.id,
                model.is_final,
                model.requireAttachment,
                model.persianShort,
                model.persianNote,
                model.englishNote,
                model.code,
                isPickup
            )
        }
        if (isPickup)
            repository.savePickupStatuses(mappedData)
        else
            repository.saveDeliveryStatuses(mappedData)
        // Reached only if the save returns without throwing.
        emit(Resource.Success(Unit))
    } catch (e: VeldetraException.NetworkException) {
        emit(Resource.Error(e))
    }
}
