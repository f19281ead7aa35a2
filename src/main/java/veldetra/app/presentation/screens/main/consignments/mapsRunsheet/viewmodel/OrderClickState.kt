/*
 * Reducer that selects the consignment carried by an order-click event.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

internal class OrderClickState(
    private val event: MapsRunshhetContract.Event
) : (MapsRunshhetContract.State) -> MapsRunshhetContract.State {
    /**
     * The event must be Event.OnOrderClick; any other type makes this cast throw
     * ClassCastException.
     */
    override fun invoke(state: MapsRunshhetContract.State): MapsRunshhetContract.State = state.copy(
        selectedCon = (event as MapsRunshhetContract.Event.OnOrderClick).con
    )
}
