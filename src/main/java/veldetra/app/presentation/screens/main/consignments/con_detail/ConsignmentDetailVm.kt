/*
 * Backs the consignment detail screen: it loads one consignment, submits its status changes and
 * keeps the pictures attached to them. handleEvents turns each UI event into a call to a use case,
 * and each use case returns a flow collected in viewModelScope. Every Resource.Loading, Success or
 * Error result from those flows becomes setState or setEffect through small helper objects.
 * _selectedPictures holds the bitmaps and attachmentsBase64Array holds their encodings, matched by
 * index; both are cleared together after a successful submit or when a submit sheet closes. Status
 * updates, refresh and OTP resend read the consignment number from the current state, so they use
 * whatever fetchCn last stored there.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.usecase.home.consignments.GetNegativeStatusesUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchCnUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchStatusListUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.RefreshCnUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.ResendPodUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.UpdateStatusUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseAndroidViewModel
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract.Effect
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract.Event
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.sendCallIntent
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.sendLocationIntent
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.createSignatureBase64
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONArray

/**
 * Hilt builds this view model with the application context, the consignment use cases and the
 * string and error helpers; the same context is later used for the call and location intents.
 */
@HiltViewModel
class ConsignmentDetailVm @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val fetchCnUseCase: FetchCnUseCase,
    private val refreshCnUseCase: RefreshCnUseCase,
    private val resendPodUseCase: ResendPodUseCase,
    private val updateStatusUseCase: UpdateStatusUseCase,
    private val fetchStatusListUseCase: FetchStatusListUseCase,
    private val getNegativeStatusesUseCase: GetNegativeStatusesUseCase,
    internal val errorMessageMapper: ErrorMessageMapper,
    internal val fetchStringResource: FetchStringResource
) : BaseAndroidViewModel<ConsignmentDetailContract.State, Event, Effect>(applicationContext) {
    /**
     * The screen begins with a default State until fetchCn emits its first Loading result.
     */
    override fun setInitialState() = ConsignmentDetailContract.State()

    /**
     * The base64 encodings of the selected pictures, filled off the main thread; it is internal so
     * the helper objects can reach it. Each submit path that sends attachments serialises it with
     * JSONArray, so an empty list goes out as "[]".
     */
    internal val attachmentsBase64Array : MutableList<String> = mutableListOf()

    // Encodings and removals run one at a time, in the order they were asked for, so
    // attachmentsBase64Array stays in step with _selectedPictures.
    private val attachmentsDispatcher = Dispatchers.IO.limitedParallelism(1)

    /**
     * A snapshot list, so Compose recomposes when pictures are added or removed; only this class
     * changes it, and selectedPictures below gives a read-only view.
     */
    private val _selectedPictures: SnapshotStateList<Bitmap> = mutableStateListOf()
    val selectedPictures: List<Bitmap> get() = _selectedPictures

    /**
     * The bitmap shows up in the list at once. Its encoding runs afterwards on Dispatchers.IO,
     * off the main thread.
     */
    private fun addPicture(selectedPicture: Bitmap, context: Context) {

        // The bitmap is added to the list before its encoding job is queued, so the picture
        // appears in the UI at once even though its entry in attachmentsBase64Array comes later.
        _selectedPictures.add(selectedPicture)
        Log.d("addpic", "add picture called")
        // Because the dispatcher allows only one task at a time, encodings queued by successive
        // calls finish in the order the pictures were added.
        viewModelScope.launch(attachmentsDispatcher) {
            AddPictureCoroutine(this@ConsignmentDetailVm, selectedPicture).addSelectedPicture()
        }

    }

    private fun deletePicture(selectedPicture: Bitmap) {

        // The index must be read before the remove call, because afterwards indexOf would no
        // longer find the bitmap. With pictures [A, B, C] and encodings [a, b, c], deleting B
        // gives index 1 and leaves [a, c]. If the same bitmap was added twice, indexOf and remove
        // both act on the first copy, so both lists drop the same slot.
        val indexToDelete = _selectedPictures.indexOf(selectedPicture)

        _selectedPictures.remove(selectedPicture)

        // The removal is queued on the same single-task dispatcher, so it runs after any encodings
        // queued earlier and finds the slot for this index already filled.
        viewModelScope.launch(attachmentsDispatcher) { attachmentsBase64Array.removeAt(indexToDelete) }

    }

    /**
     * Each call starts a new collection of the fetch flow, and that collection runs for as long as
     * the flow keeps emitting or the view model lives.
     */
    internal fun fetchCn(cn: String) {

        fetchCnUseCase(cn)
            .onEach { result ->
                if (result is Resource.Loading)
                    // Loading turns on the screen's loading state; the Success and Error branches
                    // below each replace it.
                    setState(SetLoadingState)
                if (result is Resource.Success) {
                    val con = result.data
                    // A successful response with an empty consignment number counts as not found:
                    // a snackbar shows, and then the screen goes back to the list without storing
                    // the data.
                    if (con.consignmentNo.isEmpty()) {
                        setEffect {
                            Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
                                message = fetchStringResource.idToMessage(R.string.con_not_found)
                            )
                        }
                        setEffect(BackToMainEffectLambda)
                    } else {
                        // Only a consignment with a non-empty number is put into state, and every
                        // later update and refresh reads its number from there.
                        setState(SetFetchedConsignmentState(con))

                    }
                }

                if (result is Resource.Error) {
                    val error = result.exception
                    // The loading flag is cleared first, whichever kind of error follows.
                    setState(SetNotLoadingState)

                    // All errors first set the error state. Network failures (unknown, no
                    // connection, timeout) stay on screen as state carrying the exception. Any
                    // other error shows a snackbar whose retry loads the consignment number again.
                    if (error is VeldetraException.NetworkException.Unknown ||
                        error is VeldetraException.NetworkException.NetworkConnection ||
                        error is VeldetraException.NetworkException.TimeOut
                    ) {
                        // The exception is kept in state, so the screen can show the error where
                        // the consignment would appear.
                        setState(SetFetchErrorState(this@ConsignmentDetailVm, error))
                    } else {
                        // The consignment number is passed to the effect so that its retry can
                        // load the same consignment again.
                        setEffect(ShowFetchErrorEffect(this@ConsignmentDetailVm, error, cn))

                    }

                }

            }.launchIn(viewModelScope)


    }

    //Submits a static status; negative ones first fetch their status list
    internal fun updateStaticStatuses(statusEnum: StatusesToSubmit,
                             signatureBase64 : String = "",
                             attachmentsBase64: String = "",
                             receiverName : String = ""
    ) {
        // NotPickup and NotDelivery do not submit anything here; they open the reason screen.
        // Every other status is sent at once to updateStatusUseCase.
        when(statusEnum){

            StatusesToSubmit.NotPickup,StatusesToSubmit.NotDelivery -> {

                // NotPickup asks for the pickup list, code "1", and NotDelivery for the delivery
                // list, code "0", as the splash screen fetches them.
                val statusListCode = if (statusEnum == StatusesToSubmit.NotPickup) {
                    "1"
                } else {
                    "0"
                }
                // The reason list is fetched each time a negative status is chosen; the status is
                // then sent later through updateDynamicStatuses with the code picked on that
                // screen.
                fetchStatusListUseCase(statusListCode)
                    .onEach { result ->
                        if (result is Resource.Loading) {
                            // Loading state for the status-list request.
                            setState(StaticStatusLoadingLambda)
                        }

                        if (result is Resource.Success) {
                            val data = result.data

                            // The fetched list is stored before data.result is checked, so the
                            // state holds the response whether or not it succeeded.
                            setState(ShowFetchedStatusListState(data))
                            if (data.result) {
                                // Pictures picked before this point are dropped, so the reason
                                // screen starts with no attachments.
                                _selectedPictures.clear()
                                attachmentsBase64Array.clear()
                                setEffect { Effect.ConsignmentDetailEffects.Navigation.ToSubmitNotDeliveryStatus }

                            } else {
                                // When result is false, the server's response is shown as an error
                                // and no navigation happens.
                                setEffect(ShowFetchStatusListErrorEffect(data))

                            }

                        }

                        if (result is Resource.Error) {

                            val error = result.exception

                            // The status-list state is cleared on failure, so an old list is not
                            // left showing.
                            setState(ClearFetchStatusListState)
                            // The effect receives the view model, the raw exception and every
                            // argument of this call, so the request can be made again with the
                            // same values.
                            setEffect(
                                ShowMappedErrorEffect(
                                    vm = this@ConsignmentDetailVm,
                                    e = error,
                                    statusEnum = statusEnum,
                                    signatureBase64 = signatureBase64,
                                    attachmentsBase64 = attachmentsBase64,
                                    receiverName = receiverName
                                )
                            )

                        }
                    }.launchIn(viewModelScope)
            }

            else -> {
                // Attachments are sent as a JSON array string of the base64 entries. An empty list
                // is sent as "[]". The attachmentsBase64 parameter is only handed on to the
                // error effect.
                updateStatusUseCase(
                    consignmentNo = viewState.value.con.consignmentNo, statusCode = statusEnum.status,
                    signature = signatureBase64,
                    attachment = JSONArray(attachmentsBase64Array)
                        .toString(), receiverName = receiverName
                )
                    .onEach { resource ->

                        if (resource is Resource.Loading) {
                            // Loading state for a static status update.
                            setState(StartStaticUpdateState)

                        }

                        if (resource is Resource.Success) {

                            // Response model returned by updateStatusUseCase; its result flag
                            // decides which branch below runs.
                            val updateStatusResponseModel = resource.data

                            // The response is written to state before its result flag is checked,
                            // so both outcomes end the loading state.
                            setState(FinishStaticUpdateState(updateStatusResponseModel))

                            if (updateStatusResponseModel.result) {

                                // The pictures went with this status; the next one starts
                                // without them.
                                _selectedPictures.clear()
                                attachmentsBase64Array.clear()

                                // On success the signature sheet closes and the message shows,
                                // both before the reload or the way back to the list.
                                setEffect {
                                    // Closes the signature sheet.
                                    Effect.ConsignmentDetailEffects.ShowSignatureDialog(statusEnum, dialogVisible = false)
                                }
                                // The success message is built from the server response.
                                setEffect(ShowStatusUpdateSuccessEffect(updateStatusResponseModel))

                                // Arrival statuses reload the consignment through fetchCn, which
                                // puts the fresh data into state. The other statuses go back to
                                // the list instead.
                                if (statusEnum == StatusesToSubmit.ArrivalOrigin ||
                                    statusEnum == StatusesToSubmit.ArrivalDestination
                                ) {
                                    // Calling fetchCn starts a fresh fetch flow, so the screen
                                    // passes through the loading state again and then shows the
                                    // consignment with its new status.
                                    fetchCn(viewState.value.con.consignmentNo)
                                } else {
                                    // Every status other than the two arrival statuses ends on the
                                    // list screen.
                                    setEffect(BackToMainEffectLambda)

                                }

                            } else {

                                // When result is false, the pictures and their encodings are kept,
                                // so a second attempt sends them again.
                                setEffect(ShowStatusUpdateErrorEffect(updateStatusResponseModel))

                            }

                        }

                        // A thrown failure, as opposed to a response with result false.
                        if (resource is Resource.Error) {

                            val error = resource.exception
                            // The update state is reset, so the screen leaves its loading state.
                            setState(ResetStaticUpdateState)

                            // The error is turned into a message here, so this snackbar receives
                            // text. The negative-status one receives the raw exception instead.
                            val bottomSheetMessage = errorMessageMapper.mapErrorToMessage(
                                error
                            )

                            // The message travels with the view model and the original arguments,
                            // so the snackbar can repeat the same submission.
                            setEffect(
                                ShowMessageErrorEffect(
                                    bottomSheetMessage, this@ConsignmentDetailVm, statusEnum, signatureBase64, attachmentsBase64, receiverName
                                )
                            )



                        }

                    }
                    .launchIn(scope = viewModelScope)
            }

        }

    }

    /**
     * Sends a final status that needs either an OTP or a signature. The attachment string is
     * passed through unchanged, so the caller builds the JSON array. On the OTP-only path it stays
     * an empty string rather than "[]".
     */
    internal fun updateFinalStatusesWithOtp(status : String, otp : String = "",signatureBase64: String = "",
                                    customerName : String = "",
                                   attachmentsBase64 : String = ""){
        updateStatusUseCase(
            consignmentNo = viewState.value.con.consignmentNo, statusCode = status ,
            deliveryOtp = otp,signature = signatureBase64 ,
            attachment = attachmentsBase64, receiverName = customerName
        ).onEach { result ->
            if (result is Resource.Loading) {
                // Loading state for the OTP or signature submission.
                setState(FinalOtpLoadingLambda)

            }
            if (result is Resource.Success) {

                val updateStatusResponseModel = result.data

                // The response is stored in state whatever its result flag is.
                setState(FinalOtpResultStateLambda(updateStatusResponseModel))
                // The server message is shown for every successful response; the way back to the
                // list follows only when result is true.
                setEffect(FinalOtpResultEffectLambda(updateStatusResponseModel))
                if (updateStatusResponseModel.result) {
                    // This navigation effect comes from the OTP contract, not the detail contract,
                    // because this request is started from the customer OTP screen.
                    setEffect { Effect.SubmitCustomerOtpEffects.Navigation.BackToMainScreen }

                }

            }

            if (result is Resource.Error) {

                val error = result.exception

                // The exception is turned into text first, and the effect receives that text
                // together with the status and OTP, so it can send the same request again.
                val bottomSheetMessage = errorMessageMapper.mapErrorToMessage(error)

                setEffect(FinalOtpErrorEffectLambda(bottomSheetMessage, this@ConsignmentDetailVm, status, otp))


            }

        }.launchIn(scope = viewModelScope)
    }

    /**
     * Sends the reason code picked on the negative-status screen. Only the status code and the
     * current attachments go with it; no signature or receiver name is sent.
     */
    internal fun updateDynamicStatuses(status: String){

        updateStatusUseCase(
            consignmentNo = viewState.value.con.consignmentNo, statusCode = status ,
            attachment = JSONArray(attachmentsBase64Array).toString()
        ).onEach { result ->
            if (result is Resource.Loading) {
                // Loading state for the reason submission.
                setState(DynamicStatusLoadingLambda)

            }
            if (result is Resource.Success) {

                val updateStatusResponseModel = result.data

                // The state returns to idle on every successful response, before result is
                // checked.
                setState(DynamicStatusIdleLambda)
                // When result is true, the success message is shown before the way back to the
                // list. When it is false, only the error message is shown.
                if (updateStatusResponseModel.result) {
                    // The success message is set before the way back, so it is emitted first.
                    setEffect(DynamicStatusSuccessEffectLambda(updateStatusResponseModel))
                    setEffect(BackToMainEffectLambda)

                } else {

                    // When result is false the user stays on the reason screen and the pictures
                    // are kept.
                    setEffect(DynamicStatusErrorEffectLambda(updateStatusResponseModel))


                }

            }

            if (result is Resource.Error) {

                val error = result.exception

                // An idle state specific to the error path is set before the retry effect.
                setState(DynamicStatusIdleOnErrorLambda)

                // The raw exception and the status code are passed on, so the retry can send the
                // same code again.
                setEffect(DynamicStatusErrorRetryEffectLambda(this@ConsignmentDetailVm, error, status))



            }

        }.launchIn(scope = viewModelScope)

    }


    /**
     * Holds the OTP text as Compose state; setOtp replaces it. Submission uses the otp carried by
     * the event, not this value.
     */
    private val _otp  = mutableStateOf("")
    val otp : State<String> get() = _otp
    fun setOtp(otp : String){
        _otp.value = otp
    }

    /**
     * Events arrive in three families: the detail screen, the negative-status reason screen and
     * the customer OTP screen. Each branch either calls one of the submit or fetch methods above
     * or emits an effect directly.
     */
    override fun handleEvents(event: Event) {

        when (event) {
            is Event.ConsignmentDetailsEvents -> {

                when (event) {


                    is Event.ConsignmentDetailsEvents.UpdateStaticStatus -> {

                        // Delivery, ReturnOrigin and Pickup need a signature, or for some services
                        // an OTP, before anything is sent. All other statuses go straight to
                        // updateStaticStatuses.
                        when(event.status){

                            StatusesToSubmit.Delivery,StatusesToSubmit.ReturnOrigin,
                            StatusesToSubmit.Pickup -> {

                                // When the consignment's serviceType is "4", Delivery and
                                // ReturnOrigin go to the customer OTP screen instead of the
                                // signature sheet. Pickup always gets the signature sheet.
                                if( viewState.value.con.serviceType == "4" &&
                                    event.status != StatusesToSubmit.Pickup){
                                    setEffect { Effect.ConsignmentDetailEffects.Navigation.ToSubmitCustomerOtp(event.status) }
                                    // Returning here keeps the signature sheet from opening as
                                    // well.
                                    return

                                }
                                // Opens the signature sheet for the chosen status; its submission
                                // comes back as UpdateStaticStatusWithAttachment.
                                setEffect(ShowSignatureDialogEffect(event))
                            }

                            else -> {
                                // These statuses go out without a signature or receiver name,
                                // using the default empty strings.
                                updateStaticStatuses(event.status)
                            }
                        }

                    }

                    is Event.ConsignmentDetailsEvents.UpdateStaticStatusWithAttachment ->{

                        // An empty list of strokes means nothing was signed, so an error snackbar
                        // shows and no request is made.
                        if(event.lines.isEmpty()){
                            setEffect {

                                Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
                                    message = fetchStringResource.idToMessage(R.string.emptySignature),
                                    type = SnackBarType.Error
                                )

                            }
                            return
                        }

                        // The strokes are turned into a base64 signature here. The pictures are
                        // not passed in, because updateStaticStatuses reads attachmentsBase64Array
                        // itself.
                        updateStaticStatuses(statusEnum = event.status, signatureBase64 = event.lines.createSignatureBase64(),
                            receiverName = event.receiverName)

                    }




                    is Event.ConsignmentDetailsEvents.OnRefreshCnClick -> refreshCnData()

                    is Event.ConsignmentDetailsEvents.InitWithCn -> fetchCn(event.cn)

                    is Event.ConsignmentDetailsEvents.OnCloseBtnClick -> {

                        setEffect(BackToMainEffectLambda)

                    }

                    is Event.ConsignmentDetailsEvents.OnPhoneIconClick -> {

                        // The dial intent is started with the application context, not a screen
                        // context.
                        sendCallIntent(applicationContext, event.phoneNumber)

                    }

                    is Event.ConsignmentDetailsEvents.OnPictureSelected -> {
                        // Only the bitmap is used by addPicture; the event's context is passed in
                        // but not read.
                        addPicture(event.bitmap, event.context)

                    }

                    is Event.ConsignmentDetailsEvents.OnPictureDeleted -> {
                        deletePicture(event.bitmap)
                    }

                    is Event.ConsignmentDetailsEvents.OnLocationIconClick -> {

                        // The location intent is built from the consignment's geo value and
                        // started with the application context.
                        sendLocationIntent(applicationContext, event.geo)
                    }


                }
            }

            //For negative (not delivered) statuses

            is Event.SubmitNotDeliveryStatusEvents -> {

                when (event) {

                    is Event.SubmitNotDeliveryStatusEvents.UpdateDynamicStatus -> {

                        // The code comes from the reason list fetched in updateStaticStatuses.
                        updateDynamicStatuses(event.statusCode)
                    }

                    is Event.SubmitNotDeliveryStatusEvents.OnCancelBtnClick -> {

                        // Cancel only emits its effect; unlike the close button below, it leaves
                        // the selected pictures and encodings in place.
                        setEffect {

                            Effect.SubmitNotDeliveryStatusEffects
                                .NotDeliveryCancel

                        }
                    }

                    is Event.SubmitNotDeliveryStatusEvents.OnCloseBtnClick -> {

                        // Closing the reason sheet drops the selected pictures and their encodings.
                        _selectedPictures.clear()
                        attachmentsBase64Array.clear()
                        setEffect {

                            Effect.SubmitNotDeliveryStatusEffects
                                .NotDeliveryClose

                        }
                    }


                }


            }
            is Event.SubmitConsignmentOtp ->{

                // Two ways to confirm a final status: by OTP, or by signature plus at least one
                // picture.
                when(event){

                    is Event.SubmitConsignmentOtp.OnSubmitBtnClick -> {

                            // When the OTP section is shown, only the status code and OTP are
                            // sent, with no signature, name or pictures.
                            if(viewState.value.dynamicUpdateStatusState.showOtpSection){

                                updateFinalStatusesWithOtp(event.statusCode, otp = event.otp)

                            }

                        else{
                                // The signature path first requires a non-empty signature.
                                if(event.lines.isEmpty()){
                                    setEffect {
                                        Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                                            message = fetchStringResource.idToMessage(R.string.emptySignature)
                                        )
                                    }
                                    return
                                }
                                // The check looks at the encodings, not the bitmaps, so a picture
                                // whose encoding has not finished yet counts as missing.
                                if (attachmentsBase64Array.isEmpty()) {
                                    // Show a snack bar when no picture is attached
                                    setEffect {
                                        Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                                            message = fetchStringResource.idToMessage(R.string.emptyPicture)
                                        )
                                    }
                                    return
                                    }

                                // The signature is built only after both checks pass.
                                val signatureBase64 = event.lines.createSignatureBase64()

                                // The encodings are serialised here, because
                                // updateFinalStatusesWithOtp sends its attachment string
                                // unchanged; two encodings e1 and e2 become ["e1","e2"].
                                val attachmentBase64JsonArray =
                                        JSONArray(attachmentsBase64Array).toString()

                                updateFinalStatusesWithOtp(status = event.statusCode ,
                                    signatureBase64 = signatureBase64,
                                    customerName = event.receiverName ,
                                    attachmentsBase64 = attachmentBase64JsonArray)

                            }



                    }

                    is Event.SubmitConsignmentOtp.OnCloseBtnClick -> {

                        // Closing the OTP sheet drops the selected pictures and their encodings.
                        _selectedPictures.clear()
                        // Clearing both lists together keeps their indexes matched for the next
                        // submission.
                        attachmentsBase64Array.clear()
                        setEffect { Effect.SubmitCustomerOtpEffects.Navigation.Close }
                    }

                    is Event.SubmitConsignmentOtp.ChangeReceiverMethod -> {

                        // Switches between the OTP section and the signature section, starting
                        // from the current sub-state.
                        setState(ToggleOtpSectionShown(viewState.value.dynamicUpdateStatusState))

                    }

                    // performResendOtp only launches the request, so the state change below
                    // happens right away without waiting for the resend result.
                    Event.SubmitConsignmentOtp.OnResendOtpClick -> {

                        performResendOtp()

                        // Toggles whether the OTP section is enabled, starting from the current
                        // sub-state.
                        setState(ToggleOtpSectionEnabled(viewState.value.dynamicUpdateStatusState))
                    }
                }
            }

        }
    }
    /**
     * Reloads the consignment already in state through the refresh use case, not the fetch use
     * case.
     */
    private fun refreshCnData(){

         // collect keeps this coroutine running until the refresh flow completes. Each emission is
         // handled by RefreshCnDataHandler.
         viewModelScope.launch {
             // The consignment number is read once, when the flow is created.
             refreshCnUseCase(
                 consignmentNo = viewState.value.con.consignmentNo
             ).onEach { result ->

                 RefreshCnDataHandler(this@ConsignmentDetailVm)(result)

             }.collect()
         }




    }

    /**
     * Each entry carries the code sent as statusCode when it is submitted through
     * updateStaticStatuses.
     */
    enum class StatusesToSubmit(val status: String) {
        Pickup("PU"),
        /**
         * NotPu and NotOK are never sent as status codes, because these two entries take the
         * status-list branch instead.
         */
        NotPickup("NotPu"),
        Delivery("OK"),
        NotDelivery("NotOK"),
        ReturnOrigin("RO"),
        /**
         * The two arrival statuses reload the consignment after a successful update instead of
         * going back to the list.
         */
        ArrivalOrigin("ARO"),
        ArrivalDestination("ARD"),
        ArrivalOriginOnReturn("ARR"),
        WrongAddress("WA"),

    }

    /**
     * Requests a new OTP for the current consignment; it is triggered by OnResendOtpClick.
     */
    internal fun performResendOtp() {

        // Same pattern as refreshCnData. Every result of the resend flow goes to
        // ResendOtpCollector.
        viewModelScope.launch {
            // Each result of the resend flow is handed to a new ResendOtpCollector together with
            // this view model.
            resendPodUseCase(
                consignmentNo = viewState.value.con.consignmentNo
            ).onEach { result ->


                ResendOtpCollector(this@ConsignmentDetailVm)(result)

            }.collect()
        }




    }

}
