/*
 * Singleton string callback that ignores its argument, for slots needing a handler.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitCustomerOtp

internal object NoOpStringHandler : (String) -> Unit {
    override fun invoke(it: String) {}
}
