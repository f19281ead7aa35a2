/*
 * A status update's outcome, reduced to result and message.
 */
package veldetra.app.domain.model.home.consignments.consignmentDetail

data class UpdateStatusResponseModel(
    val result: Boolean = false,
    val message: String = ""
)
