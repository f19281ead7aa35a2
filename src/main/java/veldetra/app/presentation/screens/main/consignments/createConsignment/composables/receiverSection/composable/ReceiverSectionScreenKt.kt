/*
 * Renders the receiver step of consignment creation as a Compose form bound to CreateConVm: three
 * dropdowns for customer, state and city, then a column of text fields built from getFieldsUiData.
 * Each field reads its value from the view model's state and writes back through a setter, while
 * user actions go out as ReceiverSectionScreenContract events through setEvent. The chosen state
 * limits the city dropdown, and the mobile field carries a search icon that opens a consignee
 * search dialog. Navigation runs the other way: an effect collector started once forwards only
 * navigation effects from the view model to the caller.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.receiverSection.composable

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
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
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.VeldetraExposedDropDownMenuBox
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.CreateConScreensBase
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.CustomerUiInfo
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.InputField
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.SearchMobileDialog
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.takeFirstFiveElementsWithPredicate
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.receiverSection.contract.ReceiverSectionScreenContract
import veldetra.app.presentation.util.string.containsOnlyDigits
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Screen entry point; the caller owns navigation and receives only NavigationEffect values, so any
 * other effect type emitted by the view model is ignored here.
 */
@Composable
fun ReceiverSectionScreen(
    createConVm: CreateConVm,
    onNavigationRequest: (ReceiverSectionScreenContract.Effect.NavigationEffect) -> Unit,
) {
    // The shared base supplies the title, back and submit buttons; submit is enabled only while
    // isReceiverScreenMandatoryDataFilled is true, the same flag checked by the keyboard Done
    // action below.
    CreateConScreensBase(
        titleStringId = R.string.receiverInformationTitle,
        screenContent = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Dialog visibility lives only in this composition and is not kept in the view
                // model, so the dialog's open state is local to the screen.
                var showSearchMobileDialog = remember {
                    mutableStateOf(false)
                }
                if (showSearchMobileDialog.value) {
                    // The effect is inside the if, so it leaves composition when the dialog
                    // closes; each reopening starts it again and sends OnOpenMobileDialog once per
                    // opening, not once per recomposition.
                    LaunchedEffect(key1 = Unit, block = {
                        createConVm.setEvent(ReceiverSectionScreenContract.Event.OnOpenMobileDialog)
                    })
                    // Loading flag and consignee list come straight from the view model, so
                    // results of an OnSearchMobile event show up on the next recomposition;
                    // dismissing only clears the local flag and sends no event.
                    SearchMobileDialog(
                        consigneesLoading = createConVm.receiverConsigneesLoading.value,
                        consigneesList = createConVm.receiverConsignees,
                        onDismiss = {
                            showSearchMobileDialog.value = false
                        }, onSubmitSearch = {
                            createConVm.setEvent(ReceiverSectionScreenContract.Event.OnSearchMobile(it))
                        },
                        onConsigneeSelect = {
                            createConVm.setEvent(ReceiverSectionScreenContract.Event.OnSelectConsignee(it))
                        }
                    )
                }
                val listCustomerItemUserName: (CustomerModel) -> String = { it.userName }
                val listCustomerItemCompanyName: (CustomerModel) -> String = { it.companyName }
                // Customer picker that chooses the search field by input shape: an all-digit query
                // such as "0912" matches against userName, anything else such as "Acme" against
                // companyName. Selection stores the customer, and OnCustomerSelect is sent only
                // for a non-null choice; the box shows "company - user" or an empty string when
                // none is set.
                VeldetraExposedDropDownMenuBox(
                    titleText = stringResource(R.string.customer),
                    false,
                    filteredListOptions = {
                        if (it.containsOnlyDigits()) {
                            // The lambda's outer it is the typed query, the inner item is a
                            // candidate customer; matching uses String.contains with its default
                            // case-sensitive comparison.
                            createConVm.customersList.takeFirstFiveElementsWithPredicate { item ->
                                item.userName.contains(it)
                            }

                        } else
                            createConVm.customersList.takeFirstFiveElementsWithPredicate { item ->
                                item.companyName.contains(it)
                            }
                    },
                    listItemText = {
                        it.companyName + " - " + it.userName
                    },
                    inputText = createConVm.receiverCustomer.value?.let { it.companyName + " - " + it.userName }
                        ?: "",
                    onItemSelected = {
                        createConVm.setReceiverCustomer(it)
                        it?.let { createConVm.setEvent(ReceiverSectionScreenContract.Event.OnCustomerSelect(it)) }
                    }
                )
                Spacer(modifier = Modifier.height(8.dp))
                // State picker filtered by substring of the state name; together with the city
                // reset below it keeps the chosen city consistent with the chosen state.
                VeldetraExposedDropDownMenuBox(
                    titleText = stringResource(R.string.state),
                    filteredListOptions = {
                        createConVm.statesList.takeFirstFiveElementsWithPredicate { item ->
                            item.name.contains(it)
                        }
                    },
                    listItemText = { it.name },
                    inputText = createConVm.receiverState.value?.name ?: "",
                    onItemSelected = {
                        createConVm.setReceiverState(it)
                        // Drop the selected city if it does not belong to the newly selected state
                        createConVm.receiverCity.value?.let { city ->
                            if (it == null || city.stateNo != it.no) createConVm.setReceiverCity(null)
                        }
                    }
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Rebuilt on every recomposition from the full city list, keeping cities whose
                // stateNo equals the chosen state's no. With no state the comparison is against
                // null, so only cities with a null stateNo could pass, and the dropdown below is
                // disabled then anyway.
                val citiesOfSpecifiedState = createConVm.citiesList.filterTo(ArrayList()) {
                    createConVm.receiverState.value?.no == it.stateNo
                }
                // Disabled until a state is chosen, so a city can only be picked from the current
                // state's cities.
                VeldetraExposedDropDownMenuBox(
                    titleText = stringResource(R.string.city),
                    filteredListOptions = {
                        citiesOfSpecifiedState.takeFirstFiveElementsWithPredicate { item ->
                            item.name.contains(it)
                        }
                    },
                    listItemText = { it.name },
                    inputText = createConVm.receiverCity.value?.name ?: "",
                    onItemSelected = {
                        createConVm.setReceiverCity(it)
                    },
                    enabled = createConVm.receiverState.value != null
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The focus manager drives the Next action between fields, and the keyboard
                // controller may be null, hence the safe call when hiding it.
                val focusManager = LocalFocusManager.current
                val keyboardController = LocalSoftwareKeyboardController.current

                // The context is used only to resolve the mobile title string for comparison with
                // each field's title.
                val context = LocalContext.current

                // Called inside composition each time, so every field reflects the latest view
                // model values; its list order sets both the display order and the keyboard focus
                // order.
                val uiInfo = getFieldsUiData(createConVm = createConVm)
                uiInfo.forEachIndexed { index, item ->
                    InputField(
                        textFieldFillMaxWidth = item.fillMaxWidth,
                        title = item.title,
                        text = item.text,
                        maxLength = item.maxLength,
                        maxLines = item.maxLines,
                        onValueChange = item.onValueChange,
                        isMandatory = item.isMandatory,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = item.keyboardType, imeAction = item.imeAction
                        ), acceptOnlyDigits = item.acceptOnlyDigits,
                        useThousandSeparator = item.useThousandSeparator,
                        keyboardActions = if (index == uiInfo.size - 1) {
                            // Only the last field gets a Done action: it hides the keyboard and
                            // submits just as the submit button would, but only if mandatory data
                            // is already filled, otherwise it does nothing more. Every earlier
                            // field moves focus to the next one.
                            KeyboardActions(onDone = {
                                Log.d("actionTest", "on any called")
                                keyboardController?.hide()
                                if (createConVm.isReceiverScreenMandatoryDataFilled.value) {
                                    createConVm.setEvent(ReceiverSectionScreenContract.Event.OnSubmitBtnClick)
                                }
                            })
                        } else KeyboardActions(onNext = {
                            focusManager.moveFocus(FocusDirection.Next)
                        }),
                        component = if (item.title == context.getString(R.string.mobile)) ({
                            VeldetraIcon(
                                modifier = Modifier
                                    .size(32.dp)
                                    .clickable {
                                        // Setting the flag composes the dialog above, which in
                                        // turn sends OnOpenMobileDialog.
                                        showSearchMobileDialog.value = true
                                    },
                                vector = Icons.Filled.Search,
                                tint = MaterialTheme.colorScheme.primary
                            )
                        }) else null
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        },
        onBackBtnClick = {
            createConVm.setEvent(ReceiverSectionScreenContract.Event.OnBackBtnClick)
        },
        onSubmitBtnClick = {
            createConVm.setEvent(ReceiverSectionScreenContract.Event.OnSubmitBtnClick)
        },
        submitBtnEnable = createConVm.isReceiverScreenMandatoryDataFilled.value
    )
    // Keyed by a constant, so collection starts once when the screen enters composition and runs
    // until it leaves; collect suspends for that whole time.
    LaunchedEffect(key1 = "viewModel_SideEffect", block = {
        createConVm.effect.onEach {
            // Other effect types from the shared view model are dropped here, since the caller
            // only handles navigation.
            if (it is ReceiverSectionScreenContract.Effect.NavigationEffect)
                onNavigationRequest(it)
        }.collect()
    })
}

/**
 * Builds the descriptors for the receiver's free-text fields, each reading a view model state
 * value and writing through the matching setter. Email is last and is the only one with
 * ImeAction.Done, which lines up with the screen attaching the submit-on-Done action to the final
 * index.
 */
@Composable
private fun getFieldsUiData(createConVm: CreateConVm): List<CustomerUiInfo> {
    // Mandatory here are name and mobile, while customer, state and city are chosen on the
    // dropdowns above. Lengths are 10 for national code and postal code, 11 for
    // mobile, 12 for telephone, 20 for email and 120 for the three-line address.
    return listOf(
        CustomerUiInfo(
            title = stringResource(R.string.receiverName),
            text = createConVm.receiverName.value,
            onValueChange = {
                createConVm.setReceiverNameText(it)
            },
            isMandatory = true,
            imeAction = ImeAction.Next,
        ),
        CustomerUiInfo(title = stringResource(R.string.receiverNationalCode),
            text = createConVm.receiverNationalCode.value,
            onValueChange = {
                createConVm.setReceiverNationalCodeText(it)
            },
            isMandatory = false,
            maxLength = 10,
            acceptOnlyDigits = true,
            keyboardType = KeyboardType.Decimal,
        ),
        CustomerUiInfo(title = stringResource(R.string.company),
            text = createConVm.receiverCompany.value,
            onValueChange = {
                createConVm.setReceiverCompanyText(it)
            },
            imeAction = ImeAction.Next,
        ),
        CustomerUiInfo(
            title = stringResource(R.string.address),
            text = createConVm.receiverAddress.value,
            onValueChange = {
                createConVm.setReceiverAddressText(it)
            },
            maxLength = 120,
            maxLines = 3,
            imeAction = ImeAction.Next,
        ),
        CustomerUiInfo(
            title = stringResource(R.string.postalCode),
            text = createConVm.receiverPostalCode.value,
            onValueChange = {
                createConVm.setReceiverPostalCodeText(it)
            },
            maxLength = 10,
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Next
        ),
        CustomerUiInfo(
            title = stringResource(R.string.telephone),
            text = createConVm.receiverTelephone.value,
            onValueChange = {
                createConVm.setReceiverTelephoneText(it)
            },
            maxLength = 12,
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Next,
        ),
        CustomerUiInfo(
            title = stringResource(R.string.mobile),
            text = createConVm.receiverMobile.value,
            onValueChange = {
                createConVm.setReceiverMobileText(it)
            },
            isMandatory = true,
            maxLength = 11,
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Next,
            fillMaxWidth = false,
        ),
        CustomerUiInfo(
            title = stringResource(R.string.Email),
            text = createConVm.receiverEmail.value,
            onValueChange = {
                createConVm.setReceiverEmailText(it)
            },
            maxLength = 20,
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Done,
        ),
    )
}
