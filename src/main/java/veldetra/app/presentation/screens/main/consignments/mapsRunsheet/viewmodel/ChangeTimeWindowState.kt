/*
 * Reduces State by copying it with selectedTimeWindowModel taken from the event's time window.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

internal class ChangeTimeWindowState(val event: MapsRunshhetContract.Event) : (MapsRunshhetContract.State) -> MapsRunshhetContract.State {
    override fun invoke(p1: MapsRunshhetContract.State): MapsRunshhetContract.State {
        // Any event other than OnChangeTimeWindow makes this cast throw ClassCastException.
        return        p1.copy(
            selectedTimeWindowModel=((event as MapsRunshhetContract.Event.OnChangeTimeWindow) .timeWindow)
        )
    }

}
