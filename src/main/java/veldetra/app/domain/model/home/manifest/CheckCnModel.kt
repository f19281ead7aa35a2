package veldetra.app.domain.model.home.manifest

/**
 * Result of checking one scanned consignment for a manifest. messageColor is true when the
 * message is an error. packageList holds the consignment numbers the scan covers.
 */
data class CheckCnModel(
    val consignmentNo: String = "",
    val message: String = "",
    val messageColor: Boolean = false,
    val consignmentApproved: Boolean = false,
    val packageList: List<String> = emptyList(),
    val success: Boolean? = null
)
