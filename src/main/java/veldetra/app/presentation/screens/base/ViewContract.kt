package veldetra.app.presentation.screens.base

/** What a screen shows; one immutable value per screen. */
interface ViewState

/** What the user (or the screen) asks the view model to do. */
interface ViewEvent

/** One-off outputs of a view model: navigation, snackbars, dialogs. */
interface ViewSideEffect
