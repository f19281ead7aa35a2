/*
 * Callback that repeats vm.disableEnableUser with the same enable value it was constructed with.
 */
package veldetra.app.presentation.screens.main.consignments.consList

class DisableEnableUserRetryAction(
    private val vm:ConsignmentsListVm,
    private val enable:Boolean
) : Function0<Unit>{
    override fun invoke() {
        vm.disableEnableUser(
            enable = enable
        )
    }

}
