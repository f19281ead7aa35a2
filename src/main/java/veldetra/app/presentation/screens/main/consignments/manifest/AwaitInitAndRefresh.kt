/*
 * When the init event came from the scanner, waits one second, applies the default status, driver
 * and agent, then refetches expected consignments.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import android.util.Log
import kotlinx.coroutines.delay

suspend fun awaitInitAndRefresh(
    event: Event,
    vm: ManifestVm
) {
    Log.d("initMani", "before delay")

    if ((event as ManifestContract.Event.OnInitScreen).isNavigatedFromScanner) {
        delay(1000)
        Log.d("initMani", "after delay")
        vm.setState(StatusDriverAgentReducer(vm))
        vm.fetchExpectedCons()
    }
}
