/*
 * Holds the same captured arguments as RetryMappedErrorAction and makes the same
 * vm.updateStaticStatuses call. ShowMessageErrorEffect attaches it as the retry action of its
 * snackbar.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

class RetryMessageErrorAction(
    private val vm: ConsignmentDetailVm,
    private val statusEnum: ConsignmentDetailVm.StatusesToSubmit,
    private val signatureBase64: String,
    private val attachmentsBase64: String,
    private val receiverName: String,
) : () -> Unit {
    override fun invoke() {
        vm.updateStaticStatuses(
            statusEnum,
            signatureBase64,
            attachmentsBase64,
            receiverName
        )
    }
}
