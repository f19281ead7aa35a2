/*
 * Defines the state, events and effects of the group delivery screen, where consignments are
 * gathered by search or barcode, reordered, and submitted with a status. State holds the
 * consignment list, the search and barcode input, the selected photos, and two nested states: one
 * for loading the not-delivered reasons and one for submitting such a reason. Events flow from the
 * UI to GroupDeliveryVm, which answers with state copies and the effects declared here, such as
 * opening the scanner, the signature dialog or snack bars.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

import android.content.Context
import android.graphics.Bitmap
import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.StatusModel
import veldetra.app.domain.model.home.consignments.consignmentsList.Geo
import veldetra.app.domain.model.home.consignments.groupModel.GroupConModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line

/**
 * Has a public constructor, but it only serves to group the nested types.
 */
class GroupDeliveryContract {

    /**
     * Every field has a default, so State() is the empty screen: no consignments, no pictures,
     * nothing loading and no error text.
     */
    data class State(
        val isConsignmentFound: Boolean = false,
        val isLoading: Boolean = false,
        val consList: List<GroupConModel> = emptyList(),
        val searchbarText: String = "",
        val selectedPictures: List<Bitmap> = emptyList(),
        val statusText: String = "",
        val searchConLoading: Boolean = false,
        val barcodeErrorText: String = "",
        val fetchStatusStateListState: FetchStatusStateListState = FetchStatusStateListState(),
        val dynamicUpdateStatusState: DynamicUpdateStatusState = DynamicUpdateStatusState(),
        val notFetchedStatuses: List<StatusModel> = emptyList(),
    ) : ViewState

    /** The not-delivered reasons and how far their loading got. */
    data class FetchStatusStateListState(
        val isFetching: Boolean = false,
        val hasFetched: Boolean = false,
        val msg: String = "",
        val statusList: ArrayList<StatusModel> = arrayListOf()
    ) {
        /**
         * Exposes the ArrayList as a read-only List. It is the same object, so changes made
         * through statusList show up here.
         */
        val statuses: List<StatusModel> get() = statusList
    }

    /** A not-delivered submission in progress. */
    data class DynamicUpdateStatusState(
        val isLoading: Boolean = false
    )

    sealed class Event : ViewEvent {
        object FetchConsList : Event()
        data class OnSearchConQueryChange(val query: String) : Event()
        object OnSearchBarcodeIcon : Event()
        data class UpdateStaticStatus(val statusCode: GroupDeliveryVm.StatusesToSubmit) : Event()
        /**
         * The three getters are aliases: status is statusCode itself, statusCaption is its enum
         * name and statusText is its status field.
         */
        data class UpdateNegativeStatus(val statusCode: GroupDeliveryVm.StatusesToSubmit) : Event() {
            val status: GroupDeliveryVm.StatusesToSubmit get() = statusCode
            val statusCaption: String get() = statusCode.name
            val statusText: String get() = statusCode.status
        }
        data class OnPhoneIconClick(val phoneNumber: String) : Event()
        data class OnLocationIconClick(val geo: Geo) : Event()
        /**
         * list returns the same consList object, holding the order the user produced.
         */
        data class OnConsignmentsOrderChange(val consList: List<GroupConModel>) : Event() {
            val list: List<GroupConModel> get() = consList
        }
        object OnOpenBarcodeScanner : Event()
        data class OnItemRemove(val consignmentNo: String) : Event()
        object OnOpenCloseDialog : Event()
        object OnCloseScreen : Event()
        /**
         * Carries a Context alongside the picked Bitmap for the handler.
         */
        data class OnPictureSelected(val selectedPic: Bitmap, val context: Context) : Event()
        data class OnPictureDeleted(val deletedPic: Bitmap) : Event()
        /**
         * The signature strokes, which createSignatureBase64 can turn into a Base64 PNG.
         */
        data class UpdateStaticStatusWithAttachment(val lines: List<Line>) : Event()

        /**
         * Events of the not-delivered flow: cancel, close, and submitting a reason by its code.
         */
        sealed class SubmitNotDeliveryStatusEvents : Event() {
            object OnCancelBtnClick : SubmitNotDeliveryStatusEvents()
            object OnCloseBtnClick : SubmitNotDeliveryStatusEvents()
            data class UpdateDynamicStatus(val code: String) : SubmitNotDeliveryStatusEvents()
        }
    }

    sealed class Effect : ViewSideEffect {
        object OnOpenBarcodeScanner : Effect()
        object OnOpenCloseDialog : Effect()
        object OnCloseScreen : Effect()
        object OpenDynamicStatusFlow : Effect()
        object CloseDynamicStatusFlow : Effect()
        /**
         * statuses is nullable, so the dialog can open with no status attached.
         */
        data class OpenSignatureDialog(val statuses: GroupDeliveryVm.StatusesToSubmit?) : Effect()

        /**
         * Each member carries a single text to show: a caption or a status text.
         */
        sealed class UpdateNegativeStatus : Effect() {
            data class UpdatePositiveStatusCaption(val caption: String) : UpdateNegativeStatus()
            data class UpdateStatusText(val text: String) : UpdateNegativeStatus()
        }

        sealed class ConsignmentDetailEffects : Effect() {
            /**
             * message and snackBarType only return msg and type.
             */
            data class ShowConDetailSnackBarMessage(val msg: String, val type: SnackBarType) : ConsignmentDetailEffects() {
                val message: String get() = msg
                val snackBarType: SnackBarType get() = type
            }
        }

        sealed class SubmitNotDeliveryStatusEffects : Effect() {
            /**
             * Signals that the reasons list finished loading; it carries no data.
             */
            object StatusesLoaded : SubmitNotDeliveryStatusEffects()
        }

        sealed class SubmitCustomerOtpEffects : Effect() {
            /**
             * As with the detail snack bar, message and snackBarType are aliases of msg and type.
             */
            data class ShowSnackBar(val msg: String, val type: SnackBarType) : SubmitCustomerOtpEffects() {
                val message: String get() = msg
                val snackBarType: SnackBarType get() = type
            }
        }
    }
}
