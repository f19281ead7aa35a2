package veldetra.app.domain.model.util.customers

/**
 * A customer of the company, as a sender or receiver of a new consignment. regionNo is the
 * customer's state number.
 */
data class CustomerModel(
    val userNo: String = "",
    val userCode: String = "",
    val code: String = "",
    val userName: String = "",
    val fullName: String = "",
    val companyName: String = "",
    val telephone: String = "",
    val mobile: String = "",
    val email: String = "",
    val address: String = "",
    val cityNo: String = "",
    val regionNo: String = "",
    val paymentMethod: String = ""
)
