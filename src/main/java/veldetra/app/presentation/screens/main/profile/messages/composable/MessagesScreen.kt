/*
 * Shows a full-screen messages view backed by MessagesVm: a header with a back button, then the
 * message list from the view model's state. User actions reach the view model as events through
 * setEvent. The view model answers through its effect flow, which the screen collects, passing
 * navigation effects to the caller and showing snackbars for the rest. An init event is sent once
 * when the screen first enters composition.
 */
package veldetra.app.presentation.screens.main.profile.messages.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.main.profile.messages.contract.MessagesScreenContract
import veldetra.app.presentation.screens.main.profile.messages.viewmodel.MessagesVm
import veldetra.app.presentation.screens.main.profile.util.ProfileScreensHeader

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun MessagesScreen(
    messagesVm: MessagesVm,
    snackBarUtil: SnackBarUtil,
    onNavigate: (effect: MessagesScreenContract.Effect.Navigation) -> Unit,
) {
    Surface(Modifier.fillMaxSize()) {
        val state = messagesVm.viewState.value
        Column(Modifier.fillMaxSize()) {
            ProfileScreensHeader(
                title = stringResource(R.string.messages),
                onBackBtnClick = {
                    messagesVm.setEvent(MessagesScreenContract.Event.OnBackBtnClick)
                })
            Spacer(Modifier.height(30.dp))
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
            ) {
                MessagesList(state.messageList)
            }
        }
        // The constant key starts this collector once when the screen enters composition and
        // cancels it when the screen leaves; recomposition does not restart it.
        LaunchedEffect(key1 = "viewModel_SideEffect") {
            messagesVm.effect.onEach { effect ->
                when (effect) {
                    is MessagesScreenContract.Effect.Navigation -> {
                        onNavigate(effect)
                    }

                    is MessagesScreenContract.Effect.ShowSnackBar -> {
                        // The message and its snackbar type come straight from the effect, so the
                        // view model controls what is shown.
                        showVeldetraSnackBar(
                            snackBarUtil,
                            effect.message,
                            effect.snackBarType
                        )
                    }
                }
            }.collect()
        }
        // This is a separate effect because collect above keeps suspending while the flow is
        // active, so code placed after it would not run.
        LaunchedEffect(Unit) {
            messagesVm.setEvent(MessagesScreenContract.Event.OnInitScreen)
        }
    }

}
