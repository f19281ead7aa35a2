/*
 * Holds one driver's user number, names, email and status, all as text.
 */
package veldetra.app.domain.model.util.driver

data class DriverModel(
    val userNo: String = "",
    val fullName: String = "",
    val userName: String = "",
    val email: String = "",
    val status: String = ""
)
