/*
 * Renders a customer-support form with a subject field, a message field, and cancel and send
 * buttons, all driven by SupportVm. Each user action becomes a SupportScreenContract event passed
 * to setEvent, and the screen redraws from the view model's viewState. One-off effects from the
 * view model's effect flow are collected for as long as the screen is shown. Navigation effects go
 * to the caller's onNavigateRequest, and snackbar effects go to showVeldetraSnackBar. The system
 * back key is intercepted so that leaving needs two presses close together.
 */
package veldetra.app.presentation.screens.main.profile.support.composable

import android.util.Log
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.VeldetraTextField
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.main.profile.support.contract.SupportScreenContract
import veldetra.app.presentation.screens.main.profile.support.viewModel.SupportVm
import veldetra.app.presentation.screens.main.profile.util.ProfileScreensHeader
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomerSupportScreen(
    supportVm: SupportVm,
    snackBarUtil: SnackBarUtil,
    onNavigateRequest: (SupportScreenContract.Effect.Navigation) -> Unit
) {
    // Every field and button below reads this one snapshot, so the inputs, the loading state and
    // the send button's enabled flag always come from the same view-model state.
    val uiState = supportVm.viewState.value
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The header's back arrow sends OnBackBtnClick straight away. This is the same event a
            // confirmed double back press sends further down.
            ProfileScreensHeader(title = stringResource(R.string.customer_support)) {
                supportVm.setEvent(SupportScreenContract.Event.OnBackBtnClick)
            }
            // SpaceBetween keeps the two inputs at the top and pushes the button row to the bottom
            // of the free space.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Column(){
                    // The field shows only what the view model stores, because each edit goes back
                    // through OnSubjectTextChange before the next state arrives. The 35-character
                    // cap is handed to VeldetraTextField.
                    VeldetraTextField(
                        modifier = Modifier.fillMaxWidth(),
                        textState = uiState.subject,
                        onValueChange = { supportVm.setEvent(SupportScreenContract.Event.OnSubjectTextChange(it)) },
                        hint = stringResource(R.string.messageSubject),
                        maxLength = 35,
                        textAlign = TextAlign.Start,
                        colors = TextFieldDefaults.colors(
                            focusedIndicatorColor = MaterialTheme.colorScheme.primary,
                            unfocusedIndicatorColor = MyColors.consignmentHeaderColor,
                            unfocusedPlaceholderColor = MyColors.textFieldInputColor,
                            unfocusedContainerColor = Color.White,
                            focusedContainerColor = Color.White
                        ),
                        shape = RoundedCornerShape(4.dp)
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    VeldetraText(
                        text = stringResource(R.string.enterMessageText),
                        style = boldTextStyle
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The message box has a fixed 250 dp height, shows up to 8 lines and is capped
                    // at 500 characters. Its edits go through OnMessageTextChange in the same way
                    // as the subject's.
                    VeldetraTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(250.dp),
                        textState = uiState.message,
                        onValueChange = { supportVm.setEvent(SupportScreenContract.Event.OnMessageTextChange(it)) },
                        maxLength = 500,
                        maxLines = 8,
                        textAlign = TextAlign.Start,
                        colors = TextFieldDefaults.colors(
                            focusedIndicatorColor = MaterialTheme.colorScheme.primary,
                            unfocusedIndicatorColor = MyColors.subjectBorderColor,
                            unfocusedPlaceholderColor = MyColors.textFieldInputColor,
                            unfocusedContainerColor = MyColors.consignmentHeaderColor,
                            focusedContainerColor = MyColors.consignmentHeaderColor
                        )
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The cancel button is left out while a request is loading. The send button's
                    // weight of 1f then lets it fill the whole row.
                    if (!uiState.loading) {
                        VeldetraButton(
                            modifier = Modifier
                                .weight(1f),
                            buttonContainerColor = Color.White,
                            onClick = { supportVm.setEvent(SupportScreenContract.Event.OnCancelBtnClick) },
                            text = stringResource(R.string.cancel),
                            textColor = MyColors.consignmentHeaderTextColor,
                            border = BorderStroke(width = 1.dp, color = MyColors.addressTitle),
                        )
                    }

                    // Sending is allowed only when both texts are non-empty. For example, subject
                    // "Hi" with an empty message keeps the button disabled, but a message made
                    // only of spaces counts as non-empty.
                    VeldetraButton(
                        modifier = Modifier
                            .weight(1f),
                        buttonContainerColor = Color.Black,
                        onClick = { supportVm.setEvent(SupportScreenContract.Event.OnSubmitBtnClick) },
                        text = stringResource(R.string.send),
                        textColor = Color.White,
                        loading = uiState.loading,
                        enabled = uiState.subject.isNotEmpty() && uiState.message.isNotEmpty()
                    )
                }
            }
        }
        // The key is a constant, so collection starts once when this enters composition and is not
        // restarted by recompositions. It is cancelled when the screen leaves composition.
        LaunchedEffect(key1 = "viewModel_SideEffect") {
            // Only Navigation and ShowSnackBar effects are handled, and any other effect type is
            // passed over. collect() suspends here for the whole life of the effect.
            supportVm.effect.onEach { effect ->
                if (effect is SupportScreenContract.Effect.Navigation)
                    onNavigateRequest(effect)
                else if (effect is SupportScreenContract.Effect.ShowSnackBar) {
                    showVeldetraSnackBar(
                        snackBarUtil,
                        effect.message,
                        effect.snackBarType
                    )
                }
            }.collect()
        }
    }
    // remember keeps the last back-press time across recompositions. The starting value is 0.
    val lastBackBtnPressedTimeStamp  = remember { mutableStateOf(0L) }
    val context = LocalContext.current
    // The toast text is looked up once and reused on every first press.
    val exitMessage = remember {
        context.getString(R.string.ExitOfScreenToastMessage)
    }
    // A second back press within two seconds leaves the screen; otherwise only a hint is shown
    BackHandler {
        // The stored time starts at zero, so the first press shows the hint. Example: last stored
        // time 10_000 ms, press at 11_500 ms gives 12_000 > 11_500, so the back event is sent.
        if (lastBackBtnPressedTimeStamp.value + 2000L > System.currentTimeMillis()) {
            // Both logged values show how far apart the two presses were.
            Log.d("testBack", System.currentTimeMillis().toString())
            Log.d("testBack", lastBackBtnPressedTimeStamp.value.toString())
            // The stored time is not reset here. Leaving the screen is left to the view model's
            // handling of the back event.
            supportVm.setEvent(SupportScreenContract.Event.OnBackBtnClick)
        }
        else {
            // Storing this press time opens a 2000 ms window in which a second press counts as
            // confirmation.
            lastBackBtnPressedTimeStamp.value =  System.currentTimeMillis()
            Toast.makeText(context,exitMessage,Toast.LENGTH_SHORT).show()
        }
    }
}
