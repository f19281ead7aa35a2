/*
 * A state reducer that copies the previous state with isLoading set to false, the counterpart of
 * SetLoadingState.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

class SetNotLoadingState  : (MapsRunshhetContract.State) -> MapsRunshhetContract.State  {
    override fun invoke(prevState: MapsRunshhetContract.State): MapsRunshhetContract.State {
        return prevState.copy(
            isLoading = false
        )
    }
}
