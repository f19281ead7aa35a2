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
    // Notification permission is requested at runtime only from Android 13 (TIRAMISU); older
    // versions go straight to the GPS check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Whether the permission was requested before is passed as
        // gotoSettingsAfterPermissionDenied. The GPS check and screen render only on the grant
        // path; a denial shows ConsListPermissionDenied instead.
        AskPermission(
            gotoSettingsAfterPermissionDenied = vm.isPermissionRequestedBefore(PermissionType.NOTIFICATION.manifestName),
            permissionType = PermissionType.NOTIFICATION,
            permissionDenied = {
                ConsListPermissionDenied(vm)
            }
        ) {
            CheckGpsIsEnable {
                ScreenContent(
                    vm = vm,
                    snackBarUtil = snackBarUtil,
                    onNavigationRequest = onNavigationRequest
                )
            }
        }
    }else{
        CheckGpsIsEnable {
            ScreenContent(
                vm = vm,
                snackBarUtil = snackBarUtil,
                onNavigationRequest = onNavigationRequest
            )
        }
    }
}
