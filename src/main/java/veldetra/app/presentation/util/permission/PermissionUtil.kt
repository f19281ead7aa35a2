/*
 * Shows the supplied content only once one runtime permission is granted, using Accompanist's
 * permission state. AskPermission reads the current status and shows the content when it is
 * granted. When it is denied, it either launches the system request or shows a warning dialog that
 * cannot be dismissed, and whose button opens this app's settings page. A saveable flag chooses
 * between those two outcomes; it starts from the caller's isPermissionRequestedBefore and is set
 * when a request comes back denied. The private dialog composables below are reached only through
 * that warning path.
 */
package veldetra.app.presentation.util.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale

/**
 * manages needed permission for showing the content of the [ContentOnAccessedPermission].
 * if its needed to be requested it will show a dialog asking for permission.
 * if user took action to deny the requesting permission, It will show a warning dialog tht permission not granted.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AskPermission(
    ContentOnAccessedPermission: @Composable () -> Unit,
    isPermissionRequestedBefore: Boolean,
    onDenySelected: () -> Unit,
    permissionType: PermissionType
) {
    // rememberSaveable keeps this flag through recomposition and configuration changes, and it has
    // no key, so a later change to isPermissionRequestedBefore does not reset it; only the
    // denied-result callback changes it afterwards.
    val permissionRequestedBeforeState = rememberSaveable {
        mutableStateOf(
            isPermissionRequestedBefore
        )
    }

    // The callback receives true when the user grants the permission; only a false result notifies
    // the caller and records that a request was already refused.
    val permissionState = rememberPermissionState(permission = permissionType.manifestName,
        onPermissionResult = {
            if (!it) {
                onDenySelected()
                // Setting the flag makes the next Denied composition without a rationale show the
                // warning dialog instead of relaunching the request.
                permissionRequestedBeforeState.value = true
            }
            Log.d("permissionLog", "onPermissionResult called with value : $it")
        })
    // Logging only; the effect reruns whenever the status object changes.
    LaunchedEffect(permissionState.status) {
        Log.d(
            "permissionLog",
            "permissionState status changed to ${permissionState.status} with hashCode ${permissionState.status.hashCode()} "
        )
    }
    LaunchedEffect(isPermissionRequestedBefore) {
        Log.d(
            "permissionLog",
            "isPermissionRequestedBefore is : $isPermissionRequestedBefore} "
        )
    }
    // Worked case: on the first visit the flag is false and the rationale is false, so the request
    // is launched. After one refusal the rationale is true, so the request is launched again.
    // After a permanent refusal the rationale is false and the flag is true, so the warning dialog
    // appears.
    when (val status = permissionState.status) {

        is PermissionStatus.Granted -> ContentOnAccessedPermission()
        is PermissionStatus.Denied -> {
            if (status.shouldShowRationale) {

                // Keying on Unit launches the request once while this branch stays composed,
                // rather than on every recomposition.
                LaunchedEffect(Unit) {
                    permissionState.launchPermissionRequest()
                }

            } else {
                // Without the flag, a permanently refused permission would keep relaunching a
                // request that the system answers at once as denied.
                if (permissionRequestedBeforeState.value) {
                    PermissionDeniedWarningDialog(permissionType = permissionType)
                } else {
                    LaunchedEffect(Unit) {
                        permissionState.launchPermissionRequest()
                    }
                }
            }
        }
    }
}

@Composable
private fun PermissionDeniedWarningDialog(
    permissionType: PermissionType
) {

    // The empty onDismissRequest and both dismiss flags set to false keep the dialog up until
    // AskPermission stops composing this branch.
    Dialog(
        onDismissRequest = {

        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        PermissionDeniedDialogContent(permissionType)
    }

}

@Composable
private fun PermissionDeniedDialogContent(
    permissionType: PermissionType
) {
    // The same radius is used for both the background and the border, so the corners of the two
    // line up.
    val dialogShape = RoundedCornerShape(DefaultDialogCornerRadius)
    // Inside this block, this is the full-width white rounded modifier, which the Card extends
    // with the border and the inner padding.
    with(
        Modifier
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = dialogShape
            )
    ) {

        Card(
            modifier = this
                .border(
                    width = DefaultDialogBorderSize,
                    color = MyColors.consignmentItemDividerColor,
                    shape = RoundedCornerShape(DefaultDialogCornerRadius)
                )
                .padding(10.dp)
        ) {
            Column(
                modifier = Modifier.background(Color.White),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(15.dp))
                VeldetraIcon(
                    iconId =  permissionType.iconId,
                    modifier = Modifier.size(90.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.height(30.dp))
                VeldetraText(
                    text = stringResource(id = permissionType.warningMessageStringId),
                    style = mediumTextStyle
                )
                Spacer(modifier = Modifier.height(10.dp))
                val context = LocalContext.current
                // The button opens the system's application details screen for this package, built
                // from a package URI, where the user can grant the permission by hand.
                VeldetraButton(
                    modifier = Modifier,
                    text = stringResource(id = R.string.setting),
                    buttonHeight = 35.dp,
                    fontSize = 12.sp,
                    onClick = {
                        val intent =
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts(
                                    "package",
                                    context.getPackageName(),
                                    null
                                )
                            )
                        context.startActivity(intent)
                    },
                )
            }

        }
    }
}

/**
 * Border width of the warning dialog's card.
 */
private val DefaultDialogBorderSize = 1.dp

/**
 * Corner radius shared by the dialog's background shape and its border.
 */
private val DefaultDialogCornerRadius = 4.dp
