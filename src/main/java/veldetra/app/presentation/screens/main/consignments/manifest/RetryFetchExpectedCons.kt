/*
 * Snackbar action used by FetchErrorEffect that reruns the view model's expected-consignment
 * fetch.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

class RetryFetchExpectedCons(
    private val vm: ManifestVm
) : () -> Unit {
    override fun invoke() {
        vm.fetchExpectedCons()
    }

}
