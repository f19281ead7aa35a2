package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

/**
 * The create-consignment screens share one view model, so each screen's contract implements these
 * common supertypes and the view model works on them.
 */
interface CreateConBaseState : ViewState

interface CreateConBaseEvent : ViewEvent

interface CreateConBaseEffect : ViewSideEffect

// State updates of the quote and pickup calls
internal fun quoteLoadingState(state: CreateConBaseState): CreateConBaseState = GetQuoteLoadingStateUpdate(state)

internal fun quoteSuccessState(state: CreateConBaseState): CreateConBaseState = GetQuoteIdleStateUpdate(state)

internal fun quoteErrorState(state: CreateConBaseState): CreateConBaseState = GetQuoteFailedStateUpdate(state)

internal fun pickupLoadingState(state: CreateConBaseState): CreateConBaseState = PickupLoadingStateUpdate(state)

internal fun pickupSuccessState(state: CreateConBaseState): CreateConBaseState = PickupIdleStateUpdate(state)

internal fun pickupErrorState(state: CreateConBaseState): CreateConBaseState = PickupIdleStateUpdate(state)
