/*
 * Produces an Error-type snackbar effect whose text is the status-list response's message. Unlike
 * ShowMappedErrorEffect and ShowMessageErrorEffect, it passes no action text and no retry action.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.FetchStatusListResponseModel
import veldetra.app.presentation.components.SnackBar.SnackBarType

class ShowFetchStatusListErrorEffect(
    private val model: FetchStatusListResponseModel
) : () -> ConsignmentDetailContract.Effect {
    override fun invoke(): ConsignmentDetailContract.Effect {
        return ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
            message = model.message,
            type = SnackBarType.Error,
        )
    }
}
