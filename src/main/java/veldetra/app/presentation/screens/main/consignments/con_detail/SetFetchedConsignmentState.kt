/*
 * Reducer applied after a successful fetch: it stores the consignment, ends loading and clears any
 * earlier error message in one copy.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel

internal class SetFetchedConsignmentState(
    private val fetchedCon: ConModel
): (ConsignmentDetailContract.State)->ConsignmentDetailContract.State{

    override fun invoke(currentState: ConsignmentDetailContract.State): ConsignmentDetailContract.State {
        return currentState.copy(
            isLoading = false,
            con = fetchedCon,
            error = null
        )
    }
}
