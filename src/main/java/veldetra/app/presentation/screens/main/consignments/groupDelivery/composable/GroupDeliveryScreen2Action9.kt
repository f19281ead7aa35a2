/*
 * No-op callback that has no effect when it is invoked.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery.composable

private object GroupDeliveryScreen2Action9 : () -> Unit {
    override fun invoke() {
    }
}
