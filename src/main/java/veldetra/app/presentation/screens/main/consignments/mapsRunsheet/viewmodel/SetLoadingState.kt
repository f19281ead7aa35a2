/*
 * A state reducer that copies the previous state with isLoading set to true; SetNotLoadingState
 * and ResetStateAlt set it back.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

class SetLoadingState: (MapsRunshhetContract.State) -> MapsRunshhetContract.State {
    override fun invoke(prevState: MapsRunshhetContract.State): MapsRunshhetContract.State {
        return prevState.copy(
            isLoading = true
        )
    }
}
