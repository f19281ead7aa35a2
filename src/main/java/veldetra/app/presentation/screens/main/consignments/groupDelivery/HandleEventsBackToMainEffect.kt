/*
 * Returns the OnCloseScreen effect on every call; it reads no event or state.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

internal object HandleEventsBackToMainEffect :
    () -> GroupDeliveryContract.Effect {
    override operator fun invoke(): GroupDeliveryContract.Effect {
        return GroupDeliveryContract.Effect.OnCloseScreen
    }
}
