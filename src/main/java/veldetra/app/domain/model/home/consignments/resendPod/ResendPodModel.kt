/*
 * The outcome of resending a proof of delivery: result and message.
 */
package veldetra.app.domain.model.home.consignments.resendPod

data class ResendPodModel(
    val result: Boolean = false,
    val message: String = ""
)
