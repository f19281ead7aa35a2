/*
 * Builds the phone-number login screen in Compose from a view model's state, its phone text and a
 * flow of one-off effects. Typing updates the view model's text. The button and the keyboard Done
 * action send a SubmitPhoneNumber event only when isPhoneNumberValidForSignup accepts that text.
 * One LaunchedEffect is keyed on the current state: it hides the keyboard while loading and sends
 * error or OTP messages to a locally remembered SnackbarHostState. A second effect collects the
 * view model's effects for the whole time the screen is composed, forwarding navigation to the
 * caller and snackbars to SnackBarUtil.
 */
package veldetra.app.presentation.screens.login.phoneNumber

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.components.VeldetraTextField
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import veldetra.app.presentation.screens.login.utility.isPhoneNumberValidForSignup

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The screen does not navigate by itself. Navigation effects from the view model go to
 * onNavigationRequested, so the caller decides where each one leads.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
fun PhoneNumberLoginEntryScreen(
    phoneNumberEntryVm: PhoneNumberEntryVM,
    snackBarUtil: SnackBarUtil,
    onNavigationRequested: (PhoneNumberEntryContract.Effect.Navigation) -> Unit,
) {
    // state.value is read both for the button's loading flag and as the key of the state effect
    // below, so each new state value both recomposes the button and restarts that effect.
    val state = phoneNumberEntryVm.viewState


    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VeldetraIcon(
            drawable = R.drawable.app_logo,
            modifier = Modifier
                .width(190.dp)
                .height(240.dp),
        )

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Prompt message above the phone number field
            VeldetraText(
                modifier = Modifier.align(Alignment.Start),
                text = stringResource(R.string.phoneNumberEntryMessage),
                style = regularTextStyle.copy(fontSize = 14.sp)
            )

            Spacer(modifier = Modifier.size(20.dp))

            // Input is capped at 11 characters. The keyboard Done action submits the current text
            // only when it passes the same validity check that guards the button.
            VeldetraTextField(
                modifier = Modifier.fillMaxWidth(),
                textState = phoneNumberEntryVm.phoneNumber.value,
                textSize = 16.sp,
                maxLength = 11,
                textDirection = TextDirection.Rtl,
                onValueChange = { phoneNumberEntryVm.setPhoneNumberText(it) },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (isPhoneNumberValidForSignup(phoneNumberEntryVm.phoneNumber.value)) {
                            // The event carries the same text that was just validated, not a copy
                            // taken earlier.
                            phoneNumberEntryVm.setEvent(
                                PhoneNumberEntryContract.Event.SubmitPhoneNumber(
                                    phoneNumberEntryVm.phoneNumber.value
                                )
                            )
                        }
                    }
                ),
            )

            Spacer(modifier = Modifier.size(20.dp))


            // This is recomputed on every composition from the current text, so the button's alpha
            // and its click guard always agree. For example, an invalid number gives alpha 0.6,
            // and a click then sends nothing.
            val isAValidPhoneNumber =
                isPhoneNumberValidForSignup(phoneNumberEntryVm.phoneNumber.value)

            VeldetraButton(
                modifier = Modifier
                    .alpha(if (isAValidPhoneNumber) 1f else 0.6f)
                    .fillMaxWidth(),
                onClick = {
                    if (isAValidPhoneNumber) {
                        // The button stays clickable while the number is invalid, so this check is
                        // the only thing that blocks submission.
                        phoneNumberEntryVm.setEvent(
                            PhoneNumberEntryContract.Event.SubmitPhoneNumber(
                                phoneNumberEntryVm.phoneNumber.value
                            )
                        )
                    }
                },
                text = stringResource(R.string.sendMobileOTPButton),
                loading = state.value.isLoading
            )

            Spacer(modifier = Modifier.height(20.dp))

            // This sends only an event, and any resulting navigation is left to the view model.
            TextButton(
                onClick = {
                    phoneNumberEntryVm.setEvent(PhoneNumberEntryContract.Event.OnUserNameLoginButtonClick)
                },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
            ) {
                VeldetraText(
                    text = stringResource(R.string.loginWithUserNameButton),
                    style = regularTextStyle.copy(
                        color = MaterialTheme.colorScheme.primary, fontSize = 16.sp
                    )
                )
            }
        }

        // showSnackbar suspends until the snackbar is dismissed. Launching it in this
        // composition-scoped scope lets the effect body finish at once, and a restart of the
        // effect on a new state does not cancel a snackbar already shown.
        val coroutineScope = rememberCoroutineScope()
        val snackbarHostState = remember { SnackbarHostState() }
        val keyboardController = LocalSoftwareKeyboardController.current
        // This is set to match each message just before it is queued: Error for state errors and
        // Success for OTP messages.
        val snackBarType = remember { mutableStateOf(SnackBarType.Error) }

        // The effect reruns only when the state changes to an unequal value. For example, moving
        // from {isLoading=true} to {error="x"} first hides the keyboard, then on the next run
        // queues "x". Emitting an equal state again shows nothing new.
        LaunchedEffect(state.value) {
            if (state.value.isLoading) {
                keyboardController?.hide()
            }
            // An empty error string means there is no error.
            if (state.value.error.isNotEmpty()) {
                snackBarType.value = SnackBarType.Error
                coroutineScope.launch {
                    snackbarHostState.showSnackbar(state.value.error)
                }
            }
            // If a state has both an error and an otp, both messages are queued. The type ends up
            // as Success because it is assigned last.
            state.value.otp?.let {
                snackBarType.value = SnackBarType.Success
                coroutineScope.launch {
                    snackbarHostState.showSnackbar(it.message)
                }
            }
        }
    }

    // The constant key means this starts once when the screen enters composition and is never
    // restarted by recomposition. collect() suspends until the screen leaves composition, which
    // cancels it.
    LaunchedEffect("viewModel_SideEffect") {
        phoneNumberEntryVm.effect.onEach { effect: PhoneNumberEntryContract.Effect ->
            when (effect) {
                is PhoneNumberEntryContract.Effect.Navigation -> {
                    onNavigationRequested(effect)
                }

                is PhoneNumberEntryContract.Effect.ShowSnackBar -> {
                    // The effect's message, type, action label and click handler are passed
                    // through unchanged. This uses the shared SnackBarUtil, not the local host
                    // state above.
                    snackBarUtil.showVeldetraSnackBar(
                        effect.message,
                        effect.snackBarType,
                        effect.actionLabel,
                        effect.onActionClick
                    )
                }
            }
        }.collect()
    }
}
