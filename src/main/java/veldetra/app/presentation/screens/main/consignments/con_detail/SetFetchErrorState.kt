/*
 * Reducer that puts a mapped error message into the screen state after a failed consignment fetch.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import veldetra.app.domain.infrastructure.VeldetraException

internal class SetFetchErrorState(
    private val vm: ConsignmentDetailVm,
    private val exception: VeldetraException
):(ConsignmentDetailContract.State)->ConsignmentDetailContract.State{
    override fun invoke(currentState: ConsignmentDetailContract.State): ConsignmentDetailContract.State {
        val errorMessage = vm.errorMessageMapper.mapErrorToMessage(exception)
        // Only error changes; isLoading and con keep whatever values currentState already holds.
        return currentState.copy(
            error = errorMessage
        )
    }
}
