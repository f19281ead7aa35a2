/*
 * Builds a navigation effect to the group delivery screen, passing an empty string as the cn
 * argument.
 */
package veldetra.app.presentation.screens.main.consignments.consList

internal object ConsignmentsListVmHandleEvents14 : () -> ConsignmentsListContract.Effect {
    override fun invoke(): ConsignmentsListContract.Effect {
        return ConsignmentsListContract.Effect.NavigationEffect.NavigateToGroupDeliveryScreen(cn = "")
    }
}
