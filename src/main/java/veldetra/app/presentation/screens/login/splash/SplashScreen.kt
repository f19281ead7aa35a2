/*
 * Renders the splash screen: a logo, a spinner while loading, a version label pinned to the bottom
 * and an update dialog the user cannot dismiss. The composable reads SplashScreenVM's viewState
 * for the loading flag and version text. In one LaunchedEffect it collects the view model's effect
 * flow and routes each effect. Navigation goes to the caller's callback and snackbar requests go
 * to SnackBarUtil. The upgrade effect turns on a local flag that shows the dialog, and nothing
 * here turns that flag off again. The dialog's button hands the click to SplashUpgradeClick with
 * the same view model.
 */
package veldetra.app.presentation.screens.login.splash

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun SplashScreen(
    splashScreenVm: SplashScreenVM,
    snackBarUtil: SnackBarUtil,
    onNavigationRequested: (SplashScreenContract.Effect.Navigation) -> Unit,
) {
    // The same state object is read through .value further down, once for isLoading and once for
    // versionCode.
    val viewState = splashScreenVm.viewState
    // The flag is remembered, so it survives recomposition but starts again at false whenever
    // SplashScreen re-enters composition. The dialog therefore stays hidden until a
    // NeedToUpgradeVersion effect arrives.
    val showUpdateVersionDialog = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The column holds the logo, the spinner and the dialog call, while the version text is
        // placed separately in the Box below.
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VeldetraIcon(
                id = R.drawable.app_logo,
                modifier = Modifier
                    .padding(bottom = 50.dp)
                    .width(250.dp)
                    .height(325.dp)
            )
            // The spinner appears under the logo only while the view model reports isLoading as
            // true and disappears once that turns false.
            if (viewState.value.isLoading) {
                CircularProgressIndicator()
            }
            if (showUpdateVersionDialog.value) {
                // The update dialog cannot be dismissed by the user.
                Dialog(
                    onDismissRequest = {},
                    properties = DialogProperties(
                        dismissOnBackPress = false,
                        dismissOnClickOutside = false
                    )
                ) {
                    // The dialog content is a white card with small rounded corners, inset 25dp
                    // from each side of the dialog window.
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 25.dp),
                        shape = RoundedCornerShape(4.dp),
                        color = Color.White
                    ) {

                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 25.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Spacer(Modifier.height(15.dp))
                            VeldetraIcon(
                                id = R.drawable.ic_shuttle,
                                modifier = Modifier.size(64.dp),
                                color = MaterialTheme.colorScheme.primary
                            )
                            Spacer(Modifier.height(19.dp))
                            VeldetraText(
                                modifier = Modifier.align(Alignment.Start),
                                text = stringResource(R.string.newAppVersionTitle),
                                style = boldTextStyle.copy(
                                    color = MaterialTheme.colorScheme.primary,
                                    fontSize = 13.sp
                                )
                            )
                            Spacer(Modifier.height(8.dp))
                            VeldetraText(
                                text = stringResource(R.string.newAppVersionMessage),
                                style = mediumTextStyle.copy(
                                    fontSize = 13.sp
                                ),
                                textAlign = TextAlign.Start
                            )
                            Spacer(Modifier.height(16.dp))
                            // SplashUpgradeClick(splashScreenVm) is evaluated during composition,
                            // and its return value is passed as the button's click handler.
                            VeldetraButton(modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp), onClick = SplashUpgradeClick(splashScreenVm), text = stringResource(
                                R.string.newAppVersionButton
                            )
                            )
                            Spacer(Modifier.height(15.dp))
                        }
                    }
                }
            }
        }
        // The version text is aligned to the bottom centre of the full-size Box, so it stays at
        // the screen's bottom edge whatever the column above contains.
        val versionCode = viewState.value.versionCode
        VeldetraText(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(bottom = 8.dp),
            text = versionCode,
            textAlign = TextAlign.Center,
            style = mediumTextStyle.copy(
                color = MyColors.textFieldInputColor, fontSize = 16.sp, fontFamily = FontFamily.Monospace
            )
        )
        // The constant key starts this coroutine once when SplashScreen enters composition and
        // does not restart it on recomposition. Leaving composition cancels it and stops the
        // collection of effects.
        LaunchedEffect("viewModel_SideEffect") {
            // onEach followed by collect handles the effects one at a time, in the order the flow
            // emits them.
            splashScreenVm.effect.onEach { effect ->
                when (effect) {
                    is SplashScreenContract.Effect.Navigation -> onNavigationRequested(effect)

                    // This only ever sets the flag to true, so after the first upgrade effect the
                    // dialog stays on screen for the rest of this composition.
                    SplashScreenContract.Effect.NeedToUpgradeVersion -> {
                        showUpdateVersionDialog.value = true
                    }

                    is SplashScreenContract.Effect.ShowSnackBar -> {
                        // With SnackbarDuration.Indefinite the snackbar does not time out and
                        // remains visible until it is dismissed or its action is used.
                        snackBarUtil.showVeldetraSnackBar(
                            message = effect.message,
                            snackBarType = effect.snackBarType,
                            actionLabel = effect.actionLabel,
                            onActionClick = effect.onActionClick,
                            duration = SnackbarDuration.Indefinite
                        )
                    }
                }
            }.collect()
        }
    }
}
