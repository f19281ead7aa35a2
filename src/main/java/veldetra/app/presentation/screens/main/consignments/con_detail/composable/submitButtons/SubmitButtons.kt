/*
 * Chooses which status-submit buttons the consignment detail screen shows and connects their
 * clicks to the view model. It reads the current consignment and the static update-status state
 * from the view model's viewState, maps the consignment's numeric state to a sheet kind, and then
 * picks a ButtonsUiState from the negative flag, the sheet kind and the status code.
 * PairStatusButtons renders that choice, and each click sends an UpdateStaticStatus event with the
 * statusToSubmit of the clicked button's params.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitButtons

import androidx.compose.runtime.Composable
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm

@Composable
fun SubmitStatusButtons(consignmentDetailVm: ConsignmentDetailVm) {
    //Get Data and States View
    val con =
        consignmentDetailVm.viewState.value.con
    val staticUpdateStatusState =
        consignmentDetailVm.viewState.value.staticUpdateStatusState

    //Note: We currently do not provide services for NSD consignments

    //Determine to represent from which state the status/its submit buttons should be changed
    val status = when (con.state) {
        // Any state other than 2, 3 or 4, such as 0 or 1, falls through the else branch to
        // PickupSheet.
        2 -> ConsignmentsStatus.Runsheet
        3 -> ConsignmentsStatus.ReturnSheet
        4 -> ConsignmentsStatus.NsdSheet
        else -> ConsignmentsStatus.PickupSheet
    }

    //Which submit button UI should be provided
    val buttonsUiState =
        if (con.negative) ButtonsUiState.UnavailableToSubmitStatus
        //No status can be submitted for this consignment (N == TRUE)
        else when (status) {
            // On a pickup sheet, "PU" or "PDR" leaves nothing to submit, "PD" offers origin
            // arrival, and any other status, including an empty one, offers pickup.
            ConsignmentsStatus.PickupSheet -> if (con.status == "PU" || con.status == "PDR")
                ButtonsUiState.UnavailableToSubmitStatus
            else if (con.status == "PD")
                ButtonsUiState.OriginArrival
            else ButtonsUiState.Pickup

            ConsignmentsStatus.Runsheet -> if (con.status == "OD")
                ButtonsUiState.DestinationArrival
            else ButtonsUiState.Delivery

            // On a return sheet, every status except "ARR" offers arrival at origin, and only
            // "ARR" leads to ReturnOrigin.
            ConsignmentsStatus.ReturnSheet -> if (con.status != "ARR")
                ButtonsUiState.ArrivalOriginOnReturn
            else ButtonsUiState.ReturnOrigin

            ConsignmentsStatus.NsdSheet -> ButtonsUiState.UnavailableToSubmitStatus
        }
    // Passing this flag makes PairStatusButtons replace both buttons with the animation while
    // staticUpdateStatusState reports loading.
    val isLoading = staticUpdateStatusState.isLoading
    //Show
        PairStatusButtons(
            buttonsUiState = buttonsUiState,
            onPositiveButtonClick = {
                positiveButtonClicked(consignmentDetailVm, buttonsUiState)
            },
            onNegativeButtonClick = {
                negativeButtonClicked(consignmentDetailVm , buttonsUiState)
            },
            isLoading = isLoading
        )


}

/**
 * Both click handlers use the buttonsUiState captured in this composition, so the status sent
 * matches the buttons on screen.
 */
private fun positiveButtonClicked(consignmentDetailVm: ConsignmentDetailVm, buttonsUiState: ButtonsUiState) {
    consignmentDetailVm.setEvent(
        ConsignmentDetailContract.Event.ConsignmentDetailsEvents.UpdateStaticStatus(buttonsUiState.positiveBtnParams.statusToSubmit)
    )
}

private fun negativeButtonClicked(consignmentDetailVm: ConsignmentDetailVm, buttonsUiState: ButtonsUiState) {
    consignmentDetailVm.setEvent(
        ConsignmentDetailContract.Event.ConsignmentDetailsEvents.UpdateStaticStatus(buttonsUiState.negativeBtnParams.statusToSubmit)
    )
}
