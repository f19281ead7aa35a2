/*
 * Chooses how the consignments list screen is gated before it renders. On API 33 and later, the
 * notification permission is requested through AskPermission, and the view model tracks whether it
 * was asked before so a denial is stored against the permission's manifest name. On older versions
 * that step is skipped. In both branches, ScreenContent is wrapped in CheckGpsIsEnable and gets
 * the same view model, snackbar util and navigation callback.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

import android.os.Build

import androidx.compose.runtime.Composable

import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm
import veldetra.app.presentation.util.loaction.CheckGpsIsEnable
import veldetra.app.presentation.util.permission.AskPermission
import veldetra.app.presentation.util.permission.PermissionType

@Composable
fun ConsListPermissionContent(
    vm: ConsignmentsListVm,
    snackBarUtil: SnackBarUtil,
    onNavigationRequest: (ConsignmentsListContract.Effect.NavigationEffect) -> Unit
) {
    // Notifications became a runtime permission only in API 33, so older devices go straight to
    // the GPS check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The GPS check and screen render only on the grant path; a denial is recorded, and
        // AskPermission shows its warning.
        AskPermission(
            ContentOnAccessedPermission = {
                CheckGpsIsEnable {
                    ScreenContent(
                        vm = vm,
                        util = snackBarUtil,
                        onNavigationRequest = onNavigationRequest
                    )
                }
            },
            isPermissionRequestedBefore = vm.isPermissionRequestedBefore(PermissionType.NOTIFICATION.manifestName),
            onDenySelected = {
                vm.setPermissionRequestedBefore(PermissionType.NOTIFICATION.manifestName)
            },
            permissionType = PermissionType.NOTIFICATION
        )
    }else{
        // Same wrapping as the grant path above, so both branches render identical content once
        // shown.
        CheckGpsIsEnable {
            ScreenContent(
                vm = vm,
                util = snackBarUtil,
                onNavigationRequest = onNavigationRequest
            )
        }
    }
}
