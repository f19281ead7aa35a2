/*
 * Zero-argument callback that reruns vm.updateStaticStatuses with the status, signature,
 * attachments and receiver name captured at construction, so a retry resubmits the same data as
 * the failed attempt.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

class RetryMappedErrorAction(
    private val vm: ConsignmentDetailVm,
    private val statusEnum: ConsignmentDetailVm.StatusesToSubmit,
    private val signatureBase64: String,
    private val attachmentsBase64: String,
    private val receiverName: String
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
