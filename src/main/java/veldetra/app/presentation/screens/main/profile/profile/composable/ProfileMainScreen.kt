/*
 * Draws the profile screen from ProfileVm's view state and sends user actions back to it as
 * ProfileScreenContract events. A top column stacks an enable switch row, the main user info and
 * the sections list, and the version message sits at the bottom. The view model reacts to these
 * events through its state and through one-shot effects. A LaunchedEffect collects those effects
 * and hands navigation to the caller and snack bars to SnackBarUtil.
 */
package veldetra.app.presentation.screens.main.profile.profile.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraLottie
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.profile.profile.contract.ProfileScreenContract
import veldetra.app.presentation.screens.main.profile.profile.viewModel.ProfileVm
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun ProfileScreen(
    profileVm: ProfileVm,
    snackBarUtil: SnackBarUtil,
    onNavigate: (ProfileScreenContract.Effect.Navigation) -> Unit
) {
    // This snapshot feeds every child below; only the branch condition at the switch row rereads
    // profileVm.viewState.value directly.
    val state = profileVm.viewState.value

    Surface(modifier = Modifier.fillMaxSize()) {
        // SpaceBetween keeps the top column at the top and pushes the version text to the bottom
        // edge.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This fixed 40dp white row shows either the switch or a loading animation, never
                // both.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .background(color = Color.White),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The switch is only drawn when userEnable.loading is false, so EnableSwitch
                    // here always gets isLoading = false; while loading is true, the Lottie
                    // animation takes its place.
                    if (!profileVm.viewState.value.userEnable.loading) {
                        // The switch shows state.userEnable.enable, so a toggle only sends the new
                        // checked value as an event, and the switch shows the new value only once
                        // the state changes.
                        EnableSwitch(
                            isLoading = state.userEnable.loading,
                            onCheckedChange = { profileVm.setEvent(ProfileScreenContract.Event.OnEnableSwitchChanged(it)) },
                            isEnable = state.userEnable.enable
                        )
                    } else {
                        VeldetraLottie(
                            rawJson = R.raw.loading_black_balls,
                            modifier = Modifier
                                .padding(top = 5.dp, start = 5.dp, end = 5.dp)
                                .width(55.dp),
                            speed = 2.5f
                        )
                    }
                }

                // Name, mobile and picture come from state; a chosen image goes back to the view
                // model as OnUploadImage.
                MainInfo(
                    state.fullName,
                    state.mobile,
                    state.profilePicture,
                    onUploadImage = {
                        profileVm.setEvent(ProfileScreenContract.Event.OnUploadImage(it))
                    }
                )

                // Sections gets the whole view model rather than state slices.
                Sections(profileVm)
            }

            // The bottom 4dp padding keeps the centred monospace version text off the screen edge.
            VeldetraText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp, 0.dp, 0.dp, 4.dp),
                text = state.versionMessage,
                style = mediumTextStyle.copy(
                    color = MyColors.textFieldInputColor,
                    fontSize = 16.sp,
                    fontFamily = FontFamily.Monospace,
                ),
                textAlign = TextAlign.Center
            )
        }


        // Collects one-shot effects from the view model for navigation and snack bars
        LaunchedEffect(key1 = "viewModel_SideEffect") {
            // The constant key starts this collection once when the screen enters composition, so
            // recompositions do not restart it; leaving composition cancels it.
            profileVm.effect.onEach { effect ->
                when (effect) {

                    is ProfileScreenContract.Effect.Navigation -> {
                        onNavigate(effect)
                    }

                    is ProfileScreenContract.Effect.ShowSnackBar -> {
                        // Message, type, action label and action are passed through unchanged from
                        // the effect.
                        snackBarUtil.showVeldetraSnackBar(effect.message, effect.type, effect.actionLable, effect.action)
                    }

                }
            }.collect()
        }
    }
}
