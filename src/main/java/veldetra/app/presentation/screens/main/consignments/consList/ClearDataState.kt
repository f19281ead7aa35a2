/*
 * Returns a copy of the screen state with the consignment list emptied and every other field left
 * as it was.
 */
package veldetra.app.presentation.screens.main.consignments.consList

import kotlin.collections.emptyList

object ClearDataState:Function1<ConsignmentsListContract.State,ConsignmentsListContract.State>{
    override fun invoke(
        state: ConsignmentsListContract.State
    ): ConsignmentsListContract.State {
        return  state.copy(
            consList = emptyList()
        )
    }
}
