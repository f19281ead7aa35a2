/*
 * Reducer that makes the given time difference the only selected one: selectedTimeDiffs becomes a
 * one-element set, discarding any earlier selection rather than adding to it.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

internal class SelectTimeDiffState(val timeDiffToSelect: TimeDifferenceModel) : (MapsRunshhetContract.State) -> MapsRunshhetContract.State {
    override fun invoke(p1: MapsRunshhetContract.State): MapsRunshhetContract.State {
        return p1.copy(
            selectedTimeDiffs= setOf(timeDiffToSelect)
        )
    }

}
