/*
 * Builds the service-details step of creating a consignment, where the user picks a service type
 * and payment type and enters the insured value, an optional cash-on-delivery amount and extra
 * costs. Every value is read from and written back to the shared CreateConVm through its setters.
 * ServiceSectionScreen places the content in CreateConScreensBase and forwards back and submit
 * clicks to the view model as events. It also collects the view model's effect flow for as long as
 * the screen is composed, passing navigation effects to the caller and showing snack-bar effects.
 * The only state this file keeps itself is whether the COD checkbox is ticked.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.serviceDetailSection.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.VeldetraExposedDropDownMenuBox
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.CreateConScreensBase
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.FieldTitle
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.FieldsUnit
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.takeFirstFiveElementsWithPredicate
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.InputField
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.serviceDetailSection.PaymentType
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.serviceDetailSection.contract.ServiceSectionScreenContract

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Screen entry point. The submit button's enabled flag is read from view-model state, so the
 * button recomposes as soon as the mandatory-data check changes. Both buttons only send events,
 * and the view model decides what happens next.
 */
@Composable
fun ServiceSectionScreen(
    createConVm: CreateConVm,
    snackBarUtil: SnackBarUtil,
    onNavigationRequest: (navigationEffect: ServiceSectionScreenContract.Effect.NavigationEffect) -> Unit
) {
    CreateConScreensBase(
        titleStringId = R.string.consignmentServiceTitle,
        btnTextStringId = R.string.newConSubmit,
        screenContent = { ScreenMainContent(createConVm) },
        onBackBtnClick = {
            createConVm.setEvent(ServiceSectionScreenContract.Event.OnBackBtnClick)
        },
        onSubmitBtnClick = {
            createConVm.setEvent(ServiceSectionScreenContract.Event.OnSubmitBtnClick)
        },
        submitBtnEnable = createConVm.isServiceScreenMandatoryDataFilled.value
    )

    // The key is a constant, so the collector starts once when the screen enters composition and
    // is cancelled when it leaves. It is not restarted on recomposition.
    LaunchedEffect(key1 = "viewModel_SideEffect") {
        // Effects are handled one at a time in emission order. Effects that are neither navigation
        // nor snack-bar effects are ignored here.
        createConVm.effect.onEach { effect ->
            if (effect is ServiceSectionScreenContract.Effect.NavigationEffect) {
                onNavigationRequest(effect)
            } else if (effect is ServiceSectionScreenContract.Effect.ShowSnackBar) {
                showVeldetraSnackBar(
                    snackBarUtil = snackBarUtil,
                    message = effect.message,
                    snackBarType = effect.snackBarType
                )
            }

        }.collect()
    }
}

/**
 * Lays out the service form top to bottom. Each field's shown value comes from view-model state,
 * and each edit goes straight to the matching setter, so the view model stays the single source of
 * the data.
 */
@Composable
private fun ScreenMainContent(vm: CreateConVm){
    val keyBoard = LocalSoftwareKeyboardController.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {

        // The filtered list is returned from filteredListOptions and is recomputed on each keystroke.
        VeldetraExposedDropDownMenuBox(
            titleText=stringResource(R.string.serviceType),
            inputText = vm.serviceType.value?.name?:"",
            filteredListOptions = {input->
                vm.servicesList.takeFirstFiveElementsWithPredicate {
                    // Kotlin's String.contains without ignoreCase is case-sensitive, so typing
                    // "Exp" does not match a service named "express".
                    it.name.contains(input)
                }
            },
            listItemText = { item ->
                item.name
            },
            onItemSelected = {
                vm.setServiceType(it)
            },
        )

        Spacer(Modifier.height(8.dp))

        FieldTitle(stringResource(R.string.paymentType), true)

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            VeldetraText(
                text = stringResource(PaymentType.BEFORE_DELIVERY.nameStringResId),
                style = boldTextStyle.copy(fontSize = 14.sp)
            )

            // The two checkboxes act like radio buttons. onCheckedChange ignores the new boolean
            // and always sets its own type, so tapping an already-checked box leaves it checked.
            // If paymentType holds neither value, both boxes show unchecked.
            Checkbox(
                checked = vm.paymentType.value == PaymentType.BEFORE_DELIVERY,
                onCheckedChange = {
                    vm.setPaymentType(PaymentType.BEFORE_DELIVERY)
                }
            )

            // Horizontal gap between the two payment options.
            Spacer(Modifier.width(20.dp))


            VeldetraText(
                text = stringResource(PaymentType.AFTER_DELIVERY.nameStringResId),
                style = boldTextStyle.copy(fontSize = 14.sp)
            )

            Checkbox(
                checked = vm.paymentType.value == PaymentType.AFTER_DELIVERY,
                onCheckedChange = {
                    vm.setPaymentType(PaymentType.AFTER_DELIVERY)
                }
            )


        }

        Spacer(Modifier.height(4.dp))

        // Focus manager used by the onNext actions below to move focus to the following field.
        val focusManager = LocalFocusManager.current

        // Insured value is the only mandatory input here and allows 12 digits instead of 8. Its
        // Next action moves focus Down, while the later fields use Next.
        InputField(
            title = stringResource(R.string.insuranceValue),
            maxLength = 12,
            text = vm.parcelValue.value,
            onValueChange = {
                vm.setParcelValue(it)
            },
            isMandatory = true,
            acceptOnlyDigits = true,
            unit = FieldsUnit.RIAL,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    focusManager.moveFocus(FocusDirection.Down)
                }
            ),
        )

        Spacer(Modifier.height(8.dp))

        // COD starts checked when a positive COD value is already set
        val isCod = remember { mutableStateOf(!vm.codValue.value.isEmpty() && vm.codValue.value.toInt() > 0) }

        // isCod is remembered without a key, so its start value is worked out only on first
        // composition. For example, a codValue of "5000" starts it ticked, while "0" or "" starts
        // it unticked. Later changes to codValue do not re-tick or untick the box.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            VeldetraText(
                text = stringResource(R.string.codMessage),
                style = boldTextStyle.copy(fontSize = 14.sp)
            )

            // Unchecking hides the COD field and clears the value stored in vm.codValue.
            Checkbox(
                checked = isCod.value,
                onCheckedChange = {
                    isCod.value = it
                    if (!it) vm.setCodValue("")
                }
            )


        }

        // The COD field exists only while the box is ticked. Because unticking also clears the
        // stored value, a hidden field never keeps an old amount.
        if (isCod.value) {
            // maxLength 8 allows at most 99,999,999, which still fits in an Int, so the toInt call
            // that sets up isCod stays in range for anything typed here.
            InputField(
                title = stringResource(R.string.codValue),
                maxLength = 8,
                text = vm.codValue.value,
                onValueChange = {
                    vm.setCodValue(it)
                },
                acceptOnlyDigits = true,
                unit = FieldsUnit.RIAL,
                    keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        focusManager.moveFocus(FocusDirection.Next)
                    }
                ),
            )
        }

        Spacer(Modifier.height(8.dp))

        // Optional extra cost for delivery outside the destination. Like the fields below, it has
        // no isMandatory flag, takes up to 8 digits and is shown in rials.
        InputField(
            title = stringResource(R.string.outOfDestination),
            maxLength = 8,
            text = vm.outOfDestinationCost.value,
            onValueChange = {
                vm.setOutOfDestinationCost(it)
            },
            acceptOnlyDigits = true,
            unit = FieldsUnit.RIAL,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    focusManager.moveFocus(FocusDirection.Next)
                }
            ),
        )

        Spacer(Modifier.height(8.dp))

        // Optional packing cost, set through setPackingCost with the same digit limit and Next
        // behaviour as the field above.
        InputField(
            title = stringResource(R.string.packing),
            maxLength = 8,
            text = vm.packingCost.value,
            onValueChange = {
                vm.setPackingCost(it)
            },
            acceptOnlyDigits = true,
            unit = FieldsUnit.RIAL,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    focusManager.moveFocus(FocusDirection.Next)
                }
            ),
        )


        Spacer(Modifier.height(8.dp))

        // Last field in the form, so its IME action is Done instead of Next. Pressing Done hides
        // the keyboard and submits only when isServiceScreenMandatoryDataFilled is true, the same
        // check that enables the submit button. The keyboard action therefore cannot submit an
        // incomplete form.
        InputField(
            title = stringResource(R.string.services),
            maxLength = 8,
            text = vm.parcelServicesCost.value,
            onValueChange = {
                vm.setParcelServicesCost(it)
            },
            acceptOnlyDigits = true,
            unit = FieldsUnit.RIAL,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyBoard?.hide()
                    if (vm.isServiceScreenMandatoryDataFilled.value)
                        vm.setEvent(ServiceSectionScreenContract.Event.OnSubmitBtnClick)
                }
            )
        )


        // Bottom spacing after the last field.
        Spacer(Modifier.height(8.dp))


    }
}
