/*
 * Reducer that records the consignment type the screen starts with and keeps every other field of
 * the incoming state as it was.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

internal class InitiateScreenState(
    private val consignmentType: ConsignmentType
) : (MapsRunshhetContract.State) -> MapsRunshhetContract.State {
    override fun invoke(state: MapsRunshhetContract.State): MapsRunshhetContract.State = state.copy(
        consignmentType = consignmentType
    )
}
