/*
 * Returns the OnOpenCloseDialog effect each time it is invoked, with no inputs read.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

internal object HandleEventsShowCloseDialogEffect :
    () -> GroupDeliveryContract.Effect {
    override fun invoke(): GroupDeliveryContract.Effect {
        return GroupDeliveryContract.Effect.OnOpenCloseDialog
    }

}
