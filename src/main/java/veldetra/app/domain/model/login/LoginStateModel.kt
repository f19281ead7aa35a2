package veldetra.app.domain.model.login

/**
 * Answer of every login and session call. user is set when result is true.
 */
data class LoginStateModel(
    val result: Boolean = false,
    val message: String = "",
    val user: User? = null
)
