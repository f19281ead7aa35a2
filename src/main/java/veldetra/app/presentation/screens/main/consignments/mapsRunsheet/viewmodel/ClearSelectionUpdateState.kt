/*
 * Reduces State to a copy with selectedCon set to null; apart from its name it matches
 * ClearSelectionState field for field.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

internal object ClearSelectionUpdateState : (MapsRunshhetContract.State) -> MapsRunshhetContract.State{
    override fun invoke(p1: MapsRunshhetContract.State): MapsRunshhetContract.State {
        return         p1.copy(
            selectedCon= null
        )
    }

}
