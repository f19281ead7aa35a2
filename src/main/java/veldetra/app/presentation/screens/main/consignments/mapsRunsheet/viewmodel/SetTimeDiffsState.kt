/*
 * Reducer that replaces selectedTimeDiffs with the given set as a whole, unlike
 * SelectTimeDiffState, which always stores a single-element set; an empty set leaves nothing
 * selected.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

internal class SetTimeDiffsState(
    val newSet: Set<TimeDifferenceModel>
) : (MapsRunshhetContract.State) -> MapsRunshhetContract.State {
    override fun invoke(p1: MapsRunshhetContract.State): MapsRunshhetContract.State {
        return    p1.copy(
            selectedTimeDiffs = newSet
        )
    }

}
