/*
 * Drives a group hand-over screen. The user searches or scans consignments into a list, can
 * reorder or remove them, and then submits the whole list as one manifest. It is sent either as
 * delivered, or as not delivered with pictures and a drawn signature. Each UI Event becomes State
 * changes through setState and one-off Effects through setEffect. Status options for the
 * not-delivered flow are loaded once when the view model is created. Picture bitmaps live in state
 * while their Base64 encodings run in background coroutines held in a parallel list, and the
 * not-delivered submission waits for all of them before saving.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.StatusModel
import veldetra.app.domain.model.home.consignments.groupModel.GroupConModel
import veldetra.app.domain.repository.login.LocalUserMainInfoRepository
import veldetra.app.domain.usecase.home.consignments.GetNegativeStatusesUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchCnUseCase
import veldetra.app.domain.usecase.home.manifest.ManifestUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseAndroidViewModel
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.sendCallIntent
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.sendLocationIntent
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.createSignatureBase64
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryContract.Effect
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryContract.Event
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryContract.State
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.createBase64FromBitmap
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONArray
import javax.inject.Inject

/**
 * Hilt supplies the use cases and the user-info repository. The application context is used for
 * string resources and for starting the call and location intents.
 */
@HiltViewModel
class GroupDeliveryVm @Inject constructor(
    @ApplicationContext internal val applicationContext: Context,
    private val fetchCnUseCase: FetchCnUseCase,
    private val getNegativeStatusesUseCase: GetNegativeStatusesUseCase,
    private val manifestUseCase: ManifestUseCase,
    private val localUserMainInfoRepository: LocalUserMainInfoRepository
) : BaseAndroidViewModel<State, Event, Effect>(applicationContext) {

    /**
     * Status loading starts as soon as the view model exists, so the list is usually ready before
     * the user opens the not-delivered flow.
     */
    init {
        fetchStatuses()
    }

    /**
     * Each entry carries the code sent as mType to saveManifest: updatePositiveStatuses sends
     * Delivery's code and updateNegativeStatuses sends NotDelivery's code.
     */
    enum class StatusesToSubmit(val status: String) {
        Delivery("OK"),
        NotDelivery("NotOK"),
        ArrivalDestination("ARD"),
        ArrivalOriginOnReturn("ARR")

    }

    /**
     * The screen starts with no consignments, pictures or search text, and isLoading false until
     * the status request reports Loading.
     */
    override fun setInitialState(): State {
        return State(
            isConsignmentFound = false,
            isLoading = false,
            consList = emptyList(),
            searchbarText = "",
            selectedPictures = emptyList(),
            statusText = ""
        )
    }

    /**
     * Every user action passes through this single dispatcher, which either changes state, emits
     * an effect, or starts one of the submission paths below.
     */
    override fun handleEvents(event: Event) {
        when (event) {
            is Event.FetchConsList -> {

            }

            is Event.OnSearchConQueryChange -> setSearchbarText(query = event.query)
            is Event.OnSearchBarcodeIcon -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // Searches with the search bar text as it is when the icon is tapped.
                    // ConResourceHandler adds a found run-sheet consignment once, and says why
                    // any other answer is not added.
                    fetchCnUseCase(viewState.value.searchbarText).onEach { res ->
                        ConResourceHandler(this@GroupDeliveryVm).handle(res)
                    }.collect()
                }
            }

            is Event.UpdateStaticStatus -> {
                // Submits the list exactly as it stands in state, in its current order, as
                // delivered.
                updatePositiveStatuses(viewState.value.consList)
            }

            is Event.OnPhoneIconClick -> {
                sendCallIntent(applicationContext, event.phoneNumber)
            }

            is Event.OnLocationIconClick -> {
                sendLocationIntent(applicationContext, event.geo)
            }

            is Event.OnConsignmentsOrderChange -> setState { copy(consList = event.consList) }

            Event.OnOpenBarcodeScanner -> setEffect { Effect.OnOpenBarcodeScanner }

            is Event.OnItemRemove -> {
                // Removes every entry whose consignment number matches, so a duplicated number
                // would disappear entirely.
                setState {
                    val newList = viewState.value.consList.filter {
                        it.con.consignmentNo != event.consignmentNo
                    }
                    copy(consList = newList)
                }
            }

            Event.OnOpenCloseDialog -> setEffect { Effect.OnOpenCloseDialog }
            Event.OnCloseScreen -> setEffect { Effect.OnCloseScreen }
            is Event.UpdateNegativeStatus -> {
                // Three effects go out in order: the caption first, then the status text, and only
                // then the request to open the dynamic status flow, so the flow opens with both
                // values already sent.
                setEffect {
                    Effect.UpdateNegativeStatus.UpdatePositiveStatusCaption(
                        event.statusCaption
                    )
                }
                setEffect { Effect.UpdateNegativeStatus.UpdateStatusText(event.statusText) }
                setEffect { Effect.OpenDynamicStatusFlow }
            }

            is Event.OnPictureSelected -> addPicture(
                selectedPicture = event.selectedPic,
                context = event.context
            )

            is Event.OnPictureDeleted -> deletePicture(selectedPicture = event.deletedPic)
            is Event.UpdateStaticStatusWithAttachment -> {
                // No signature strokes means no submission at all: the user gets an error message
                // and the list stays unchanged. Otherwise the strokes are turned into Base64 and
                // the not-delivered manifest is sent.
                if (event.lines.isEmpty()) {
                    setEffect {
                        Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
                            applicationContext.getString(R.string.emptySignature),
                            SnackBarType.Error
                        )
                    }
                } else
                    updateNegativeStatuses(createSignatureBase64(event.lines))

            }

            // Cancel and close both just dismiss the dynamic status flow; neither touches the list
            // or the pictures.
            Event.SubmitNotDeliveryStatusEvents.OnCancelBtnClick -> setEffect { Effect.CloseDynamicStatusFlow }
            Event.SubmitNotDeliveryStatusEvents.OnCloseBtnClick -> setEffect { Effect.CloseDynamicStatusFlow }
            is Event.SubmitNotDeliveryStatusEvents.UpdateDynamicStatus -> {}
        }
    }

    private fun setSearchbarText(query: String) {
        setState {
            copy(searchbarText = query)
        }
    }

    // Base64 copies of the selected pictures, filled from attachmentEncodings at submission in the
    // same order as selectedPictures
    internal val attachmentsBase64Array: MutableList<String> = mutableListOf()

    // Background Base64 encodings, one per selected picture, kept in the same order as
    // selectedPictures
    private val attachmentEncodings: MutableList<Deferred<String>> = mutableListOf()

    /**
     * Keeps the two lists aligned by appending to both at the same moment. For example, after
     * picking A then B, selectedPictures is [A, B] and attachmentEncodings is [encode(A),
     * encode(B)].
     */
    private fun addPicture(selectedPicture: Bitmap, context: Context) =
        setState {
            // The bitmap goes into state at once. Its Base64 copy is encoded later, in the IO
            // coroutine.
            copy(selectedPictures = (viewState.value.selectedPictures + selectedPicture).toMutableList())
        }.also {
            attachmentEncodings.add(viewModelScope.async(Dispatchers.IO) { createBase64FromBitmap(selectedPicture) })
        }

    private fun deletePicture(selectedPicture: Bitmap) {
        // Reads the index before the state update, because the picture is gone afterwards. That
        // index is then removed from attachmentEncodings to keep it in step with
        // selectedPictures.
        val index = viewState.value.selectedPictures.indexOf(selectedPicture)
        setState {
            copy(
                selectedPictures = viewState.value.selectedPictures.filter {
                    it != selectedPicture
                }.toMutableList()
            )
        }
        // Removes exactly one encoding, at the position the picture had before the state update.
        attachmentEncodings.removeAt(index)
    }

    /**
     * Subscribes to the non-traffic statuses and reacts to each Resource emitted. Loading sets the
     * spinner. Success stores the converted list with hasFetched true and announces
     * StatusesLoaded. Error clears the spinner and shows the exception message, or an empty
     * message when there is none.
     */
    private fun fetchStatuses() {

        getNegativeStatusesUseCase(isTrafficStatus = false).onEach { result ->
            if (result is Resource.Loading)
                setState { copy(isLoading = true) }
            if (result is Resource.Success) {
                // Each result is copied field by field into a StatusModel, with is_final renamed
                // to isFinal, and collected into an ArrayList as the state type expects.
                val dynamicStatusesList: ArrayList<StatusModel> = result.data.map {
                    StatusModel(
                        isFinal = it.is_final,
                        requireAttachment = it.requireAttachment,
                        persianShort = it.persianShort,
                        persianNote = it.persianNote,
                        englishNote = it.englishNote,
                        code = it.code,
                        id = it.id
                    )
                }.toCollection(ArrayList())
                setState { copy(isLoading = false, fetchStatusStateListState = GroupDeliveryContract.FetchStatusStateListState(hasFetched = true, statusList = dynamicStatusesList)) }
                setEffect { Effect.SubmitNotDeliveryStatusEffects.StatusesLoaded }
            }
            if (result is Resource.Error) {
                val e = result.exception
                e?.printStackTrace()
                setState { copy(isLoading = false) }
                setEffect {
                    Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
                        e?.message ?: "",
                        SnackBarType.Error
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Sends the current list as delivered in one manifest. The guard stops the request if any
     * entry still has isSuccess false. For example, with three consignments where one was flagged
     * by an earlier refusal, only the error message is shown. An empty list passes the guard and
     * is sent with no numbers.
     */
    private fun updatePositiveStatuses(consList: List<GroupConModel>) {
        val mainUserInfo = localUserMainInfoRepository.fetchUserMainInfo()
        if (consList.isNotEmpty() && consList.any { !it.isSuccess }) {
            setEffect {
                Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                    applicationContext.getString(R.string.groupDeliveryError),
                    SnackBarType.Error
                )
            }
            return
        }
        // The numbers go to the server in the on-screen order.
        val consignmentNumbers: List<String> = consList.map { it.con.consignmentNo }
        viewModelScope.launch {

            // The logged-in user is both sender and driver, and the user's agent number is the
            // next hop.
            manifestUseCase.saveManifest(

                cons = consignmentNumbers,
                nextHopUserNo = mainUserInfo.agentNo,
                fromUserNo = mainUserInfo.userNo,
                mType = GroupDeliveryVm.StatusesToSubmit.Delivery.status,
                driverNo = mainUserInfo.userNo,
            ).onEach { res ->
                if (res is Resource.Loading)
                    // Each emission is checked on its own, so Loading, Success and Error each
                    // update isLoading independently.
                    setState { copy(isLoading = true) }
                if (res is Resource.Success) {
                    setState { copy(isLoading = false) }
                    // The screen closes only after the manifest is saved. On error it stays open
                    // with the message, and the numbers the server refused move to the front.
                    if (res.data.result) setEffect { Effect.OnCloseScreen }
                    else reOrderCons(res.data.errors).also {
                        setEffect { Effect.SubmitCustomerOtpEffects.ShowSnackBar(res.data.message, SnackBarType.Error) }
                    }
                }
                if (res is Resource.Error) {
                    setState { copy(isLoading = false) }
                    setEffect {
                        Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                            res.exception?.message ?: "",
                            SnackBarType.Error
                        )
                    }
                }
            }.collect()

        }
    }

    /**
     * Works like updatePositiveStatuses, with the same guard, but reads the list from state itself
     * and also sends the pictures and the signature.
     */
    private fun updateNegativeStatuses(signatureBase64: String = "") {
        val consList = viewState.value.consList
        val mainUserInfo = localUserMainInfoRepository.fetchUserMainInfo()
        if (consList.isNotEmpty() && consList.any { !it.isSuccess }) {
            setEffect {
                Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                    applicationContext.getString(R.string.groupDeliveryError),
                    SnackBarType.Error
                )
            }
            return
        }

        val consignmentNumbers: List<String> = consList.map { it.con.consignmentNo }

        viewModelScope.launch {

            // A snapshot of the deferred list is awaited, so pictures added or removed meanwhile
            // do not change this submission. If any encoding failed, awaitAll throws and no
            // manifest is sent.
            val attachments = attachmentEncodings.toList().awaitAll()
            // Cleared first so that a repeated submission does not send the pictures of an earlier
            // attempt twice.
            attachmentsBase64Array.clear()
            attachmentsBase64Array.addAll(attachments)
            manifestUseCase.saveManifest(
                cons = consignmentNumbers,
                nextHopUserNo = mainUserInfo.agentNo,
                fromUserNo = mainUserInfo.userNo,
                mType = GroupDeliveryVm.StatusesToSubmit.NotDelivery.status,
                driverNo = mainUserInfo.userNo,
                attachmentsBase64 = JSONArray(attachmentsBase64Array).toString(),
                signatureBase64 = signatureBase64
            ).onEach { res ->
                if (res is Resource.Loading)
                    setState { copy(isLoading = true) }
                if (res is Resource.Success) {
                    setState { copy(isLoading = false) }
                    // As in the delivered path, success closes the screen, and a refusal reorders
                    // the list and shows the server message.
                    if (res.data.result) setEffect { Effect.OnCloseScreen }
                    else reOrderCons(res.data.errors).also {
                        setEffect { Effect.SubmitCustomerOtpEffects.ShowSnackBar(res.data.message, SnackBarType.Error) }
                    }
                }
                if (res is Resource.Error) {
                    setState { copy(isLoading = false) }
                    setEffect {
                        Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                            res.exception?.message ?: "",
                            SnackBarType.Error
                        )
                    }
                }
            }.collect()

        }
    }

    /**
     * Moves the numbers the server refused to the front and flags them, keeping the relative order
     * within each group. Because flagged entries fail the isSuccess guard, neither submission path
     * will send again while they stay in the list.
     */
    fun reOrderCons(cons: List<String>) {
        val groups = viewState.value.consList.toMutableList()
            .partition { cons.contains(it.con.consignmentNo) }

        // For example, with [A, B, C] on screen and the server refusing C, the new list is [C
        // (isSuccess false), A, B].
        val rearrangedCons = groups.first.map { it.copy(isSuccess = false) } + groups.second
        setState { copy(consList = rearrangedCons) }
    }


}
