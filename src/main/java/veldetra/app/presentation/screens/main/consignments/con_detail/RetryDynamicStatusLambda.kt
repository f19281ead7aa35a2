/*
 * Retry action that sends the captured status to updateDynamicStatuses again.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

internal class RetryDynamicStatusLambda(
    private val vm: ConsignmentDetailVm,
    private val status: String
) : () -> Unit {
    override fun invoke() {
        vm.updateDynamicStatuses(status)
    }
}
