package veldetra.app.domain.model.home.consignments.pickupModel

/**
 * Sender or receiver of a pickup request. The receiver has no geo. The request sent to the server
 * reads it under its own field names (userNo, fullName, ...), given below.
 */
data class CustomerModel(
    val code: String,
    val contact: String,
    val nationalCode: String,
    val company: String,
    val telephone: String,
    val email: String,
    val mobile: String,
    val address: String,
    val region: String,
    val posteCode: String,
    val geo: Geo? = null
) {
    val userNo: String get() = code
    val fullName: String get() = contact
    val companyName: String get() = company
    val cityNo: String get() = region
    val postCode: String get() = posteCode
}
