package veldetra.app.domain.model.home.consignments.consignee

/**
 * A consignee found by mobile number. Only code and address are always present; the other fields
 * may be null.
 */
data class ConsigneeModel(
    val code: String = "",
    val company: String? = null,
    val region: String? = null,
    val city: String? = null,
    val address: String = "",
    val contact: String? = null,
    val telephone: String? = null,
    val email: String? = null,
    val postcode: String? = null,
    val mobile: String? = null
)
