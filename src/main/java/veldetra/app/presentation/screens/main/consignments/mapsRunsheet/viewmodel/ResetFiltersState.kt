/*
 * Resets the runsheet filters by offering every window and difference as the sheet's options
 * again. It keeps the consignment type, the selected consignment and the window and difference
 * selections that the caller passes in.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowModel
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

/**
 * The incoming state is ignored, so any field not set here, such as currentLocation,
 * filteredConsList or flag, returns to its State() default.
 */
internal class ResetFiltersState(
    private val allTimeWindows: List<TimeWindowModel>,
    private val allTimeDiffs: List<TimeDifferenceModel>,
    private val consignmentType: ConsignmentType,
    private val selectedCon: ConModel,
    private val selectedTimeWindow: TimeWindowModel?,
    private val selectedTimeDiff: Set<TimeDifferenceModel>
) : (MapsRunshhetContract.State) -> MapsRunshhetContract.State {
    // Builds on a fresh default state rather than the current one
    override fun invoke(state: MapsRunshhetContract.State): MapsRunshhetContract.State = MapsRunshhetContract.State().copy(
        consignmentType = consignmentType,
        selectedCon = selectedCon,
        currentSheetTimeWindows = allTimeWindows,
        currentSheetTimeDifferences = allTimeDiffs,
        selectedTimeWindowModel = selectedTimeWindow,
        selectedTimeDiffs = selectedTimeDiff
    )
}
