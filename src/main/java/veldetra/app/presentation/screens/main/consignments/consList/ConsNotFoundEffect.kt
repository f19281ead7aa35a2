/*
 * Builds an error-typed snackbar effect with a fixed message. Each call returns a new ShowSnackBar
 * effect, and handleFetchConResource emits it when a successful fetch has no consignment number.
 */
package veldetra.app.presentation.screens.main.consignments.consList

import veldetra.app.presentation.components.SnackBar.SnackBarType

object ConsNotFoundEffect:Function0<ConsignmentsListContract.Effect>{
    override fun invoke(): ConsignmentsListContract.Effect {
        return ConsignmentsListContract.Effect.ShowSnackBar(
            "مرسوله ای یافت نشد", snackBarType = SnackBarType.Error
        )
    }
}
