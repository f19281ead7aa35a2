/*
 * The profile fields shown to the user, each an empty string by default.
 */
package veldetra.app.domain.model.home.profile

data class UserProfileStateModel(
    val fullName: String = "",
    val nationalCode: String = "",
    val mobile: String = "",
    val userCode: String = "",
    val userName: String = ""
)
