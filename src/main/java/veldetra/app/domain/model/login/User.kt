package veldetra.app.domain.model.login

/**
 * The driver as the server sends it. status "0" means the account is enabled.
 */
data class User(
    val userNo: String = "",
    val userCode: String = "",
    val userName: String = "",
    val accessToken: String = "",
    val fullName: String = "",
    val mobile: String = "",
    val nationalCode: String = "",
    val accessLevel: String = "",
    val status: String = "",
    val stateNo: String = "",
    val stateName: String = "",
    val cityNo: String = "",
    val cityName: String = "",
    val agentNo: String = "",
    val profilePic: String = ""
)
