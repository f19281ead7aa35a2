/*
 * Holds the consignment-creation form: the sender, receiver, parcel and service sections write
 * fields through setters, and Compose reads them back as snapshot State. The init coroutine loads
 * boxes, states, cities, customers, services and contents from local data into lateinit lists, and
 * the lookups, prefills and consignee fills depend on them, so those must run after initJob
 * finishes. handleEvents routes each section's contract events to effects, consignee searches,
 * prefills and the two network steps. The first submit requests a quote. Once a quote is accepted,
 * the next submit signs and sends the pickup request, and editing clears the quote so the cycle
 * starts again.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.model.home.consignments.consignee.ConsigneeModel
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.home.consignments.getQuoteModel.request.GetQuoteRequestModel
import veldetra.app.domain.model.home.consignments.getQuoteModel.request.OrderRequestModel
import veldetra.app.domain.model.home.consignments.getQuoteModel.response.GetQuoteResponseModel
import veldetra.app.domain.model.home.consignments.pickupModel.Awb
import veldetra.app.domain.model.home.consignments.pickupModel.CnModel
import veldetra.app.domain.model.home.consignments.pickupModel.Geo
import veldetra.app.domain.model.home.consignments.pickupModel.PickupModel
import veldetra.app.domain.model.util.boxes.BoxModel
import veldetra.app.domain.model.util.content.ContentModel
import veldetra.app.domain.model.util.customers.CustomerModel
import veldetra.app.domain.model.util.services.ServiceModel
import veldetra.app.domain.model.util.states.CityModel
import veldetra.app.domain.model.util.states.StateModel
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.home.consignments.createCon.GetQuoteUseCase
import veldetra.app.domain.usecase.home.consignments.createCon.PickupRequestUseCase
import veldetra.app.domain.usecase.home.consignments.createCon.SearchConsigneeUseCase
import veldetra.app.domain.usecase.util.FetchLocationUseCase
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureLocalDataUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.createSignatureBase64
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.contract.CreateConMainScreenContract
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.contract.ParcelScreenContract
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.util.ConsignmentSelectionType
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.receiverSection.contract.ReceiverSectionScreenContract
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.senderSection.contract.SenderSectionScreenContract
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.serviceDetailSection.PaymentType
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.serviceDetailSection.contract.ServiceSectionScreenContract
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource

import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.createBase64FromBitmap
import dagger.hilt.android.lifecycle.HiltViewModel


import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray

/**
 * Constructor-injected by Hilt. fetchInfrastructureLocalDataUseCase, errorMessageMapper and
 * fetchStringResource are internal rather than private, so other code in the same module can reach
 * them through the view model.
 */
@HiltViewModel
class CreateConVm @Inject constructor(
    internal val fetchInfrastructureLocalDataUseCase: FetchInfrastructureLocalDataUseCase,
    private val pickupRequestUseCase: PickupRequestUseCase,
    private val fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
    private val fetchLocationUseCase: FetchLocationUseCase,
    private val searchConsigneeUseCase: SearchConsigneeUseCase,
    private val getQuoteUseCase: GetQuoteUseCase,
    internal val errorMessageMapper: ErrorMessageMapper,
    internal val fetchStringResource: FetchStringResource,
) : BaseViewModel<CreateConBaseState, CreateConBaseEvent, CreateConBaseEffect>() {

    /**
     * Box catalogue from local data, assigned by the init coroutine. Reading it before that
     * assignment throws UninitializedPropertyAccessException, and the same holds for the other
     * lateinit lists below.
     */
    lateinit var boxList: ArrayList<BoxModel>
    /**
     * The signature and the signer name are assigned only in the main OnSubmitBtnClick branch,
     * right before performPickupRequestApiCall, which reads both. The pickup call therefore
     * depends on that branch having run first.
     */
    private lateinit var signatureBase64String: String
    private lateinit var  senderSignatureName: String
    /**
     * Parcel measurements are kept as raw text, exactly as typed, and sent unparsed in both the
     * quote and the pickup request. Only the weight is checked, and only for being non-blank, by
     * isParcelScreenMandatoryDataFilled.
     */
    private val _parcelWeight= mutableStateOf("")
    val parcelWeight: State<String> = _parcelWeight
    private val _parcelBox= mutableStateOf<BoxModel?>(null)
    val parcelBox: State<BoxModel?> = _parcelBox
    private val _parcelWidth= mutableStateOf("")
    val parcelWidth: State<String> = _parcelWidth
    private val _parcelLength= mutableStateOf("")
    val parcelLength: State<String> = _parcelLength
    private val _parcelHeight= mutableStateOf("")
    val parcelHeight: State<String> = _parcelHeight
    /**
     * Handle to the init load. initializeWithConsignment joins it before resolving cities, states,
     * customers and services, so the lateinit lists are populated when it reads them.
     */
    private lateinit var initJob: Job
    init{
        // Runs on Dispatchers.IO. Boxes are awaited first on their own. The other five fetches
        // then start together as async children, so they run concurrently rather than one after
        // another.
        initJob = viewModelScope.launch(Dispatchers.IO) {
            val result1 = async { fetchInfrastructureLocalDataUseCase.fetchBoxes() }.await()
            boxList=result1

            val result = async {fetchInfrastructureLocalDataUseCase.fetchStates()}
            val result2= async {fetchInfrastructureLocalDataUseCase.fetchCities()}
            val result3= async {fetchInfrastructureLocalDataUseCase.fetchCustomers()}
            val result4= async {fetchInfrastructureLocalDataUseCase.fetchServices()}
            val result5= async {fetchInfrastructureLocalDataUseCase.fetchContents()}

            // Awaiting in this fixed order only decides when each list is assigned. All five
            // fetches are already running by this point.
            statesList=result.await()
            Log.d("database fetched", "state list $statesList")
            citiesList=result2.await()
            Log.d("database fetched", "city list $citiesList")
            customersList=result3.await()
            Log.d("database fetched", "customer list $customersList")
            servicesList=result4.await()
            contentsList=result5.await()
            Log.d("database fetched", "content list $contentsList")
            // The first box becomes the default. This assigns _parcelBox directly rather than
            // calling setParcelBox, so the width, length and height fields are not filled from it.
            // An empty box table leaves no box chosen.
            _parcelBox.value=boxList.firstOrNull()
            Log.d("database fetched", "service list $servicesList")
        }
    }

    fun setParcelWeight(parcelWeight: String) {
        this._parcelWeight.value = parcelWeight
    }

    /**
     * Picking a box copies its width, length and height into the three dimension fields,
     * overwriting anything typed, and the user may edit them afterwards. A null box leaves the
     * dimensions as they are and only clears the selection, which turns
     * isParcelScreenMandatoryDataFilled false.
     */
    fun setParcelBox(parcelBox: BoxModel?) {
        parcelBox?.apply {
            _parcelWidth.value=this.width
            _parcelLength.value=this.length
            _parcelHeight.value=this.height
        }
        this._parcelBox.value = parcelBox
    }

    fun setParcelWidth(parcelWidth: String) {
        this._parcelWidth.value = parcelWidth
    }

    fun setParcelLength(parcelLength: String) {
        this._parcelLength.value = parcelLength
    }

    fun setParcelHeight(parcelHeight: String) {
        this._parcelHeight.value = parcelHeight
    }

  /**
   * Reference lists filled by the init coroutine. The lookups below match on the string field no:
   * cities by city number, states by a city's stateNo or by a region, and services by service
   * number. Customers are matched on userName.
   */
  lateinit  var statesList: ArrayList<StateModel>
  lateinit  var customersList: ArrayList<CustomerModel>
    lateinit var servicesList: ArrayList<ServiceModel>
    lateinit var contentsList: ArrayList<ContentModel>
   lateinit var citiesList: ArrayList<CityModel>
    /**
     * Toggled selection of contents. isParcelScreenMandatoryDataFilled requires it to be
     * non-empty, and the pickup request sends the contents as their numbers.
     */
    private val _selectedContents = mutableStateListOf<ContentModel>()
    val selectedContents: List<ContentModel> = _selectedContents


    /**
     * Empty for a brand-new consignment. initializeWithConsignment replaces it with the existing
     * consignment's reference, and performPickupRequestApiCall sends it as the CnModel reference.
     */
    private var referenceId: String = ""
    /**
     * Prefills the form from an existing consignment. Plain text fields, weight, COD, payment
     * type, value and extra costs are set at once on the calling thread. City, state, customer and
     * service need the loaded lists, so they are resolved in coroutines that wait for initJob. An
     * empty weight, value or service type, and zero extra costs, are skipped and leave the current
     * field values in place.
     */
    fun initializeWithConsignment(consignment: ConModel) {
        isPickupAnnouncement = true
        referenceId = consignment.reference

        viewModelScope.launch {
            // Waits half a second, then joins initJob. If the load has already finished, the join
            // returns at once.
            delay(500)
            initJob.join()
            // cityFromNo is expected to be in citiesList, because the state lookup dereferences
            // the found city with !!. A sender code that matches no customer's userName sets the
            // sender customer to null.
            val senderCity = citiesList.find { it.no == consignment.cityFromNo }
            val senderState = statesList.find { it.no == senderCity!!.stateNo }

            val senderCustomer = customersList.find { it.userName == consignment.sender.code }

            // City and state are set independently, so a state number missing from statesList
            // yields a null state while the city is still set.
            setSenderCity(senderCity)
            setSenderState(senderState)
            setSenderCustomer(senderCustomer)

            val receiverCity = citiesList.find { it.no == consignment.cityToNo }
            val receiverState = statesList.find { it.no == receiverCity!!.stateNo }

            val receiverCustomer = customersList.find { it.userName == consignment.receiver.code }

            setReceiverCity(receiverCity)
            setReceiverState(receiverState)
            setReceiverCustomer(receiverCustomer)
        }

        // These assignments run before the coroutine above resumes, so the text appears at once
        // and the city, state and customer fill in after the delay. Anything already typed in
        // these fields is overwritten.
        _senderName.value = consignment.sender.fullName
        _senderMobile.value = consignment.sender.mobile
        _senderTelephone.value = consignment.sender.phone
        _senderEmail.value = consignment.sender.email
        _senderAddress.value = consignment.sender.address
        _senderPostalCode.value = consignment.sender.postalCode

        _senderNationalCode.value = consignment.sender.nationalCode

        _receiverName.value = consignment.receiver.fullName
        _receiverMobile.value = consignment.receiver.mobile
        _receiverTelephone.value = consignment.receiver.phone
        _receiverEmail.value = consignment.receiver.email
        _receiverAddress.value = consignment.receiver.address

        _receiverNationalCode.value = consignment.receiver.nationalCode
        _receiverPostalCode.value = consignment.receiver.postalCode

        // An empty weight keeps the current weight. The box and the dimensions are not taken from
        // the consignment, so the parcel box stays the default chosen by init.
        consignment.weight.takeIf { it.isNotEmpty() }?.let {
            setParcelWeight(it)
        }

        // The service type also waits for the init load so that servicesList is loaded. A number
        // absent from servicesList sets the service to null.
        consignment.serviceType.takeIf { it.isNotEmpty() }?.let {
            viewModelScope.launch {
                delay(500)
                initJob.join()
                setServiceType(servicesList.find { s -> s.no == it })

            }

        }

        // COD is copied even when empty. A termsOfPayment of 0 maps to BEFORE_DELIVERY, and any
        // other number, for example 1 or 2, maps to AFTER_DELIVERY.
        setCodValue(consignment.cod)
        setPaymentType(if (consignment.termsOfPayment == 0) PaymentType.BEFORE_DELIVERY else PaymentType.AFTER_DELIVERY)

        consignment.value.takeIf { it.isNotEmpty() }?.let {
            setParcelValue(it)
        }

        // Extra costs arrive as numbers and are stored as text. An extraFrom of 1500 sets
        // outOfOriginCost to "1500", while 0 leaves the field unchanged rather than writing "0".
        consignment.extraFrom.takeIf { it != 0 }?.let {
            setOutOfOriginCost(it.toString())
        }
        consignment.extraTo.takeIf { it != 0 }?.let {
            setOutOfDestinationCost(it.toString())
        }
    }


    /**
     * Toggles membership by equality: selecting a content already in the list removes it,
     * otherwise it is appended. This method therefore never adds a duplicate.
     */
    fun selectContent(contentModel: ContentModel){
        if(_selectedContents.contains(contentModel)){
            _selectedContents.remove(contentModel)
        }else{
            _selectedContents.add(contentModel)
        }

    }
    /**
     * True only after a successful quote whose result flag is set. It switches the main submit
     * button from quoting to sending the pickup. Loading, rejection, errors and
     * OnEditConsignmentBtnClick reset it to false, together with evaluatedPrice.
     */
    private val _isConsignmentPriceEvaluated = mutableStateOf(false)
    val isConsignmentPriceEvaluated: State<Boolean> = _isConsignmentPriceEvaluated
    /**
     * Holds the quote's totalCost text as returned. It is empty whenever no accepted quote is
     * current.
     */
    private val _evaluatedPrice = mutableStateOf("")
    val evaluatedPrice: State<String> = _evaluatedPrice

    private fun setConsignmentEvaluated(isConsignmentPriceEvaluated: Boolean) {
        this._isConsignmentPriceEvaluated.value = isConsignmentPriceEvaluated
    }
    private fun setEvaluatedPrice(evaluatedPrice: String) {
        this._evaluatedPrice.value = evaluatedPrice
    }

    /**
     * Sender and receiver text fields. They are written by the setters, by consignee selection and
     * by customer prefill, and read back when the pickup request is built.
     */
    private val _senderName = mutableStateOf("")
    val senderName: State<String> = _senderName
    private val _senderNationalCode = mutableStateOf("")
    val senderNationalCode: State<String> = _senderNationalCode
    private val _receiverNationalCode = mutableStateOf("")
    val receiverNationalCode: State<String> = _receiverNationalCode
    private val _receiverName = mutableStateOf("")
    val receiverName: State<String> = _receiverName
    private val _senderCompany = mutableStateOf("")
    val senderCompany: State<String> = _senderCompany
    private val _receiverCompany = mutableStateOf("")
    val receiverCompany: State<String> = _receiverCompany
    private val _senderAddress = mutableStateOf("")
    val senderAddress: State<String> = _senderAddress
    private val _receiverAddress = mutableStateOf("")
    val receiverAddress: State<String> = _receiverAddress
    private val _senderPostalCode = mutableStateOf("")
    val senderPostalCode: State<String> = _senderPostalCode
    private val _receiverPostalCode = mutableStateOf("")
    val receiverPostalCode: State<String> = _receiverPostalCode
    private val _senderTelephone = mutableStateOf("")
    val senderTelephone: State<String> = _senderTelephone
    private val _receiverTelephone = mutableStateOf("")
    val receiverTelephone: State<String> = _receiverTelephone
    private val _senderMobile = mutableStateOf("")
    val senderMobile: State<String> = _senderMobile
    private val _receiverMobile = mutableStateOf("")
    val receiverMobile: State<String> = _receiverMobile
    private val _senderEmail = mutableStateOf("")
    val senderEmail: State<String> = _senderEmail
    /**
     * Consignee search results for the sender's mobile dialog. The same SnapshotStateList is
     * exposed to the screen, so it sees each clear and addAll. The loading flag is exposed as
     * MutableState rather than as read-only State.
     */
    internal val _senderConsignees = mutableStateListOf<ConsigneeModel>()
    val senderConsignees: SnapshotStateList<ConsigneeModel> = _senderConsignees
    internal val _senderConsigneesLoading = mutableStateOf<Boolean>(false)
    val senderConsigneesLoading: MutableState<Boolean> = _senderConsigneesLoading

    internal val _receiverConsignees = mutableStateListOf<ConsigneeModel>()
    val receiverConsignees: SnapshotStateList<ConsigneeModel> = _receiverConsignees
    internal val _receiverConsigneesLoading = mutableStateOf<Boolean>(false)
    val receiverConsigneesLoading: MutableState<Boolean> = _receiverConsigneesLoading

    private val _receiverEmail = mutableStateOf("")
    val receiverEmail: State<String> = _receiverEmail
    /**
     * Cost fields are free text. The extra origin cost, extra destination cost and packing cost go
     * into both the quote and the pickup request, while parcelServicesCost is sent only in the
     * pickup request, as tax.
     */
    private val _outOfOriginCost = mutableStateOf("")
    val outOfOriginCost: State<String> = _outOfOriginCost
    private val _outOfDestinationCost = mutableStateOf("")
    val outOfDestinationCost: State<String> = _outOfDestinationCost
    private val _packingCost = mutableStateOf("")
    val packingCost: State<String> = _packingCost
    private val _parcelServicesCost = mutableStateOf("")
    val parcelServicesCost: State<String> = _parcelServicesCost
    private val _parcelNote = mutableStateOf("")
    val parcelNote: State<String> = _parcelNote
    /**
     * Required by the service section. performGetQuoteApiCall dereferences it with !!, whereas the
     * pickup request falls back to an empty service number when it is null.
     */
    private val _serviceType = mutableStateOf<ServiceModel?>(null)
    val serviceType: State<ServiceModel?> = _serviceType
    /**
     * Sender state and city start from fetchUserMainInfoUseCase, each read by its own call during
     * construction. When that info carries a city, a fresh form needs only a name and a mobile for
     * the sender section to pass.
     */
    private val _senderState =
        mutableStateOf<StateModel?>(fetchUserMainInfoUseCase().state)
    val senderState: State<StateModel?> = _senderState

    private val _senderCity = mutableStateOf<CityModel?>(fetchUserMainInfoUseCase().city)
    val senderCity: State<CityModel?> = _senderCity

    /**
     * Sender and receiver customers are null until chosen. Their userName becomes the consignor
     * and consignee code in the quote and the customer code in the pickup request.
     */
    private val _senderCustomer = mutableStateOf<CustomerModel?>(null)
    val senderCustomer: State<CustomerModel?> = _senderCustomer

    private val _receiverState = mutableStateOf<StateModel?>(null)
    val receiverState: State<StateModel?> = _receiverState

    private val _receiverCity = mutableStateOf<CityModel?>(null)
    val receiverCity: State<CityModel?> = _receiverCity

    private val _receiverCustomer = mutableStateOf<CustomerModel?>(null)
    val receiverCustomer: State<CustomerModel?> = _receiverCustomer

    /**
     * Chooses how the parcel count is given: VIRTUAL uses the typed virtualParcelsCount, and
     * PHYSICAL uses the number of entries in parcelPhysicalConsignments.
     */
    private val _selectedParcelsConType = mutableStateOf(ConsignmentSelectionType.PHYSICAL)
    val selectedParcelsConType: State<ConsignmentSelectionType> = _selectedParcelsConType

    private val _virtualParcelsCount = mutableStateOf("")
    val virtualParcelsCount: State<String> = _virtualParcelsCount

    /**
     * Text of the physical-consignment input box. Entries are added through
     * addParcelPhysicalConsignment, which does not clear this field.
     */
    private val _physicalParcelInputText = mutableStateOf("")
    val physicalParcelInputText: State<String> = _physicalParcelInputText

    /**
     * Physical consignment numbers, added one by one. The whole list is sent as the Awb of the
     * pickup request, and its size is the item count of a PHYSICAL quote.
     */
    private val _parcelPhysicalConsignments = mutableStateListOf<String>()
    val parcelPhysicalConsignments: List<String> = _parcelPhysicalConsignments

    /**
     * Defaults to paying before delivery. The pickup request encodes BEFORE_DELIVERY as "0" and
     * any other type as "1".
     */
    private val _paymentType = mutableStateOf(PaymentType.BEFORE_DELIVERY)
    val paymentType: State<PaymentType> = _paymentType

    private val _parcelValue = mutableStateOf("")
    val parcelValue: State<String> = _parcelValue

    private val _codValue = mutableStateOf("")
    val codValue: State<String> = _codValue
    // Variables
    private val _selectedPictures = mutableStateListOf<Bitmap>()
    /**
     * Pictures and their Base64 texts share indexes: entry i of attachmentsBase64Array belongs to
     * picture i and stays empty until that picture's encoding finishes. addPicture and
     * deletePicture keep both lists in step.
     */
    val selectedPictures: List<Bitmap> = _selectedPictures
    private var isPickupAnnouncement: Boolean = false
    internal val attachmentsBase64Array = mutableListOf<String>()

    fun setSenderNameText(senderName: String) {
        this._senderName.value = senderName
    }

    fun setSenderNationalCodeText(senderNationalCode: String) {
        this._senderNationalCode.value = senderNationalCode
    }


    fun setReceiverNationalCodeText(receiverNationalCode: String) {
        this._receiverNationalCode.value = receiverNationalCode
    }

    fun setReceiverNameText(receiverName: String) {
        this._receiverName.value = receiverName
    }

    fun setSenderCompanyText(senderCompany: String) {
        this._senderCompany.value = senderCompany
    }

    fun setReceiverCompanyText(receiverCompany: String) {
        this._receiverCompany.value = receiverCompany
    }

    fun setSenderAddressText(senderAddress: String) {
        this._senderAddress.value = senderAddress
    }

    fun setReceiverAddressText(receiverAddress: String) {
        this._receiverAddress.value = receiverAddress
    }

    fun setSenderPostalCodeText(senderPostalCode: String) {
        this._senderPostalCode.value = senderPostalCode
    }

    fun setReceiverPostalCodeText(receiverPostalCode: String) {
        this._receiverPostalCode.value = receiverPostalCode
    }

    fun setSenderTelephoneText(senderTelephone: String) {
        this._senderTelephone.value = senderTelephone
    }

    fun setReceiverTelephoneText(receiverTelephone: String) {
        this._receiverTelephone.value = receiverTelephone
    }

    fun setSenderMobileText(senderMobile: String) {
        this._senderMobile.value = senderMobile
    }

    fun setReceiverMobileText(receiverMobile: String) {
        this._receiverMobile.value = receiverMobile
    }

    fun setSenderEmailText(senderEmail: String) {
        this._senderEmail.value = senderEmail
    }


    fun setReceiverEmailText(receiverEmail: String) {
        this._receiverEmail.value = receiverEmail
    }

    fun setOutOfOriginCost(outOfOriginCost: String) {
        this._outOfOriginCost.value = outOfOriginCost
    }

    fun setOutOfDestinationCost(outOfDestinationCost: String) {
        this._outOfDestinationCost.value = outOfDestinationCost
    }

    fun setPackingCost(packingCost: String) {
        this._packingCost.value = packingCost
    }

    fun setParcelServicesCost(parcelServicesCost: String) {
        this._parcelServicesCost.value = parcelServicesCost
    }

    fun setParcelNote(parcelNote: String) {
        this._parcelNote.value = parcelNote
    }

    fun setServiceType(serviceType: ServiceModel?) {
        this._serviceType.value = serviceType
    }

    fun setSenderState(senderState: StateModel?) {
        this._senderState.value = senderState
    }

    fun setSenderCity(senderCity: CityModel?) {
        this._senderCity.value = senderCity
    }

    fun setSenderCustomer(senderCustomer: CustomerModel?) {
        this._senderCustomer.value = senderCustomer
    }

    fun setReceiverState(receiverState: StateModel?) {
        this._receiverState.value = receiverState
    }

    fun setReceiverCity(receiverCity: CityModel?) {
        this._receiverCity.value = receiverCity
    }

    fun setReceiverCustomer(receiverCustomer: CustomerModel?) {
        this._receiverCustomer.value = receiverCustomer
    }

    fun setSelectedParcelsConType(parcelConType: ConsignmentSelectionType) {
        this._selectedParcelsConType.value = parcelConType
    }

    fun setVirtualParcelsCount(virtualParcelsCount: String) {
        this._virtualParcelsCount.value = virtualParcelsCount
    }

    fun setPhysicalParcelInputText(physicalParcelInputText: String) {
        this._physicalParcelInputText.value = physicalParcelInputText
    }

    /**
     * Scans for an equal string first, and a duplicate returns without adding, so entering the
     * same number twice leaves one entry. Entries keep the order in which they were first added.
     */
    fun addParcelPhysicalConsignment(physicalParcelInputText: String) {
        for (phys in this._parcelPhysicalConsignments) {
            if (phys == physicalParcelInputText) return
        }
        this._parcelPhysicalConsignments.add(physicalParcelInputText)
    }

    /**
     * Removes the first equal entry. A number that is not in the list changes nothing.
     */
    fun removeParcelPhysicalConsignment(physicalParcelInputText: String) {
        this._parcelPhysicalConsignments.remove(physicalParcelInputText)
    }

    fun setPaymentType(paymentType: PaymentType) {
        this._paymentType.value = paymentType
    }

    fun setParcelValue(parcelValue: String) {
        this._parcelValue.value = parcelValue
    }

    fun setCodValue(codValue: String) {
        this._codValue.value = codValue
    }


    /**
     * Recomputed whenever a State it reads changes. The sender section passes when the name has a
     * non-blank character, the mobile text is longer than ten characters and a sender city is
     * chosen. Only the length of the mobile is checked: an 11-character entry passes and a
     * 10-character one fails, whatever the characters are.
     */
    val isSenderScreenMandatoryDataFilled: State<Boolean> = derivedStateOf {
        val sndNameNotBlank = (_senderName.value.isNullOrBlank() == false)
        val sndMobileNotnullAndNotBlankAndIsMobileNumber =
            (_senderMobile.value.length > 10)
        val compareSender =
            sndNameNotBlank and sndMobileNotnullAndNotBlankAndIsMobileNumber and (_senderCity.value != null)

        compareSender
    }

    /**
     * Applies the sender rule to the receiver's name, mobile and city. The receiver city starts
     * null, so it must be chosen or filled from a customer or a consignee.
     */
    val isReceiverScreenMandatoryDataFilled: State<Boolean> = derivedStateOf {
        val rcvNameNotBlank = (_receiverName.value.isNullOrBlank() == false)
        val rcvMobileNotnullAndNotBlankAndIsMobileNumber = (_receiverMobile.value.length > 10)

        val compareReceiver =
            rcvNameNotBlank and rcvMobileNotnullAndNotBlankAndIsMobileNumber and (_receiverCity.value != null)

        compareReceiver

    }


    /**
     * VIRTUAL needs a count text that is neither empty nor exactly "0". Since it is compared only
     * as a string, text such as "00" passes. PHYSICAL needs at least one added consignment number.
     */
    private val areParcelConsignmentsAdded: State<Boolean> = derivedStateOf {
        if (_selectedParcelsConType.value == ConsignmentSelectionType.VIRTUAL) {
            _virtualParcelsCount.value.isNotEmpty() &&
                    _virtualParcelsCount.value != "0"
        } else {
            _parcelPhysicalConsignments.isNullOrEmpty() == false
        }
    }

 /**
  * The parcel section passes with a non-blank weight, a chosen box, parcel consignments as defined
  * above and at least one selected content. The dimensions are not checked.
  */
 val isParcelScreenMandatoryDataFilled: State<Boolean> = derivedStateOf {
        val isWeightDataFilled =
            (_parcelWeight.value.isNullOrBlank() == false)

        (isWeightDataFilled && (_parcelBox.value != null) && areParcelConsignmentsAdded.value && selectedContents.isNotEmpty())

    }


  /**
   * The service section passes with a chosen service and a non-blank declared value. COD and the
   * costs are optional.
   */
  val isServiceScreenMandatoryDataFilled: State<Boolean> = derivedStateOf {
        _serviceType.value != null && !_parcelValue.value.isNullOrBlank()
    }

    /**
     * Combines the four section checks. The service section's submit requests a quote only when
     * this is true. Because it covers both cities and the service type, it also guarantees the
     * non-null values that performGetQuoteApiCall dereferences.
     */
    val isAllMandatoryDataFilled: State<Boolean> = derivedStateOf {
        isSenderScreenMandatoryDataFilled.value &&
                isReceiverScreenMandatoryDataFilled.value &&
                isServiceScreenMandatoryDataFilled.value &&
                isParcelScreenMandatoryDataFilled.value
    }


    /**
     * The bitmap and its attachment slot are added immediately. The slot is filled once the
     * encoding on Dispatchers.IO finishes: JPEG at quality 100, then Base64 with NO_WRAP so the
     * string has no line breaks inside the JSON array.
     */
    private fun addPicture(selectedPicture: Bitmap,context: Context) {
        _selectedPictures.add(selectedPicture)
        // The empty slot is appended at the same index as the bitmap, so the indexes are paired
        // before any encoding has run.
        attachmentsBase64Array.add("")
        Log.d("addpic","add picture called")
        viewModelScope.launch {
            val encoded = withContext(Dispatchers.IO) { createBase64FromBitmap(selectedPicture) }
            // The slot is searched again after encoding, because pictures may have been added or
            // deleted meanwhile. It takes the first position that holds this same bitmap instance
            // and whose slot is still empty. If the picture was deleted in the meantime, nothing
            // matches and the encoded text is dropped.
            val slot = _selectedPictures.indices.firstOrNull {
                _selectedPictures[it] === selectedPicture && attachmentsBase64Array[it].isEmpty()
            }
            if (slot != null) attachmentsBase64Array[slot] = encoded
        }

    }

    /**
     * Removes the picture and the Base64 slot at the same index, so later pictures keep their
     * pairing. An encoding still running for the removed picture then finds no slot.
     */
    private fun deletePicture(selectedPicture: Bitmap) {
        val selectedPictureIndex = _selectedPictures.indexOf(selectedPicture)
        _selectedPictures.remove(selectedPicture)
        attachmentsBase64Array.removeAt(selectedPictureIndex)
    }
    override fun onCleared() {
        super.onCleared()

    }

    /**
     * The main contract's default State is the initial screen state for BaseViewModel.
     */
    override fun setInitialState(): CreateConBaseState = CreateConMainScreenContract.State()

    // The effects that need the error mapper or the strings; the contracts' companions hold the rest.
    private fun CreateConMainScreenContract.Effect.Companion.showQuoteError(e: VeldetraException): CreateConBaseEffect =
        GetQuoteErrorEffect(this@CreateConVm, e)()

    /**
     * A pickup error is mapped to a snackbar message through errorMessageMapper. The sender and
     * receiver showError variants below do the same for consignee-search errors, and the "add your
     * own data" variants use a fixed string resource.
     */
    private fun CreateConMainScreenContract.Effect.Companion.showPickupError(e: VeldetraException): CreateConBaseEffect =
        CreateConMainScreenContract.Effect.ShowSnackBar(message = errorMessageMapper.mapErrorToMessage(e))

    private fun SenderSectionScreenContract.Effect.Companion.showSenderAddYourOwnDataNeededMsg(): CreateConBaseEffect =
        SenderSectionScreenContract.Effect.ShowSnackBar(fetchStringResource.idToMessage(R.string.addYourOwnDataNeeded))

    private fun SenderSectionScreenContract.Effect.Companion.showError(e: VeldetraException): CreateConBaseEffect =
        SenderSectionScreenContract.Effect.ShowSnackBar(errorMessageMapper.mapErrorToMessage(e))

    private fun ReceiverSectionScreenContract.Effect.Companion.showReceiverAddYourOwnDataNeededMsg(): CreateConBaseEffect =
        ReceiverSectionScreenContract.Effect.ShowSnackBar(fetchStringResource.idToMessage(R.string.addYourOwnDataNeeded))

    private fun ReceiverSectionScreenContract.Effect.Companion.showError(e: VeldetraException): CreateConBaseEffect =
        ReceiverSectionScreenContract.Effect.ShowSnackBar(errorMessageMapper.mapErrorToMessage(e))

    /**
     * Dispatches first on the contract the event belongs to, then on the event itself. Most
     * branches only emit navigation or dialog effects. The branches that change data are main
     * submit, edit, add and remove document, customer and consignee selection, mobile search and
     * service submit.
     */
    override fun handleEvents(event: CreateConBaseEvent) {
        when (event) {

            is CreateConMainScreenContract.Event -> {
                when (event) {
                    is CreateConMainScreenContract.Event.OnCloseScreenBtnClick -> {
                        setEffect { CreateConMainScreenContract.Effect.ShowCloseScreenDialog }
                    }


                    is CreateConMainScreenContract.Event.OnConsignmentInformationSectionClick -> {
                        setEffect {
                            CreateConMainScreenContract.Effect.showConsignmentInformation()
                        }
                    }


                    is CreateConMainScreenContract.Event.OnReceiverInformationSectionClick -> {
                        setEffect {
                            CreateConMainScreenContract.Effect.showReceiverInformation()
                        }
                    }


                    is CreateConMainScreenContract.Event.OnSenderInformationSectionClick -> {
                        setEffect {
                            CreateConMainScreenContract.Effect.showSenderInformation()
                        }
                    }


                    is CreateConMainScreenContract.Event.OnSubmitBtnClick -> {
                        // Two-step submit. Without a current quote, the click requests one. With a
                        // quote, it goes on to the pickup, unless event.lines is empty, in which
                        // case only the no-consignments error effect is emitted and nothing is
                        // sent.
                        if (isConsignmentPriceEvaluated.value) {
                            if(event.lines.isEmpty()){
                                setEffect {
                                    CreateConMainScreenContract.Effect.showNoConsignmentsError()
                                }
                            }else{
                                // The signature and the signer name are stored before the call,
                                // because performPickupRequestApiCall reads them from these fields
                                // and not from the event.
                                signatureBase64String= createSignatureBase64(event.lines)
                                 senderSignatureName=event.senderName
                                performPickupRequestApiCall()

                            }
                        } else {
                            performGetQuoteApiCall()
                        }
                    }

                    CreateConMainScreenContract.Event.OnServiceInformationSectionClick -> {
                        setEffect {
                            CreateConMainScreenContract.Effect.showServiceInformation()
                        }
                    }

                    // Clears the quote, so the next main submit requests a new quote instead of
                    // sending the pickup.
                    CreateConMainScreenContract.Event.OnEditConsignmentBtnClick -> {
                        setConsignmentEvaluated(false)
                        setEvaluatedPrice("")

                    }

                    is CreateConMainScreenContract.Event.OnAddDocumentClick -> {
                        // The event's uri field carries the Bitmap that addPicture stores and
                        // encodes.
                        addPicture(event.uri,event.context)
                    }

                   CreateConMainScreenContract.Event.OnCloseScreen -> {
                       setEffect {
                           CreateConMainScreenContract.Effect.closeScreen()
                       }

                   }
                    is CreateConMainScreenContract.Event.OnRemoveDocumentClick -> {
                        deletePicture(event.uri)
                    }
                }
            }

            is SenderSectionScreenContract.Event -> {
                when (event) {
                    is SenderSectionScreenContract.Event.OnBackBtnClick -> {
                        setEffect {
                            SenderSectionScreenContract.Effect.navigateBackFromSender()
                        }
                    }

                    is SenderSectionScreenContract.Event.OnSubmitBtnClick -> {
                        setEffect {
                            SenderSectionScreenContract.Effect.submitSender()
                        }

                    }
                    is SenderSectionScreenContract.Event.OnCustomerSelect -> {
                        fillSenderCustomerData(event.customer)
                    }
                    is SenderSectionScreenContract.Event.OnSearchMobile -> {
                        // The search runs on Dispatchers.IO and collects the use case flow there
                        // until it completes. The second argument is 0 for this sender search and
                        // 1 for the receiver search below.
                        viewModelScope.launch(Dispatchers.IO) {
                            Log.d("consigneeTest","start api call")
                            searchConsigneeUseCase(event.mobile,0).onEach { resource->
                                when (resource) {

                                    is Resource.Loading -> {
                                        // Loading turns the dialog's loading flag on, and both
                                        // Success and Error turn it off.
                                        _senderConsigneesLoading.value = true


                                    }
                                    is Resource.Success -> {
                                        Log.d("consigneeTest","json result${resource.data.toString()}")

                                        val consigneesList= resource.data.consignees

                                        _senderConsigneesLoading.value = false
                                        // A null or empty result keeps whatever list was shown
                                        // before and emits the "add your own data" snackbar. A
                                        // non-empty result replaces the list entirely.
                                        if (consigneesList.isNullOrEmpty()){
                                            setEffect {
                                                SenderSectionScreenContract.Effect.showSenderAddYourOwnDataNeededMsg()
                                            }
                                        }else{
                                            _senderConsignees.clear()
                                            _senderConsignees.addAll(consigneesList)
                                            Log.d("consigneeTest","consignees $senderConsignees")
                                        }
                                        Log.d("consigneeTest","${consigneesList?.toList().toString()}")

                                    }
                                    is Resource.Error -> {
                                        // The exception is turned into a snackbar through the
                                        // sender-specific showError extension.
                                        _senderConsigneesLoading.value = false

                                        resource.exception.apply {
                                            Log.e("consigneeTest", "error ${this.message}")
                                            setEffect {
                                                SenderSectionScreenContract.Effect.showError(this)
                                            }
                                        }

                                    }
                                }
                            }.collect()

                        }


                    }
                        is SenderSectionScreenContract.Event.OnSelectConsignee ->{
                            fillSenderDataByConsignee(event.consignee)
                        }

                    // Opening the mobile dialog clears the previous results. Apart from a new
                    // non-empty result replacing the list, this is the only path that empties it.
                    SenderSectionScreenContract.Event.OnOpenMobileDialog ->{
                        _senderConsignees.clear()

                    }

                }

            }

            is ReceiverSectionScreenContract.Event -> {
                when (event) {
                    is ReceiverSectionScreenContract.Event.OnBackBtnClick -> {
                        setEffect {
                            ReceiverSectionScreenContract.Effect.navigateBackFromReceiver()
                        }
                    }

                    is ReceiverSectionScreenContract.Event.OnSubmitBtnClick -> {
                        setEffect {
                            ReceiverSectionScreenContract.Effect.submitReceiver()
                        }
                    }
                    is ReceiverSectionScreenContract.Event.OnCustomerSelect -> {
                        fillReceiverCustomerData(event.customer)
                    }

                    is ReceiverSectionScreenContract.Event.OnSearchMobile -> {
                        viewModelScope.launch(Dispatchers.IO) {
                            Log.d("consigneeTest","start api call")
                            // Same handling as the sender search, except that it writes the
                            // receiver list and loading flag and emits receiver-section effects.
                            searchConsigneeUseCase(event.mobile,1).onEach { resource->
                                when (resource) {

                                    is Resource.Loading -> {
                                        _receiverConsigneesLoading.value = true


                                    }
                                    is Resource.Success -> {
                                        Log.d("consigneeTest","json result${resource.data.toString()}")

                                        val consigneesList= resource.data.consignees

                                        _receiverConsigneesLoading.value = false
                                        if (consigneesList.isNullOrEmpty()){
                                            setEffect {
                                                ReceiverSectionScreenContract.Effect.showReceiverAddYourOwnDataNeededMsg()
                                            }
                                        }else{
                                            _receiverConsignees.clear()
                                            _receiverConsignees.addAll(consigneesList)
                                            Log.d("consigneeTest","consignees $receiverConsignees")
                                        }
                                        Log.d("consigneeTest","${consigneesList?.toList().toString()}")

                                    }
                                    is Resource.Error -> {
                                        _receiverConsigneesLoading.value = false

                                        resource.exception.apply {
                                            Log.e("consigneeTest", "error ${this.message}")
                                            setEffect {
                                               ReceiverSectionScreenContract.Effect.showError(this)
                                            }
                                        }

                                    }
                                }
                            }.collect()

                        }


                    }

                    is ReceiverSectionScreenContract.Event.OnSelectConsignee -> {
                        fillReceiverDataByConsignee(event.consignee)
                    }
                    is ReceiverSectionScreenContract.Event.OnOpenMobileDialog -> {
                        // Receiver counterpart of clearing the results when the mobile dialog
                        // opens.
                        _receiverConsignees.clear()
                    }

                }
            }

            is ParcelScreenContract.Event -> {
                when (event) {
                    is ParcelScreenContract.Event.OnBackBtnClick -> {
                        setEffect {
                            ParcelScreenContract.Effect.navigateBackFromParcel()
                        }
                    }

                    is ParcelScreenContract.Event.OnSubmitBtnClick -> {
                        setEffect {
                            ParcelScreenContract.Effect.submitParcel()
                        }
                    }
                    is ParcelScreenContract.Event.OnDeleteParcelIconClick -> {
                        // The event itself is passed to the effect factory, so the effect can
                        // carry whatever the event held.
                        setEffect {
                            ParcelScreenContract.Effect.showDeleteParcelIcon(event)
                        }
                    }
                }
            }

            is ServiceSectionScreenContract.Event -> {
                when (event) {
                    is ServiceSectionScreenContract.Event.OnBackBtnClick -> {
                        setEffect {
                            ServiceSectionScreenContract.Effect.navigateBackFromService()
                        }
                    }

                    is ServiceSectionScreenContract.Event.OnSubmitBtnClick -> {
                        setEffect {
                            ServiceSectionScreenContract.Effect.submitService()
                        }
                        // The submit effect above is emitted in every case. The quote request
                        // follows only when all four sections pass, so an incomplete form only
                        // emits the effect.
                        if(isAllMandatoryDataFilled.value){
                            performGetQuoteApiCall()
                        }
                    }
                }
            }


        }
    }

    /**
     * Fills the sender from a consignee search result. The customer is a placeholder whose only
     * non-empty fields are userName, taken from the consignee code, and companyName, so that code
     * becomes the sender code in the quote and the pickup. Region and city must both be in the
     * loaded lists. Otherwise first throws NoSuchElementException after the customer is set but
     * before state, city and the text fields change.
     */
    private fun fillSenderDataByConsignee(consignee: ConsigneeModel) {
        setSenderCustomer(CustomerModel(userCode="", userName = consignee.code, fullName = "", companyName = consignee.company?:"", code = "", cityNo = "", regionNo = ""))
         // The outer apply is labelled state, so the inner block can pass the found state while
         // this refers to the city. State and city are set only when both lookups succeed.
         statesList.first { it.no==consignee.region }.apply state@{
            citiesList.first { it.no==consignee.city }.apply {
                setSenderState(this@state)
                setSenderCity(this)
            }
        }
        // The address is always overwritten. Each nullable field below replaces the current text
        // only when the consignee has a value, so a null email keeps what was typed.
        _senderAddress.value=consignee.address
        consignee.contact?.apply {
            _senderName.value=this
        }
        consignee.telephone?.apply {
            _senderTelephone.value=this
        }
        consignee.email?.apply {
            _senderEmail.value=this
        }
        consignee.postcode?.apply {
            _senderPostalCode.value=this
        }
        consignee.mobile?.apply {
            _senderMobile.value=this
        }
        consignee.company?.apply {
            _senderCompany.value=this
        }

    }
    /**
     * Receiver mirror of fillSenderDataByConsignee, with the same placeholder customer, lookup
     * rule and null handling.
     */
    private fun fillReceiverDataByConsignee(consignee: ConsigneeModel) {
        setReceiverCustomer(CustomerModel(userCode="", userName = consignee.code, fullName = "", companyName = consignee.company?:"", code = "", cityNo = "", regionNo = ""))


        statesList.first { it.no==consignee.region }.apply state@{
            citiesList.first { it.no==consignee.city }.apply {
                setReceiverState(this@state)
                setReceiverCity(this)

            }
        }

        _receiverAddress.value = consignee.address
        consignee.contact?.apply {
            _receiverName.value=this

        }
        consignee.telephone?.apply {
            _receiverTelephone.value=this

        }
        consignee.email?.apply {
            _receiverEmail.value=this

        }
        consignee.postcode?.apply {
            _receiverPostalCode.value=this

        }
        consignee.mobile?.apply {
            _receiverMobile.value=this

        }
        consignee.company?.apply {
            _receiverCompany.value=this

        }
    }


    /**
     * Fills the sender from a chosen customer without touching the state, the city or the customer
     * selection. Each field other than the postal code takes the customer's value, and a null or
     * blank value becomes an empty string, so every field is overwritten even when the customer
     * lacks that value.
     */
    private fun fillSenderCustomerData(
        selectedCustomer: CustomerModel
    ) {
        // " ".trim() yields an empty string, which clears any postal code left from an earlier
        // choice.
        setSenderPostalCodeText(" ".trim())
        setSenderNameText(selectedCustomer.fullName.takeIf { !it.isNullOrBlank() } ?: "")
        setSenderCompanyText(selectedCustomer.companyName.takeIf { !it.isNullOrBlank() }
            ?: "")
        setSenderAddressText(selectedCustomer.address.takeIf { !it.isNullOrBlank() } ?: "")
        setSenderTelephoneText(selectedCustomer.telephone.takeIf { !it.isNullOrBlank() }
            ?: "")
        setSenderMobileText(selectedCustomer.mobile.takeIf { !it.isNullOrBlank() } ?: "")
        setSenderEmailText(selectedCustomer.email.takeIf { !it.isNullOrBlank() } ?: "")


    }

    /**
     * Fills the receiver from a chosen customer, resolving the state by regionNo and the city by
     * cityNo. Unlike the sender version, every write sits inside the lookups, so an unknown region
     * or city throws NoSuchElementException from first before any receiver field changes.
     */
    private fun fillReceiverCustomerData(
        selectedCustomer: CustomerModel
    ) {

            statesList.first { it.no == selectedCustomer.regionNo }.apply state@{
                citiesList.first { it.no == selectedCustomer.cityNo }.apply {
                    setReceiverState(this@state)
                    setReceiverCity(this)
                    setReceiverPostalCodeText(" ".trim())
                    setReceiverNameText(
                        selectedCustomer.fullName.takeIf { !it.isNullOrBlank() }
                            ?: ""
                    )
                    setReceiverCompanyText(
                        selectedCustomer.companyName.takeIf { !it.isNullOrBlank() }
                            ?: ""
                    )
                    setReceiverAddressText(
                        selectedCustomer.address.takeIf { !it.isNullOrBlank() } ?: ""
                    )
                    setReceiverTelephoneText(
                        selectedCustomer.telephone.takeIf { !it.isNullOrBlank() }
                            ?: ""
                    )
                    setReceiverMobileText(
                        selectedCustomer.mobile.takeIf { !it.isNullOrBlank() } ?: ""
                    )
                    setReceiverEmailText(
                        selectedCustomer.email.takeIf { !it.isNullOrBlank() } ?: ""
                    )


                }
            }


    }


    /**
     * Builds the quote request from the current form and collects the use case flow in
     * viewModelScope. The receiver city, sender city and service type are dereferenced with !!, so
     * all three must be set when this is called. isAllMandatoryDataFilled ensures this on the
     * service-section path.
     */
    internal fun performGetQuoteApiCall() {
        // items carries the parcel count as text: the typed count for VIRTUAL, or the list size
        // for PHYSICAL, so three added consignment numbers give "3". A missing customer falls back
        // to a fixed code for the consignor or the consignee.
        val order = OrderRequestModel(
            cityTo = this.receiverCity.value!!.no,
            cityFrom = this.senderCity.value!!.no,
            value = _parcelValue.value,
            cod = codValue.value,
            serviceType = serviceType.value!!.no,
            width = parcelWidth.value,
            length = parcelLength.value,
            height = parcelHeight.value,
            weight = parcelWeight.value,
            consignorCode = _senderCustomer.value?.userName ?: "1000",
            consigneeCode = _receiverCustomer.value?.userName ?: "1000",
            packingCost = this.packingCost.value,
            extraCostTo = outOfDestinationCost.value,
            extraCostFrom = outOfOriginCost.value,
            items = if (this.selectedParcelsConType.value == ConsignmentSelectionType.VIRTUAL) this.virtualParcelsCount.value else this.parcelPhysicalConsignments.size.toString()


            )

        val requestModel = GetQuoteRequestModel(

            order = order


        )

        // Each emission updates the state and the evaluation flags. launchIn starts collection in
        // viewModelScope and returns at once, so this method does not wait for the quote.
        getQuoteUseCase(requestModel).onEach { result ->
            when (result) {

                is Resource.Loading -> {
                    // Loading clears any previous quote first, so an old price cannot stay marked
                    // as evaluated while a new request is in flight.
                    setState {
                        quoteLoadingState(it)
                    }
                    setConsignmentEvaluated(false)
                    setEvaluatedPrice("")


                }

                is Resource.Success -> {
                    val result = result.data
                    val quoteResultModel: GetQuoteResponseModel = result

                    setState {
                        quoteSuccessState(it)
                    }
                    // A successful response can still decline. A false result emits the rejection
                    // effect with the whole response and leaves the form unevaluated. A true
                    // result stores the total cost and enables sending the pickup.
                    if (quoteResultModel.result) {
                        setConsignmentEvaluated(true)
                        setEvaluatedPrice(quoteResultModel.order.price.totalCost)

                    } else {
                        setEffect {
                            CreateConMainScreenContract.Effect.showQuoteRejected(
                                result
                            )
                        }
                        setConsignmentEvaluated(false)
                        setEvaluatedPrice("")

                    }
                }

                is Resource.Error -> {
                    // An error also resets the evaluation and shows the mapped message through the
                    // showQuoteError extension.
                    val exception = result.exception

                    setState {
                        quoteErrorState(it)
                    }
                    setConsignmentEvaluated(false)
                    setEvaluatedPrice("")
                    setEffect {
                        CreateConMainScreenContract.Effect.showQuoteError(
                            exception
                        )
                    }
                }
            }

        }.launchIn(viewModelScope)
    }

    /**
     * Assembles and sends the pickup request. It reads the stored signature fields, so it must
     * follow the main submit that sets them. It dereferences parcelBox with !!, which
     * isParcelScreenMandatoryDataFilled keeps non-null. Unlike the quote, a null service or city
     * becomes an empty string here.
     */
    private fun performPickupRequestApiCall() {
        // For PHYSICAL the items text is empty, because the consignment numbers travel in the Awb
        // instead. For VIRTUAL it is the typed count. Contents are sent as their numbers, and the
        // box id goes in type.
        val cnRequest = CnModel(

            width = this.parcelWidth.value,
            length = this._parcelLength.value,
            height = this.parcelHeight.value,
            weight = this.parcelWeight.value,
            type = this.parcelBox.value!!.id,
            items = if (this.selectedParcelsConType.value == ConsignmentSelectionType.VIRTUAL) this.virtualParcelsCount.value else "",
            contents = this.selectedContents.map { it.no },
            reference = referenceId,
            description = this.parcelNote.value,
            service = _serviceType.value?.no ?: "",
            paymentType = if (this@CreateConVm.paymentType.value == PaymentType.BEFORE_DELIVERY) "0" else "1",
            value = this@CreateConVm.parcelValue.value,
            cod = this@CreateConVm.codValue.value,
            packaging = this@CreateConVm.packingCost.value,
            tax = this@CreateConVm.parcelServicesCost.value,
            extraFrom = this@CreateConVm.outOfOriginCost.value,
            extraTo = this@CreateConVm.outOfDestinationCost.value,
            signatureName =  senderSignatureName



            )
        // The location is fetched synchronously while the request is built. Its latitude and
        // longitude are sent as strings and attached to the sender only, since the receiver model
        // gets no geo.
        val geoInfo=fetchLocationUseCase.fetchLocation()
        val geoModel = Geo(geoInfo.lat.toString(), geoInfo.long.toString())
        val senderModel = veldetra.app.domain.model.home.consignments.pickupModel.CustomerModel(
            code = this.senderCustomer.value?.userName ?: "",
            contact = senderName.value,
            nationalCode = senderNationalCode.value,
            company = senderCompany.value,
            telephone = senderTelephone.value,
            email = senderEmail.value,
            mobile = senderMobile.value,
            address = senderAddress.value,
            region = senderCity.value?.no ?: "",
            posteCode = senderPostalCode.value,
            geo = geoModel
        )
        val receiverModel = veldetra.app.domain.model.home.consignments.pickupModel.CustomerModel(
            code = this.receiverCustomer.value?.userName ?: "",
            contact = receiverName.value,
            nationalCode = receiverNationalCode.value,
            company = receiverCompany.value,
            telephone = receiverTelephone.value,
            email = receiverEmail.value,
            mobile = receiverMobile.value,
            address = receiverAddress.value,
            region = receiverCity.value?.no ?: "",
            posteCode = receiverPostalCode.value
        )
        // The live consignment list is passed to Awb. Attachments are serialized as a JSON array
        // of Base64 strings in picture order, and a picture whose encoding has not finished
        // contributes an empty string at its index.
        val awbModel = Awb(parcelPhysicalConsignments)
        val signatureB64Model = signatureBase64String
        val attachmentsBase64=JSONArray(attachmentsBase64Array).toString()


        

        // The requesting user's userName is read from the main-info use case at send time,
        // separately from the sender customer code.
        val requestModel = PickupModel(
            cnRequest,
            senderModel,
            receiverModel,
            fetchUserMainInfoUseCase().userName,
            awbModel,
            signatureB64Model,
            attachmentsBase64
            )


        // Collected in viewModelScope, like the quote. Success always emits the pickup-result
        // effect, but navigates away only when the response's result flag is true, so a false
        // result keeps the user on this screen.
        pickupRequestUseCase(requestModel).onEach { result ->
            when (result) {

                is Resource.Loading -> {
                    setState {
                        pickupLoadingState(it)
                    }
                }

                is Resource.Success -> {
                    val result = result.data
                    val createCnResponseModel = result

                    setState {
                        pickupSuccessState(it)
                    }
                    setEffect {
                        CreateConMainScreenContract.Effect.showPickupResult(
                            result

                        )
                    }
                    if (createCnResponseModel.result) {
                        setEffect {
                            CreateConMainScreenContract.Effect.navigateAfterPickup()
                        }
                    }
                }

                is Resource.Error -> {
                    val exception = result.exception

                    // An error sets the error state and shows a snackbar through showPickupError.
                    // The quote and signature fields are left as they are, so the next main submit
                    // sends the pickup again.
                    setState {
                        pickupErrorState(it)
                    }

                    setEffect {
                        CreateConMainScreenContract.Effect.showPickupError(
                            exception
                        )
                    }
                }
            }

        }.launchIn(viewModelScope)
    }
}
