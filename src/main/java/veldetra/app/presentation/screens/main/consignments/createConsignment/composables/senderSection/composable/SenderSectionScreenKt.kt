/*
 * Builds the sender step of the consignment-creation form in Compose, reading every shown value
 * from the shared CreateConVm and writing changes back through its setters and setEvent. Three
 * dropdowns pick the sender customer, state and city, and the city options are narrowed to the
 * chosen state. Below them, text fields are rendered from the list that getFieldsUiData rebuilds
 * on each recomposition. A search icon beside the mobile field opens a dialog whose search text
 * and chosen consignee go to the view model as events. A LaunchedEffect collects the view model's
 * effect flow for as long as the screen is composed, passing navigation effects to the caller and
 * showing snackbars.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.senderSection.composable

import android.content.Context
import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import veldetra.app.domain.model.util.customers.CustomerModel
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.VeldetraExposedDropDownMenuBox
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.CreateConScreensBase
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.CustomerUiInfo
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.InputField
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.SearchMobileDialog
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.takeFirstFiveElementsWithPredicate
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.senderSection.contract.SenderSectionScreenContract
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.senderSection.contract.SenderSectionScreenContract.Effect.NavigationEffect
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.senderSection.contract.SenderSectionScreenContract.Effect.ShowSnackBar
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.senderSection.contract.SenderSectionScreenContract.Event.OnBackBtnClick
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.senderSection.contract.SenderSectionScreenContract.Event.OnCustomerSelect
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.senderSection.contract.SenderSectionScreenContract.Event.OnOpenMobileDialog
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.senderSection.contract.SenderSectionScreenContract.Event.OnSearchMobile
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.senderSection.contract.SenderSectionScreenContract.Event.OnSelectConsignee
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.senderSection.contract.SenderSectionScreenContract.Event.OnSubmitBtnClick
import veldetra.app.presentation.util.string.containsOnlyDigits
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Holds no form state of its own apart from the dialog's open flag. Back and submit clicks become
 * OnBackBtnClick and OnSubmitBtnClick events, and navigation is left to onNavigationRequest.
 */
@Composable
fun SenderSectionScreen(
    createConVm: CreateConVm,
    snackbarUtil: SnackBarUtil,
    onNavigationRequest: (navigationEffect: SenderSectionScreenContract.Effect.NavigationEffect) -> Unit
) {
    // The submit button is enabled from isSenderScreenMandatoryDataFilled. The keyboard Done
    // action on the last field checks the same flag, so both ways of submitting follow one rule.
    CreateConScreensBase(
        titleStringId = R.string.senderInformationTitle,
        screenContent = {
            val localVm = createConVm
            Column {
                // The flag is remembered inside screenContent, so it survives recomposition but
                // not leaving composition. Only the search icon sets it to true, and only the
                // dialog's onDismiss sets it back to false.
                var isSearchDialogOpen = remember {
                    mutableStateOf(false)
                }
                if (isSearchDialogOpen.value) {
                    // LaunchedEffect(Unit) runs when the dialog enters composition. Closing the
                    // dialog removes it, so each new opening sends OnOpenMobileDialog again.
                    LaunchedEffect(Unit) {
                        localVm.setEvent(OnOpenMobileDialog)
                    }

                    // The loading flag and the consignee list come from the view model's sender
                    // consignee state. Search and selection are sent as events only. Nothing here
                    // closes the dialog on selection, so only onDismiss hides it.
                    SearchMobileDialog(
                        consigneesLoading = localVm.senderConsigneesLoading.value,
                        consigneesList = localVm.senderConsignees,
                        onDismiss = { isSearchDialogOpen.value = false },
                        onSubmitSearch = {
                            localVm.setEvent(OnSearchMobile(it))

                        },
                        onConsigneeSelect = {
                            localVm.setEvent(OnSelectConsignee(it))

                        })
                }
                val listCustomerItemUserName = { customerModel: CustomerModel -> customerModel.userName }
                val listCustomerItemCompanyName = { customerModel: CustomerModel -> customerModel.companyName }
                // The field shows the selected customer as "userName - companyName", or an empty
                // string when no sender customer is set. The same format is used for each option
                // in the list.
                VeldetraExposedDropDownMenuBox(
                    titleText = stringResource(R.string.customer),
                    inputText = createConVm.senderCustomer.value?.let { customer ->
                        "${customer.userName} - ${customer.companyName}"
                    } ?: "",
                    listItemText = { customer ->
                        "${customer.userName} - ${customer.companyName}"
                    },
                    filteredListOptions = { inputText ->
                        if (containsOnlyDigits(inputText)) {
                            // The input decides which field is searched. Input with only digits is
                            // matched against userName, and any other input against companyName.
                            // For example, "0912" keeps customers whose userName contains "0912",
                            // and "Acme" keeps those whose companyName contains "Acme". contains
                            // is a case-sensitive substring match.
                            createConVm.customersList.takeFirstFiveElementsWithPredicate {
                                it.userName.contains(inputText)
                            }
                        } else {
                            createConVm.customersList.takeFirstFiveElementsWithPredicate {
                                it.companyName.contains(inputText)
                            }
                        }
                    },
                    onItemSelected = { customer ->
                        createConVm.setSenderCustomer(customer)
                        customer?.let {
                            // The sender customer is stored first, and this may store null.
                            // OnCustomerSelect is sent only for a non-null customer, so clearing
                            // the selection sends no event.
                            createConVm.setEvent(
                                OnCustomerSelect(
                                    it
                                )
                            )
                        }
                    },
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Selecting a state only stores senderState. The city options below are recomputed
                // from it on the next recomposition.
                VeldetraExposedDropDownMenuBox(
                    titleText = stringResource(R.string.state),
                    inputText = createConVm.senderState.value?.name ?: "",
                    listItemText = { state -> state.name },
                    filteredListOptions = { inputText ->
                        createConVm.statesList.takeFirstFiveElementsWithPredicate {
                            // This is a case-sensitive substring match on the state name, run
                            // against the whole statesList.
                            it.name.contains(inputText)
                        }
                    },
                    onItemSelected = { state ->
                        createConVm.setSenderState(state)
                        Log.d("combofocus", "onItemSelectCalled")
                    },
                )

                Spacer(modifier = Modifier.height(8.dp))


                // Keeps only the cities whose stateNo equals the selected state's no. For example,
                // a state with no 7 keeps only cities with stateNo 7. With no state selected the
                // comparison is against null, so a city matches only if its own stateNo is null.
                val cityList =
                    createConVm.citiesList.filter { it.stateNo == createConVm.senderState.value?.no }


                VeldetraExposedDropDownMenuBox(
                    titleText = stringResource(R.string.city),
                    inputText = createConVm.senderCity.value?.name ?: "",
                    listItemText = { city -> city.name },
                    filteredListOptions = { inputText ->
                        cityList.takeFirstFiveElementsWithPredicate {
                            // This filters the state-limited cityList, not the full citiesList, so
                            // typed text can only find cities of the chosen state.
                            it.name.contains(inputText)
                        }
                    },
                    onItemSelected = { city ->
                        createConVm.setSenderCity(city)
                    },
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Both values are read once per composition. The context supplies the field titles
                // and is also used to recognise the mobile field by its title.
                val localFocusManager = LocalFocusManager.current
                val context = LocalContext.current
                // The field list is rebuilt on every recomposition. Each field shows the VM's
                // senderX state but writes through the matching setSenderXText.
                val fieldsUiData: List<CustomerUiInfo> = getFieldsUiData(createConVm, context)
                // The index is used only to tell the last field apart, so the order of the list
                // from getFieldsUiData decides which field submits the form.
                fieldsUiData.forEachIndexed { index: Int, itemUiData: CustomerUiInfo ->
                    Log.d("compTest", "$index hash is : ${itemUiData.hashCode()}")
                    // The keyboard controller is read again on each pass but is the same for every
                    // field. It may be null, which is why hide() is called with ?.
                    val keyboardController = LocalSoftwareKeyboardController.current
                    InputField(
                        title = itemUiData.title,
                        maxLength = itemUiData.maxLength,
                        maxLines = itemUiData.maxLines,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = itemUiData.keyboardType,
                            imeAction = itemUiData.imeAction
                        ),
                        keyboardActions =
                        // The last field submits the form; the others move focus forward
                        if (index == fieldsUiData.lastIndex) {
                            // onDone hides the keyboard and sends OnSubmitBtnClick only when the
                            // mandatory data is filled; otherwise it just hides the keyboard. It
                            // fires only if this last field has ImeAction.Done, which the Email
                            // entry sets explicitly.
                            KeyboardActions(
                                onDone = {
                                    Log.d("actionTest", "on any called")
                                    keyboardController?.hide()
                                    if (createConVm.isSenderScreenMandatoryDataFilled.value) {
                                        createConVm.setEvent(OnSubmitBtnClick)
                                    }
                                }

                            )
                        } else {
                            // Moves focus to the next focusable element. This happens only for
                            // fields whose imeAction produces a Next action.
                            KeyboardActions(onNext = { localFocusManager.moveFocus(FocusDirection.Next) })
                        },
                        component = if (itemUiData.title == context.getString(R.string.mobile)) {
                            {
                                // The mobile field is found by comparing its title with the
                                // localized mobile string. Renaming that resource or reusing the
                                // text in another title changes which fields get the icon.
                                // Clicking the icon sets the dialog flag, which composes the
                                // dialog and sends OnOpenMobileDialog.
                                VeldetraIcon(
                                    modifier = Modifier
                                        .size(32.dp)
                                        .clickable {
                                            isSearchDialogOpen.value = true
                                        },
                                    buttonVector = Icons.Filled.Search,
                                    iconTint = MaterialTheme.colorScheme.primary
                                )
                            }
                        } else {
                            // Every other field has no trailing component.
                            null
                        },
                        text = itemUiData.text,
                        onValueChange = itemUiData.onValueChange,
                        isMandatory = itemUiData.isMandatory,
                        textFieldFillMaxWidth = itemUiData.fillMaxWidth,
                        acceptOnlyDigits = itemUiData.acceptOnlyDigits,
                        useThousandSeparator = itemUiData.useThousandSeparator
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }

            }
        },
        onBackBtnClick = {
            createConVm.setEvent(
                OnBackBtnClick
            )
        },
        onSubmitBtnClick = {
            createConVm.setEvent(
                OnSubmitBtnClick
            )
        },
        submitBtnEnable = createConVm.isSenderScreenMandatoryDataFilled.value
    )
    // The constant key starts this effect once when the screen enters composition. Recomposition
    // never restarts it, and it is cancelled when the screen leaves composition. collect()
    // suspends for that whole time, so effects are handled only while the screen is shown.
    LaunchedEffect(key1 = "viewModel_SideEffect") {
        createConVm.effect
            .onEach { effect ->
                when (effect) {
                    is NavigationEffect -> {
                        // Navigation is not done here; the caller decides what each
                        // NavigationEffect means.
                        onNavigationRequest(effect)
                    }

                    is ShowSnackBar -> {
                        // The message and the snackbar type come directly from the effect.
                        snackbarUtil.showVeldetraSnackBar(effect.message, effect.snackBarType)
                    }
                }
            }.collect()
    }
}

/**
 * Builds one CustomerUiInfo per sender text field, in display and focus order. Each text is read
 * from the view model's state at call time, and each onValueChange calls the matching setter, such
 * as setSenderMobileText. Options left out of an entry use CustomerUiInfo's defaults. Name and
 * mobile are marked mandatory, national code is explicitly optional, and Email is last with
 * ImeAction.Done, so moving it changes which field submits the form.
 */
private fun getFieldsUiData(createConVm: CreateConVm, context: Context) = listOf(
    CustomerUiInfo(
        title = context.getString(R.string.senderName),
        text = createConVm.senderName.value,
        onValueChange = { newText ->
            createConVm.setSenderNameText(newText)
        },
        isMandatory = true,
    ),
    CustomerUiInfo(
        title = context.getString(R.string.senderNationalCode),
        text = createConVm.senderNationalCode.value,
        onValueChange = { newText ->
            createConVm.setSenderNationalCodeText(newText)
        },
        isMandatory = false,
        maxLength = 10,
        acceptOnlyDigits = true,
        keyboardType = KeyboardType.Decimal,
    ),
    CustomerUiInfo(
        title = context.getString(R.string.company),
        text = createConVm.senderCompany.value,
        onValueChange = { newText ->
            createConVm.setSenderCompanyText(newText)
        },
    ),
    CustomerUiInfo(
        title = context.getString(R.string.address),
        text = createConVm.senderAddress.value,
        onValueChange = { newText ->
            createConVm.setSenderAddressText(newText)
        },
        maxLength = 120,
        maxLines = 3,
    ),
    CustomerUiInfo(
        title = context.getString(R.string.postalCode),
        text = createConVm.senderPostalCode.value,
        onValueChange = { newText ->
            createConVm.setSenderPostalCodeText(newText)
        },
        maxLength = 10,
        acceptOnlyDigits = true,
        keyboardType = KeyboardType.Decimal
    ),

    CustomerUiInfo(
        title = context.getString(R.string.telephone),
        text = createConVm.senderTelephone.value,
        onValueChange = { newText ->
            createConVm.setSenderTelephoneText(newText)
        },
        maxLength = 12,
        keyboardType = KeyboardType.Phone,
    ),

    CustomerUiInfo(
        title = context.getString(R.string.mobile),
        text = createConVm.senderMobile.value,
        onValueChange = { newText ->
            createConVm.setSenderMobileText(newText)
        },
        isMandatory = true,
        maxLength = 11,
        keyboardType = KeyboardType.Phone,
        fillMaxWidth = false
    ),

    CustomerUiInfo(
        title = context.getString(R.string.Email),
        text = createConVm.senderEmail.value,
        onValueChange = { newText ->
            createConVm.setSenderEmailText(newText)
        },
        maxLength = 20,
        keyboardType = KeyboardType.Email,
        imeAction = ImeAction.Done,
    )
)
