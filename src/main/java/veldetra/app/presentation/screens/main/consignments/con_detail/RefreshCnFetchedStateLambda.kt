/*
 * Reducer for a successful refresh: it replaces the shown consignment with the fetched one and
 * ends top-level loading, leaving every other state field as it was.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel

internal class RefreshCnFetchedStateLambda(
    private val fetchedCon: ConModel
) : (ConsignmentDetailContract.State) -> ConsignmentDetailContract.State {
    override fun invoke(state: ConsignmentDetailContract.State): ConsignmentDetailContract.State =
        state.copy(
            con = fetchedCon,
            isLoading = false
        )
}
