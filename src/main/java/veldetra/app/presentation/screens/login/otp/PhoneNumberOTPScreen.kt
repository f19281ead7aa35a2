/*
 * Renders the phone-number OTP screen and sends the code to VerifyOtpVM as a SubmitOtpCode event,
 * either when the fields report completion or when the button is pressed. The entered digits live
 * in the view model's otp state: each keystroke goes through setOtp, and the fields read the value
 * back from there. Two effects tie the screen to the view model. One hides the keyboard while a
 * submission is loading, and the other collects one-off effects for navigation and snack bars.
 */
package veldetra.app.presentation.screens.login.otp

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.OtpFields
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import veldetra.app.presentation.util.string.getPhoneNumberOtpEntryMessage
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * phoneNumber is used twice, in the prompt text and in every SubmitOtpCode event.
 */
@Composable
fun PhoneNumberOTPScreen(
    phoneNumber: String,
    verifyOtpVM: VerifyOtpVM,
    snackBarUtil: SnackBarUtil,
    onNavigationRequested: (VerifyOtpContract.Effect.Navigation) -> Unit
) {
    // Read through .value below, so a change in loading recomposes the button and restarts the
    // keyboard effect.
    val viewState = verifyOtpVM.viewState

    Column(
        modifier = Modifier
            .padding(horizontal = (1 * 16).dp)
            .fillMaxSize(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding comes after the size, so the 240dp height keeps 50dp above and below, leaving
        // 140dp for the drawable.
        VeldetraIcon(
            id = R.drawable.otp_mobile_ic,
            modifier = Modifier
                .width(190.dp)
                .height(120.dp * 2)
                .padding(vertical = 50.dp)

        )

        VeldetraText(
            text = getPhoneNumberOtpEntryMessage(phoneNumber),
            style = regularTextStyle.copy(fontSize = 14.sp)
        )

        Spacer(modifier = Modifier.size(20.dp))

        // Both this callback and the button read verifyOtpVM.otp.value rather than the callback
        // argument, so the code submitted is whatever setOtp last stored.
        OtpFields(
            otp = verifyOtpVM.otp.value,
            onValueChange = { verifyOtpVM.setOtp(it) },
            onOtpCompleted = {
                Log.d("otpComplete", "otp completed with $it")
                verifyOtpVM.setEvent(
                    VerifyOtpContract.Event.SubmitOtpCode(
                        otpCode = verifyOtpVM.otp.value
                        , phoneNumber = phoneNumber
                    )
                )
            }
        )

        Spacer(modifier = Modifier.size(20.dp))

        // The button is enabled only when the stored code is exactly four characters once spaces
        // are removed. For example, "12 4" becomes "124", which is three characters, so it stays
        // disabled.
        VeldetraButton(
            modifier = Modifier.fillMaxWidth(), text =
            stringResource(id = R.string.submit),
            onClick = {
                verifyOtpVM.setEvent(
                    VerifyOtpContract.Event.SubmitOtpCode(
                        otpCode = verifyOtpVM.otp.value
                        , phoneNumber = phoneNumber
                    )
                )
            },
            loading = viewState.value.isLoading,
            enabled = verifyOtpVM.otp.value.replace(" ", "").length == 4
        )
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on the whole state value, so this re-runs on every state change, not only when
    // isLoading flips.
    LaunchedEffect(viewState.value) {
        if (viewState.value.isLoading)
            keyboardController?.hide()
    }

    // The constant key starts the collector once when the screen enters composition and cancels it
    // when the screen leaves. collect() suspends for that whole time.
    LaunchedEffect(key1 = "viewModel_SideEffect") {
        verifyOtpVM
            .effect
            .onEach { effect ->
                when (effect) {
                    is VerifyOtpContract.Effect.Navigation.ToMainScreen -> {
                        // The caller carries out navigation, so this screen never changes
                        // destination itself.
                        onNavigationRequested(effect)
                    }

                    is VerifyOtpContract.Effect.ShowVerifyOtpSnackBarMessage -> {
                        showVeldetraSnackBar(
                            snackBarUtil = snackBarUtil,
                            effect.message, effect.type, effect.btnText, effect.onRetry
                        )
                    }
                }
            }.collect()
    }
}
