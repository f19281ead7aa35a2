/*
 * Gives MapsRusnheetVM a named step for each change to the maps runsheet screen: a State extension
 * that returns the next State, or a function or value that builds an Effect. Most steps build a
 * reducer object with their arguments and apply it to the receiver at once, as in X(args)(this),
 * and effects are built and invoked with no state. The loading and error flags for the consignment
 * list and the route are set inline with copy instead. Route loading pairs FetchRouteLoadingState
 * with a cleared polyline, and a route result goes through handleFetchRouteResult.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.home.consignments.consignmentsList.ConsignmentsListModel
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.domain.model.util.location.fetchRoute.FetchRouteModel
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowModel
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract.Effect
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract.Event
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract.State
import org.neshan.common.model.LatLng

/*
 * The state and effect steps MapsRusnheetVM takes, by the names it calls them. Each one applies the
 * reducer or effect class of this package that does the step.
 */

// --- card order and selection

internal fun State.orderChangeState(list: List<ConModel>): State = SetNewListState(list)(this)

internal fun State.orderClickState(event: Event): State = OrderClickState(event)(this)

internal fun State.markerClickState(con: ConModel): State = ConState(con)(this)

internal fun markerClickEffect(event: Event): Effect = SelectedCardChangedEffect(event)()

/**
 * Same as applying FetchRouteLoadingState below: routeLoading becomes true and any earlier
 * routingError is cleared.
 */
internal val State.rerouteStartState: State get() = FetchRouteLoadingState(this)

/**
 * All six filter values go to ResetFiltersState together, so the selected con and both time
 * filters change in one step.
 */
internal fun State.orderDetailState(
    availableTimeWindows: List<TimeWindowModel>,
    availableTimeDiffs: List<TimeDifferenceModel>,
    consignmentType: ConsignmentType,
    selectedCon: ConModel,
    selectedTimeWindow: TimeWindowModel?,
    selectedTimeDiff: Set<TimeDifferenceModel>
): State = ResetFiltersState(
    availableTimeWindows, availableTimeDiffs, consignmentType, selectedCon, selectedTimeWindow, selectedTimeDiff
)(this)

internal fun orderDetailEffect(event: Event): Effect = OrderDetailClickEffect(event)()

// --- filters

internal fun State.timeWindowChangeState(event: Event): State = ChangeTimeWindowState(event)(this)

internal fun State.timeWindowFirstConState(con: ConModel): State = SelectedConState(con)(this)

internal fun State.timeDiffFirstConState(con: ConModel): State = SelectedConUpdateState(con)(this)

internal val State.emptySelectionState: State get() = ClearSelectionState(this)

internal val State.emptySelectionToggleState: State get() = ClearSelectionUpdateState(this)

/**
 * This and emptySelectionToggleEffect build the same effect, so both selection-clearing paths take
 * the route line off the map.
 */
internal val emptySelectionEffect: Effect get() = ClearRoutePolyLineEffect()

internal val emptySelectionToggleEffect: Effect get() = ClearRoutePolyLineEffect()

internal fun State.timeDiffToggleState(newSelection: Set<TimeDifferenceModel>): State =
    SetTimeDiffsState(newSelection)(this)

internal fun State.filteredTimeSelectionState(
    timeWindows: List<TimeWindowModel>,
    timeDiffs: List<TimeDifferenceModel>,
    timeWindow: TimeWindowModel?,
    timeDiffStates: Set<TimeDifferenceModel>
): State = FilterTimeDiffsState(timeWindows, timeDiffs, timeWindow, timeDiffStates)(this)

/**
 * The view model itself goes to the reducer along with the list that is already filtered.
 */
internal fun State.filterConsState(filteredList: List<ConModel>, vm: MapsRusnheetVM): State =
    FilterConsState(filteredList, vm)(this)

// --- opening the sheet

internal fun State.initScreenTypeState(consignmentType: ConsignmentType): State =
    InitiateScreenState(consignmentType)(this)

/** Reads the state being reduced through viewState: setState hands the same value in. */
internal fun MapsRusnheetVM.initStaticDataState(
    timeDiffs: List<TimeDifferenceModel>,
    timeWindows: List<TimeWindowModel>,
    selectedTimeWindowId: Int?,
    selectedTimeDiffsId: Set<Int>
): State = ApplySelectionState(this, timeDiffs, timeWindows, selectedTimeWindowId, selectedTimeDiffsId)(viewState.value)

// --- fetching the sheet

internal val State.fetchConsLoadingState: State get() = SetLoadingState()(this)

/**
 * Clears fetchConsError as it sets consLoading, so a retry after a failed fetch does not keep the
 * old error flag.
 */
internal val State.consListLoadingState: State get() = copy(consLoading = true, fetchConsError = false)

/**
 * The copy runs after SetNotLoadingState, so consLoading ends false whatever that reducer leaves
 * in it.
 */
internal val State.consSuccessState: State get() = SetNotLoadingState()(this).copy(consLoading = false)

/**
 * A null con takes the ClearSelectionState path. consSelectedEffect below branches on the same
 * null, so both should get the same con.
 */
internal fun State.consSelectedState(con: ConModel?): State =
    if (con != null) SelectedConState(con)(this) else ClearSelectionState(this)

/**
 * With no con the effect is ClearRoutePolyLineEffect, which matches the clearing branch of
 * consSelectedState.
 */
internal fun consSelectedEffect(vm: MapsRusnheetVM, con: ConModel?): Effect =
    if (con != null) SelectedCardEffect(vm, con)() else ClearRoutePolyLineEffect()

internal fun State.timeGroupsState(vm: MapsRusnheetVM, availableTimeWindows: List<Int>, availableTimeDiffs: List<Int>): State =
    FilterTimeState(vm, availableTimeWindows, availableTimeDiffs)(this)

internal fun consEmptyEffect(model: ConsignmentsListModel): Effect = ShowMessageEffect(model)()

internal val consEmptyNoticeEffect: Effect get() = NavigateBackEffect()

internal fun notFetchedEffect(model: ConsignmentsListModel): Effect = ShowMessageEffectAlt(model)()

internal val notFetchedNoticeEffect: Effect get() = NavigateBackEffectAlt()

/**
 * All three flags change in one copy, so no loading flag stays on once fetchConsError is set.
 */
internal val State.errorState: State get() = copy(isLoading = false, consLoading = false, fetchConsError = true)

internal fun errorEffect(vm: MapsRusnheetVM, exception: VeldetraException, consignmentType: ConsignmentType): Effect =
    ShowErrorWithRetryEffect(vm, exception, consignmentType)()

// --- location and route

internal val State.zeroLocationState: State get() = ResetUserLocationState(this)

internal fun State.locationState(latLng: LatLng): State = SetCurrentLatLngState(latLng)(this)

internal fun locationEffect(latLng: LatLng): Effect = LocationUpdatedEffect(latLng)()

/**
 * Suspends while handleFetchRouteResult handles the route result for the view model, and returns
 * whatever that call returns.
 */
internal suspend fun routeUpdated(vm: MapsRusnheetVM, result: Resource<FetchRouteModel>) =
    handleFetchRouteResult(vm, result)

/** The old route is taken off the map while the new one loads. */
internal val FetchRouteLoadingEffect: () -> Effect = ClearRoutePolyLineEffect

/**
 * Pairs with FetchRouteLoadingEffect. routingError is reset here, so an old failure does not
 * linger while a new route loads.
 */
internal val FetchRouteLoadingState: (State) -> State = { it.copy(routeLoading = true, routingError = false) }

/**
 * A route arrived: loading ends and the error flag stays off. FetchRouteNoRouteState also ends
 * loading, but with routingError true.
 */
internal val FetchRouteSuccessState: (State) -> State = { it.copy(routeLoading = false, routingError = false) }

/** No route to the consignment: the retry icon shows. */
internal val FetchRouteNoRouteState: (State) -> State = { it.copy(routeLoading = false, routingError = true) }

/**
 * Suspending wrapper around insertSortedCons, so it can only be called from a coroutine.
 */
internal suspend fun MapsRusnheetVM.saveConsOrderIo(list: List<ConModel>) = insertSortedCons(list)
