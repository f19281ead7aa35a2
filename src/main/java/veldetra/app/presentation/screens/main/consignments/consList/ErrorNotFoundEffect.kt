/*
 * Builds the same fixed-text error snackbar as ConsNotFoundEffect. handleFetchConResource emits
 * this one when the fetch ends in Resource.Error.
 */
package veldetra.app.presentation.screens.main.consignments.consList

import veldetra.app.presentation.components.SnackBar.SnackBarType

object ErrorNotFoundEffect:Function0<ConsignmentsListContract.Effect>{
    override fun invoke(): ConsignmentsListContract.Effect {
        return ConsignmentsListContract.Effect.ShowSnackBar(message = "مرسوله ای یافت نشد", snackBarType = SnackBarType.Error)
    }
}
