/*
 * Reducer that marks the quote call as loading by returning a fresh State with isLoading true.
 * Nothing from currentState is kept.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.contract.CreateConMainScreenContract

internal object GetQuoteLoadingStateUpdate : (CreateConBaseState) -> CreateConBaseState {
    override fun invoke(currentState: CreateConBaseState): CreateConBaseState {
        return CreateConMainScreenContract.State(
            isLoading = true
        )
    }
}
