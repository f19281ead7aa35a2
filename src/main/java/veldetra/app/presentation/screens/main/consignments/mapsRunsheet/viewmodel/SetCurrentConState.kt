/*
 * A state reducer that copies the previous state with selectedCon replaced by the consignment
 * captured at construction; nothing else changes.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

class SetCurrentConState(
    private val currentSelectedCon: ConModel
) : (MapsRunshhetContract.State) -> MapsRunshhetContract.State  {
    override fun invoke(prevState: MapsRunshhetContract.State): MapsRunshhetContract.State {
        return prevState.copy(
            selectedCon = currentSelectedCon
        )
    }
}
