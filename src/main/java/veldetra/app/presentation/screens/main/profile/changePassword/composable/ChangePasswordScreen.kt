/*
 * Renders a password-change form whose state lives in ChangePasswordViewModel and whose every user
 * action goes back to it as a ChangePasswordContract event. Each text field shows a value from the
 * view model's state, so typed text appears only once the matching change event has been handled
 * and the state updated. Effects flow the other way: a coroutine collects the view model's effect
 * stream and turns Navigation effects into calls to onNavigate and ShowSnackBar effects into
 * snackbars. Password visibility toggles and the back-press timestamp are kept locally in the
 * composable rather than in the view model.
 */
package veldetra.app.presentation.screens.main.profile.changePassword.composable

import android.util.Log
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.VeldetraTextField
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.profile.changePassword.contract.ChangePasswordContract
import veldetra.app.presentation.screens.main.profile.changePassword.viewmodel.ChangePasswordViewModel
import veldetra.app.presentation.screens.main.profile.util.ProfileScreensHeader
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Takes one snapshot of the view state per composition and builds the header, three password
 * fields and a submit button from it; all navigation goes through the onNavigate callback rather
 * than being done here.
 */
@Composable
fun ChangePasswordScreen(
    changePasswordVm: ChangePasswordViewModel,
    snackBarUtil: SnackBarUtil,
    onNavigate: (ChangePasswordContract.Effect.Navigation) -> Unit
) {
    Surface(Modifier.fillMaxSize()) {
        //<editor-fold desc="UiActions">
        val viewState = changePasswordVm.viewState.value
        // The keyboard controller may be null, which is why the Done action below calls hide()
        // through a safe call.
        val keyboardController = LocalSoftwareKeyboardController.current
        // Used by the Next IME action so focus moves from current password to new password to
        // confirm password.
        val focusManager = LocalFocusManager.current
        //</editor-fold>

        //<editor-fold desc="UI">
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header's back button sends OnBackBtnClick at once, without the two-press
            // confirmation that the system back handler at the end of this screen requires.
            ProfileScreensHeader(
                title = stringResource(R.string.changePassword),
                onBackBtnClick = {changePasswordVm.setEvent(ChangePasswordContract.Event.OnBackBtnClick)}
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(40.dp))
                // Starts false, so the field opens masked; remember keeps the flag across
                // recompositions but not after the screen leaves composition.
                val showOldPassword = remember { mutableStateOf(false) }
                VeldetraText(text = stringResource(R.string.currentPassword), style = mediumTextStyle.copy(Color.Black))
                // A CharRange from space through tilde, the printable ASCII characters; membership
                // is a simple range comparison on each character.
                val validList = remember { ' '..'~' }
                Spacer(modifier = Modifier.height(8.dp))
                // Characters outside validList are dropped before the event is sent, so typing
                // "pässwörd1" stores "psswrd1"; only this field filters its input.
                VeldetraTextField(
                    modifier = Modifier.fillMaxWidth(),
                    textState = viewState.oldPassword,
                    onValueChange = {
                        changePasswordVm.setEvent(
                            ChangePasswordContract.Event.OldPasswordChange(
                                pass = it.filter { it in validList },
                            )
                        )
                    },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Next) }
                    ),
                    trailingIcon = {
                        if (showOldPassword.value)
                            VeldetraIcon(
                                iconId = R.drawable.visibility_on,
                                modifier = Modifier.clickable {
                                    // Tapping the visible-state icon masks the text again, because
                                    // visualTransformation below switches back to
                                    // PasswordVisualTransformation when the flag is false.
                                    showOldPassword.value = false
                                },
                                tint = MyColors.textFieldInputColor
                            )
                        else VeldetraIcon(
                            iconId = R.drawable.visibility_off,
                            modifier = Modifier.clickable {
                                showOldPassword.value = true
                            },
                            tint = MyColors.textFieldInputColor
                        )
                    },
                    visualTransformation = if (showOldPassword.value)
                        VisualTransformation.None
                    else
                        PasswordVisualTransformation(),
                )
                Spacer(modifier = Modifier.height(16.dp))

                VeldetraText(text = stringResource(R.string.newPassword), style = mediumTextStyle.copy(Color.Black))
                Spacer(modifier = Modifier.height(8.dp))
                // Separate flag per field, so revealing one password does not reveal the others.
                val showNewPassword = remember { mutableStateOf(false) }
                // The new-password value is passed to the view model unchanged, with no character
                // filtering.
                VeldetraTextField(
                    modifier = Modifier.fillMaxWidth(),
                    textState = viewState.newPassword,
                    onValueChange = {
                        changePasswordVm.setEvent(
                            ChangePasswordContract.Event.NewPasswordChange(
                                pass = it,
                            )
                        )
                    },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Next) }
                    ),
                    trailingIcon = {
                        if (showNewPassword.value)
                            VeldetraIcon(
                                iconId = R.drawable.visibility_on,
                                modifier = Modifier.clickable {
                                    showNewPassword.value = false
                                },
                                tint = MyColors.textFieldInputColor
                            )
                        else VeldetraIcon(
                            iconId = R.drawable.visibility_off,
                            modifier = Modifier.clickable {
                                showNewPassword.value = true
                            },
                            tint = MyColors.textFieldInputColor
                        )
                    },
                    visualTransformation = if (showNewPassword.value)
                        VisualTransformation.None
                    else
                        PasswordVisualTransformation(),
                )

                Spacer(modifier = Modifier.height(16.dp))

                VeldetraText(text = stringResource(R.string.confirmPassword), style = mediumTextStyle.copy(Color.Black))

                Spacer(modifier = Modifier.height(8.dp))

                // Like the other two toggles, this is local UI state and resets to hidden whenever
                // the screen is recreated.
                val showConfirmPassword = remember { mutableStateOf(false) }
                // The confirm field uses ImeAction.Done, so pressing it hides the keyboard; it
                // does not submit the form.
                VeldetraTextField(
                    modifier = Modifier.fillMaxWidth(),
                    textState = viewState.confirmNewPassword,
                    onValueChange = {
                        changePasswordVm.setEvent(
                            ChangePasswordContract.Event.ConfirmPasswordChange(
                                pass = it,
                            )
                        )
                    },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = { keyboardController?.hide() }
                    ),
                    trailingIcon = {
                        if (showConfirmPassword.value)
                            VeldetraIcon(
                                iconId = R.drawable.visibility_on,
                                modifier = Modifier.clickable {
                                    showConfirmPassword.value = false
                                },
                                tint = MyColors.textFieldInputColor
                            )
                        else VeldetraIcon(
                            iconId = R.drawable.visibility_off,
                            modifier = Modifier.clickable {
                                showConfirmPassword.value = true
                            },
                            tint = MyColors.textFieldInputColor
                        )
                    },
                    visualTransformation = if (showConfirmPassword.value)
                        VisualTransformation.None
                    else
                        PasswordVisualTransformation(),
                )

                Spacer(modifier = Modifier.height(80.dp))

                // Each field needs at least six characters: with old "abcdef", new "ghijkl" and
                // confirm "ghijk" (five), the button stays disabled; only lengths are compared
                // here, not whether new and confirm match.
                val enableBtn = viewState.oldPassword.length > 5 &&
                        viewState.newPassword.length > 5 &&
                        viewState.confirmNewPassword.length > 5

                // The loading flag comes from the view state, so the view model decides when the
                // button shows progress after OnSubmitBtnClick.
                VeldetraButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        changePasswordVm.setEvent(ChangePasswordContract.Event.OnSubmitBtnClick)
                    },
                    text = stringResource(R.string.submitBtn),
                    loading = viewState.loading,
                    enabled = enableBtn
                )
            }
        }
        //</editor-fold>

        //<editor-fold desc="SideEffect">
        LaunchedEffect("viewModel_SideEffect") {
            // The constant key means this coroutine starts once when the screen enters
            // composition, is not restarted on recomposition, and is cancelled when the screen
            // leaves; collect() suspends for that whole time.
            changePasswordVm.effect.onEach {
                // Only Navigation and ShowSnackBar effects are handled, and each one is acted on
                // as soon as it is emitted.
                when (it) {
                    is ChangePasswordContract.Effect.Navigation -> {
                        onNavigate(it)
                    }
                    is ChangePasswordContract.Effect.ShowSnackBar -> {
                        showVeldetraSnackBar(snackBarUtil, it.message, it.snackBarType)
                    }
                }
            }.collect()
        }
        //</editor-fold>

        //<editor-fold desc="BackHandler">
        val lastBackBtnPressedTimeStamp = remember { mutableStateOf(0L) }
        // Context is read here so the toast text can be loaded once and the toast shown from the
        // back handler's non-composable lambda.
        val context = LocalContext.current
        // The string is looked up a single time and reused for every toast.
        val exitOfScreenToastMessage = remember { context.getString(R.string.ExitOfScreenToastMessage) }
        // Implements press-back-twice-to-leave using lastBackBtnPressedTimeStamp, which starts at
        // 0, so the first press always lands in the else branch and only shows the toast.
        BackHandler {
            // The test is true when the previous press was under 2000 ms ago: with a stored 10000
            // and now 11500, 10000 - 11500 = -1500 > -2000, so the screen exits; with now 12500
            // the difference is -2500 and it does not.
            if ((lastBackBtnPressedTimeStamp.value - System.currentTimeMillis() > -2000)) {
                // Debug logging of the current and stored timestamps when the second press is
                // accepted.
                Log.d("testBack", System.currentTimeMillis().toString())
                Log.d("testBack", lastBackBtnPressedTimeStamp.value.toString())
                // Leaving goes through the same event as the header's back button, so the view
                // model decides where to navigate.
                changePasswordVm.setEvent(ChangePasswordContract.Event.OnBackBtnClick)
            } else {
                // A press outside the window starts a new 2000 ms window from now, so an old first
                // press never counts toward a later exit.
                lastBackBtnPressedTimeStamp.value = System.currentTimeMillis()
                // LENGTH_SHORT tells the user that a second back press will leave the screen.
                Toast.makeText(
                    context,
                    exitOfScreenToastMessage,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        //</editor-fold>
    }
}
