/*
 * Reducer that copies State with selectedCon set to the given consignment, replacing any earlier
 * selection; because the parameter is non-null it cannot clear the selection, which
 * ClearSelectionState does.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

internal class SelectedConState(val newSelectedCon: ConModel): (MapsRunshhetContract.State) -> MapsRunshhetContract.State {
    override fun invoke(p1: MapsRunshhetContract.State): MapsRunshhetContract.State {
        return p1.copy(
            selectedCon= newSelectedCon

        )
    }

}
