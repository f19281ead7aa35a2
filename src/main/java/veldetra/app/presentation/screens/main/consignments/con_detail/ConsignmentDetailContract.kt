/*
 * Models the consignment detail flow as one State and nested sealed Event and Effect trees, with
 * one branch each for the detail, the reason sheet and the customer OTP screen. A screen can match
 * exhaustively on its own branch, while the view model accepts the common Event and Effect types.
 * State keeps the loaded consignment plus one sub-state per kind of server call, each with its own
 * isLoading, so loading the reason list and submitting a status show progress independently.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import android.content.Context
import android.graphics.Bitmap
import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.StatusModel
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.home.consignments.consignmentsList.Geo
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line

/**
 * The consignment detail screen, its not-delivered reason sheet and its customer OTP screen (the
 * three share one ConsignmentDetailVm).
 */
object ConsignmentDetailContract {

    /**
     * error is the message of a network failure while loading, shown with a retry.
     */
    data class State(
        val isLoading: Boolean = false,
        val con: ConModel = ConModel(),
        val error: String? = null,
        val fetchStatusStateListState: FetchStatusStateListState = FetchStatusStateListState(),
        val staticUpdateStatusState: StaticUpdateStatusState = StaticUpdateStatusState(),
        val dynamicUpdateStatusState: DynamicUpdateStatusState = DynamicUpdateStatusState(),
    ) : ViewState

    /** The not-delivered / not-picked-up reasons fetched from the server. */
    data class FetchStatusStateListState(
        val isLoading: Boolean = false,
        val result: Boolean = false,
        val message: String = "",
        val statuses: List<StatusModel> = emptyList(),
    )

    /** A status submitted from the detail's buttons (with or without a signature). */
    data class StaticUpdateStatusState(
        val isLoading: Boolean = false,
        val result: Boolean = false,
        val message: String = "",
    )

    /**
     * A reason or a delivery/return submitted from the reason sheet or the OTP screen;
     * showOtpSection tells the OTP screen's two receiver methods (OTP, or signature and pictures)
     * apart.
     */
    data class DynamicUpdateStatusState(
        val isLoading: Boolean = false,
        val isSuccess: Boolean = false,
        val message: String = "",
        val showOtpSection: Boolean = true,
        val isResendingOtp: Boolean = false,
    )

    /**
     * Each subclass belongs to exactly one screen's branch; for example, an event from the reason
     * sheet is a SubmitNotDeliveryStatusEvents, never a ConsignmentDetailsEvents.
     */
    sealed class Event : ViewEvent {

        sealed class ConsignmentDetailsEvents : Event() {
            /**
             * Carries only the StatusesToSubmit value, with no strokes and no receiver name.
             */
            data class UpdateStaticStatus(val status: ConsignmentDetailVm.StatusesToSubmit) : ConsignmentDetailsEvents()
            /**
             * Carries the same status plus the signature strokes and the typed name, which are the
             * two things SignaturePad fills in: its Line list and its attendantInput.
             */
            data class UpdateStaticStatusWithAttachment(
                val status: ConsignmentDetailVm.StatusesToSubmit,
                val lines: List<Line>,
                val receiverName: String,
            ) : ConsignmentDetailsEvents()

            data object OnRefreshCnClick : ConsignmentDetailsEvents()
            data class InitWithCn(val cn: String) : ConsignmentDetailsEvents()
            data object OnCloseBtnClick : ConsignmentDetailsEvents()
            data class OnPhoneIconClick(val phoneNumber: String) : ConsignmentDetailsEvents()
            data class OnLocationIconClick(val geo: Geo) : ConsignmentDetailsEvents()
            data class OnPictureSelected(val bitmap: Bitmap, val context: Context) : ConsignmentDetailsEvents()
            data class OnPictureDeleted(val bitmap: Bitmap) : ConsignmentDetailsEvents()
        }

        /**
         * A chosen reason is sent as its status code string. Cancel and close have matching
         * effects, NotDeliveryCancel and NotDeliveryClose.
         */
        sealed class SubmitNotDeliveryStatusEvents : Event() {
            data class UpdateDynamicStatus(val statusCode: String) : SubmitNotDeliveryStatusEvents()
            data object OnCancelBtnClick : SubmitNotDeliveryStatusEvents()
            data object OnCloseBtnClick : SubmitNotDeliveryStatusEvents()
        }

        sealed class SubmitConsignmentOtp : Event() {
            /**
             * One submit event serves both receiver methods: it carries the OTP and the signature
             * inputs side by side.
             */
            data class OnSubmitBtnClick(
                val statusCode: String,
                val otp: String,
                val lines: List<Line>,
                val receiverName: String,
            ) : SubmitConsignmentOtp()

            data object OnCloseBtnClick : SubmitConsignmentOtp()
            /**
             * Switches the OTP screen between its two receiver methods, the ones that
             * showOtpSection tells apart.
             */
            data object ChangeReceiverMethod : SubmitConsignmentOtp()
            data object OnResendOtpClick : SubmitConsignmentOtp()
        }
    }

    /**
     * Effects mirror the events, with one branch per screen and each branch having its own
     * Navigation and snackbar types, so a screen can react to its own branch alone.
     */
    sealed class Effect : ViewSideEffect {

        sealed class ConsignmentDetailEffects : Effect() {

            sealed class Navigation : ConsignmentDetailEffects() {
                data object BackToMainScreen : Navigation()
                data object ToSubmitNotDeliveryStatus : Navigation()
                /**
                 * Takes the chosen StatusesToSubmit along to the OTP screen.
                 */
                data class ToSubmitCustomerOtp(val status: ConsignmentDetailVm.StatusesToSubmit) : Navigation()
            }

            /**
             * type defaults to Error, so a bare message gives an error snackbar; actionText and
             * action are both null when there is no action.
             */
            data class ShowConDetailSnackBarMessage(
                val message: String,
                val type: SnackBarType = SnackBarType.Error,
                val actionText: String? = null,
                val action: (() -> Unit)? = null,
            ) : ConsignmentDetailEffects() {
                /**
                 * snackBarType returns type unchanged, giving the same value under the name that
                 * the other contracts' ShowSnackBar classes use.
                 */
                val snackBarType: SnackBarType get() = type
            }

            /** Opens (or, with dialogVisible false, closes) the signature sheet for a status. */
            data class ShowSignatureDialog(
                val submittedStatus: ConsignmentDetailVm.StatusesToSubmit?,
                val dialogVisible: Boolean,
            ) : ConsignmentDetailEffects()
        }

        /** Closes the not-delivered reason sheet (cancel or close). */
        sealed class SubmitNotDeliveryStatusEffects : Effect() {
            data object NotDeliveryCancel : SubmitNotDeliveryStatusEffects()
            data object NotDeliveryClose : SubmitNotDeliveryStatusEffects()
        }

        /**
         * The OTP screen's effects are its own snackbar and its own Navigation. Its
         * BackToMainScreen is a different type from the detail's BackToMainScreen.
         */
        sealed class SubmitCustomerOtpEffects : Effect() {
            data class ShowSnackBar(
                val message: String,
                val type: SnackBarType = SnackBarType.Error,
                val actionText: String? = null,
                val action: (() -> Unit)? = null,
            ) : SubmitCustomerOtpEffects() {
                /**
                 * As in ShowConDetailSnackBarMessage, snackBarType just reads type.
                 */
                val snackBarType: SnackBarType get() = type
            }

            sealed class Navigation : SubmitCustomerOtpEffects() {
                /** Back to the detail. */
                data object Close : Navigation()

                /** The status went through: back to the list. */
                data object BackToMainScreen : Navigation()
            }
        }
    }
}
