/*
 * Renders a username-and-password login form in Jetpack Compose, reading field text and loading
 * state from UserNameLoginVm and sending edits and login requests back to it. Each keystroke goes
 * through setUserName or setPassword, and both the login button and the password field's Done key
 * send OnLoginButtonClick through setEvent. A long-running effect collects the view model's effect
 * stream, showing ShowSnackBar effects through snackBarUtil and passing Navigation effects to the
 * caller. A second effect hides the software keyboard while the view state reports loading.
 */
package veldetra.app.presentation.screens.login.username_password

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.VeldetraTextField
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * The caller owns navigation: this screen only forwards Navigation effects through
 * onNavigationRequested and never moves between screens itself.
 */
@Composable
fun UserNameLoginScreen(
    userNameLoginVm: UserNameLoginVm,
    snackBarUtil: SnackBarUtil,
    onNavigationRequested: (navigationEffect: UserNameLoginContract.Effect.Navigation) -> Unit,
) {

    // Read through .value further down, so the button's loading flag and the keyboard effect
    // follow the latest state.
    val viewState = userNameLoginVm.viewState

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        VeldetraIcon(
            drawable = R.drawable.app_logo,
            modifier = Modifier
                .width(190.dp)
                .height(240.dp),
        )

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Taken here so the username field's Next action can move focus to the password field.
            val focusManager = LocalFocusManager.current

            VeldetraText(
                modifier = Modifier.align(Alignment.Start),
                text = stringResource(id = R.string.userName),
                style = regularTextStyle.copy(fontSize = 14.sp),
            )

            Spacer(modifier = Modifier.height(2.dp))

            // The numeric keyboard type means the username is typed on a number pad. Pressing Next
            // moves focus forward instead of submitting.
            VeldetraTextField(
                modifier = Modifier.fillMaxWidth(),
                textState = userNameLoginVm.userName.value,
                onValueChange = {
                    userNameLoginVm.setUserName(it)
                },
                textSize = 14.sp,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                maxLines = 15,
                singleLine = true,
                keyboardActions = KeyboardActions(onNext = {
                    focusManager.moveFocus(FocusDirection.Next)
                }),
                placeholder = {
                    //do nothing
                }
            )

            Spacer(modifier = Modifier.height(8.dp))

            VeldetraText(
                modifier = Modifier.align(Alignment.Start),
                text = stringResource(id = R.string.password),
                style = regularTextStyle.copy(fontSize = 14.sp),
            )

            Spacer(modifier = Modifier.height(2.dp))

            // Visibility is kept in remembered local state rather than in the view model. It
            // starts as false, so the password is masked, and it resets when this composable
            // leaves composition.
            var passwordVisibility by remember { mutableStateOf(false) }
            // The mask is chosen from passwordVisibility on each recomposition. The Done key sends
            // the same login event as the button, and it does so whether or not the button is
            // enabled.
            VeldetraTextField(
                modifier = Modifier.fillMaxWidth(),
                textState = userNameLoginVm.password.value,
                visualTransformation = if (passwordVisibility) VisualTransformation.None else PasswordVisualTransformation(),
                onValueChange = {
                    userNameLoginVm.setPassword(it)
                },
                textSize = 14.sp,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    userNameLoginVm.setEvent(UserNameLoginContract.Event.OnLoginButtonClick)
                }),
                maxLines = 15,
                placeholder = {
                    //do nothing
                },
                trailingIcon = {
                    if (passwordVisibility) {
                        // Shows the "visible" icon while the text is plain, and tapping it masks
                        // the text again. The else branch does the reverse, so each tap flips the
                        // one flag.
                        VeldetraIcon(
                            drawable = R.drawable.visibility_on,
                            modifier = Modifier.clickable {
                                passwordVisibility = false
                            },
                            iconColor = MyColors.textFieldInputColor
                        )
                    } else {
                        VeldetraIcon(
                            drawable = R.drawable.visibility_off,
                            modifier = Modifier.clickable {
                                passwordVisibility = true
                            },
                            iconColor = MyColors.textFieldInputColor
                        )
                    }
                }
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Enabled only when both fields contain non-whitespace text. For example, a username
            // of "  " is blank, so the button stays disabled. The loading flag comes from the view
            // state, not from the field text.
            VeldetraButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = !(userNameLoginVm.userName.value.isBlank() || userNameLoginVm.password.value.isBlank()),
                text = stringResource(R.string.loginButton),
                loading = viewState.value.isLoading,
                onClick = {
                    userNameLoginVm.setEvent(UserNameLoginContract.Event.OnLoginButtonClick)
                },
            )
        }
    }

    // A constant key starts this effect once and keeps it running across recompositions. collect
    // suspends until the screen leaves composition, so effects are handled one at a time, in the
    // order they are emitted.
    LaunchedEffect(key1 = "viewModel_SideEffect") {
        userNameLoginVm.effect.onEach { effect ->
            when (effect) {
                is UserNameLoginContract.Effect.ShowSnackBar -> {
                    snackBarUtil.showVeldetraSnackBar(effect.message, effect.snackBarType)
                }

                is UserNameLoginContract.Effect.Navigation -> {
                    // The whole Navigation effect is passed on unchanged, so the caller decides
                    // where each subtype leads.
                    onNavigationRequested(effect)
                }
            }
        }.collect()
    }

    // The controller can be null, which is why the hide call below is null-safe.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Hide the keyboard while a login request is in progress
    LaunchedEffect(key1 = viewState.value) {
        // Keyed on the whole state value, this reruns on every state change. It only ever hides
        // the keyboard and never shows it again once loading ends.
        if (viewState.value.isLoading)
            keyboardController?.hide()
    }
}
