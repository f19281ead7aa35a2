/*
 * Builds a SelectedCardChanged effect carrying the position of the given consignment in the view
 * model's current filtered list.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

class SelectedCardEffect(
    private val vm: MapsRusnheetVM,
    private val currentSelectedCon: ConModel
) : () -> MapsRunshhetContract.Effect  {
    override fun invoke(): MapsRunshhetContract.Effect {
        // The index is looked up when invoke runs, by equality, and is -1 when the consignment is
        // not in that list.
        return MapsRunshhetContract.Effect.SelectedCardChanged(
            conIndex = vm.viewState.value.filteredConsList.indexOf(
                currentSelectedCon
            )
        )
    }
}
