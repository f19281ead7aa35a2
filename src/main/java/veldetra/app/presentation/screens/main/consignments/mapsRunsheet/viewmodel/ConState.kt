/*
 * Reducer that sets the selected consignment to the given one and keeps every other field of the
 * incoming state unchanged.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

internal class ConState(
    private val con: ConModel
) : (MapsRunshhetContract.State) -> MapsRunshhetContract.State {
    override fun invoke(state: MapsRunshhetContract.State): MapsRunshhetContract.State = state.copy(
        selectedCon = con
    )
}
