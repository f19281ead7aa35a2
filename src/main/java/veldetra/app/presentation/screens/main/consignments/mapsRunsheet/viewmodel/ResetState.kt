/*
 * A state reducer that copies the previous state with isFocusOnSelectedCon set to false; all other
 * fields carry over unchanged.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

class ResetState : (MapsRunshhetContract.State) -> MapsRunshhetContract.State  {
    override fun invoke(prevState: MapsRunshhetContract.State): MapsRunshhetContract.State {
        return prevState.copy(
            isFocusOnSelectedCon = false
        )
    }
}
