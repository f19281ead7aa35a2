/*
 * Sender or receiver data stored inside a consignment, with coordinates in a nested Geo. It is
 * Serializable so that the ConModel holding it can be serialized.
 */
package veldetra.app.domain.model.home.consignments.consignmentsList

data class Customer(
    val address: String = "",
    val email: String = "",
    val fullName: String = "",
    val code: String = "",
    val nationalCode: String = "",
    val postalCode: String = "",
    val gEO: Geo = Geo(),
    val mobile: String = "",
    val phone: String = ""
) : java.io.Serializable {
    /**
     * A read-only alias that returns the gEO object itself.
     */
    val geo: Geo get() = gEO
}
