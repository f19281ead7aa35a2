/*
 * Reducer that copies State with selectedCon replaced by the given non-null consignment; its body
 * matches SelectedConState, and ClearSelectionUpdateState is the matching reducer that sets it to
 * null.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

internal class SelectedConUpdateState(
    val newSelectedCon: ConModel
) : (MapsRunshhetContract.State) -> MapsRunshhetContract.State {
    override fun invoke(p1: MapsRunshhetContract.State): MapsRunshhetContract.State {
        return     p1.copy(
            selectedCon= newSelectedCon
        )
    }

}
