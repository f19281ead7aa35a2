package veldetra.app.presentation.screens.main.consignments.createConsignment

/**
 * Snack bar action that runs vm.performGetQuoteApiCall again with no arguments.
 */
internal class GetQuoteRetryAction(
    private val vm: CreateConVm
) : () -> Unit {
    override fun invoke() {
        vm.performGetQuoteApiCall()
    }

}
