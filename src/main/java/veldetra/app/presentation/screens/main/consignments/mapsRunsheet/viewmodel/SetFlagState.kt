/*
 * Singleton reducer that turns flag on. ResetFiltersState drops it by rebuilding from State()
 * defaults.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

internal object SetFlagState : (MapsRunshhetContract.State) -> MapsRunshhetContract.State {
    override fun invoke(state: MapsRunshhetContract.State): MapsRunshhetContract.State = state.copy(
        flag = true
    )
}
