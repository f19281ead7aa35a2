/*
 * A stateless reducer that returns a copy of State with selectedCon cleared to null, leaving every
 * other field unchanged.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

internal object ClearSelectionState : (MapsRunshhetContract.State) -> MapsRunshhetContract.State{
    override fun invoke(p1: MapsRunshhetContract.State): MapsRunshhetContract.State {
        return    p1.copy(
            selectedCon= null
        )
    }

}
