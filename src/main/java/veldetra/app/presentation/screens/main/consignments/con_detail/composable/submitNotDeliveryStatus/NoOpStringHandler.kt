/*
 * String callback that ignores its argument and does nothing.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus

private object NoOpStringHandler : (String) -> Unit {
    override fun invoke(it: String) {}
}
