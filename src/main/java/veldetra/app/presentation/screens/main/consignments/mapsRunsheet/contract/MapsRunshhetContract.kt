/*
 * Defines the contract for a map-based runsheet screen as three nested types: Event for user
 * input, Effect for one-off side effects such as snackbars, map updates and navigation, and State
 * for the screen's immutable data. Each type implements the matching marker interface from the
 * shared base package. Because State is a data class, a change produces a new value via copy
 * rather than mutating fields.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract

import android.content.Context
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable.RouteModel
import org.neshan.common.model.LatLng

/**
 * The private constructor stops the class from being instantiated, so it serves only as a
 * namespace for its nested types.
 */
class MapsRunshhetContract private constructor()
{
    sealed class Effect : ViewSideEffect
    {
        // With all defaults, this is an Error-typed snackbar with an empty message and no action
        // label or click callback.
        data class ShowSnackBarMessage(
            val message: String = "",
            val snackBarType: SnackBarType = SnackBarType.Error,
            val actionLabel: String? = null,
            val onActionClick: (() -> Unit)? = null
        ): Effect()
        data class locationUpdated(val location : LatLng): Effect()
        data class ShowRoutePolyLine(val routeModel: RouteModel?):Effect()
        data class SelectedCardChanged(val conIndex :Int):Effect()
        // Navigation effects are grouped under their own sealed subclass, so they can be matched
        // apart from the other effects.
        sealed class NavigationEffect: Effect()
        {
            data object NavigateBackToConsScreen  : NavigationEffect()
            data class NavigateToConsignmentDetailScreen(val consignmentId: String): NavigationEffect()
        }
    }

    sealed class Event : ViewEvent
    {
        data object OnInitScreen:Event()
        data object OnRefreshCons:Event()
        data object OnBackBtnClick:Event()
        data class OnOrderClick(val con: ConModel): Event()
        data class OnMarkerClick (val markerIndex: Int):Event()
        data object OnOrderRerouteClick:Event()
        // These events hold an Android Context, and because they are data classes, that Context
        // also takes part in equals and hashCode.
        data class OnOrderLocationClick(val context: Context ,val con: ConModel): Event()
        data class OnOrderMobileClick(val context: Context ,val con: ConModel): Event()
        data class OnOrderDetailClick(val con: ConModel): Event()
        // Both indices are plain positions, and no range check is done here.
        data class OnConsignmentsOrderChange(val fromIndex: Int, val toIndex: Int): Event()
        data class OnChangeTimeWindow(val timeWindow : TimeWindowModel) : Event()
        data class ToggleTimeDifference(val diff: TimeDifferenceModel) : Event()
    }

    /**
     * All fields have defaults, so State() is a valid starting value, with routeLoading true while
     * every other flag is false.
     */
    data class State constructor(
        val isLoading:Boolean                  = false  ,
        val consLoading:Boolean                  = false  ,

        val currentSheetTimeWindows: List<TimeWindowModel> = listOf(),
        val currentSheetTimeDifferences: List<TimeDifferenceModel> = listOf(),

        val consignmentType: ConsignmentType      = ConsignmentType.PICKUP_SHEET,

        val currentLocation: LatLng? = null,
        val filteredConsList: List<ConModel> = listOf(),
        val selectedCon : ConModel? = null,
        val routeLoading : Boolean = true,
        val routingError : Boolean = false,
        val fetchConsError : Boolean = false,

        val selectWindowTimeVisible:Boolean = true,
        val selectedTimeWindowModel :TimeWindowModel? = null,
        val selectedTimeDiffs: Set<TimeDifferenceModel> = setOf(),
        val shouldShowRoute: Boolean = false,
        val isRouteInfoEmbed: Boolean = false,
        val isFocusOnSelectedCon: Boolean = false,
        val flag: Boolean = false,


        ): ViewState
}
