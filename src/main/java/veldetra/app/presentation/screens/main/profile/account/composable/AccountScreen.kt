/*
 * Shows a read-only account screen built from the view model's current user: a header, four label
 * and value rows, and a QR code made from the username. The header's back action is sent to the
 * view model as an event and does not navigate directly. A launched effect collects the view
 * model's effect stream while the screen is composed. It passes navigation effects to the caller
 * and shows snackbars for ShowSnackBar effects. ProfileField draws each row.
 */
package veldetra.app.presentation.screens.main.profile.account.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import veldetra.app.presentation.screens.main.profile.account.contract.AccountScreenContract
import veldetra.app.presentation.screens.main.profile.account.viewModel.AccountVm
import veldetra.app.presentation.screens.main.profile.util.ProfileScreensHeader

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun AccountScreen(
    accountVm: AccountVm,
    snackBarUtil: SnackBarUtil,
    onNavigate: (AccountScreenContract.Effect.Navigation) -> Unit,
) {
    // The user is read from the current view state, and every row and the QR code below draw from
    // this same value.
    val profileData = accountVm.viewState.value.user

    Surface(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ProfileScreensHeader(stringResource(id = R.string.account)) {
                // Any navigation that follows the back click comes back from the view model
                // through the effect stream handled at the bottom of this screen.
                accountVm.setEvent(AccountScreenContract.Event.OnBackBtnClick)
            }

            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // name
                Spacer(Modifier.height(22.dp))
                // Each row takes its label from the field type and its value from the matching
                // user property.
                ProfileField(ProfileFieldType.NAME, profileData.fullName)

                // mobile
                Spacer(Modifier.height(20.dp))
                ProfileField(ProfileFieldType.MOBILE, profileData.mobile)

                // username
                Spacer(Modifier.height(20.dp))
                ProfileField(ProfileFieldType.USER_NAME, profileData.userName)

                // user code
                Spacer(Modifier.height(20.dp))
                ProfileField(ProfileFieldType.USER_CODE, profileData.userCode)

                // qr code
                Spacer(Modifier.height(20.dp))
                // The result is not remembered, so the bitmap is regenerated each time this block
                // recomposes, from userName with a size argument of 800.
                val bitmap = generateQRCode(profileData.userName, 800)
                Image(bitmap.asImageBitmap(), contentDescription = "")
            }
        }
    }


    // handle navigation and show snackBar with SideEffect
    LaunchedEffect(key1 = "viewModel_SideEffect") {
        // The constant key starts this collection once when the screen enters composition and
        // cancels it when the screen leaves. Recomposition does not restart it. onEach only
        // attaches the handler, and the trailing collect() is what subscribes.
        accountVm.effect.onEach { effect ->
            if (effect is AccountScreenContract.Effect.Navigation) {
                // Navigation is handed to the caller unchanged, and effect types other than these
                // two are ignored.
                onNavigate(effect)
            } else if (effect is AccountScreenContract.Effect.ShowSnackBar) {
                // The snackbar is shown through the shared SnackBarUtil passed into this screen,
                // with the message and type the view model supplied.
                showVeldetraSnackBar(
                    snackBarUtil,
                    message = effect.message,
                    snackBarType = effect.snackBarType
                )
            }
        }.collect()
    }
}


/**
 * Draws one full-width rounded row with the field's title at the start and its value at the end.
 */
@Composable
private fun ProfileField(type: ProfileFieldType, message: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MyColors.consignmentHeaderColor, RoundedCornerShape(4.dp))
            .padding(17.dp)
    ) {
        // A single style is built here so the title and the value look the same.
        val textStyle = regularTextStyle.copy(color = MyColors.addressContent, fontSize = 14.sp)
        // The title text comes from the string resource id carried by the field type.
        VeldetraText(
            Modifier.align(Alignment.CenterStart),
            text = stringResource(id = type.fieldTitleStringResource),
            style = textStyle
        )

        VeldetraText(
            Modifier.align(Alignment.CenterEnd),
            text = message,
            style = textStyle
        )
    }
}
