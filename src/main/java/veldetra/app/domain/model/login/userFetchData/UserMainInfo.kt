package veldetra.app.domain.model.login.userFetchData

import veldetra.app.domain.model.util.states.CityModel
import veldetra.app.domain.model.util.states.StateModel

/**
 * The logged-in user as stored on the device. An empty accessToken means nobody is logged in.
 */
data class UserMainInfo(
    val userNo: String = "",
    val userCode: String = "",
    val userName: String = "",
    val accessToken: String = "",
    val fullName: String = "",
    val mobile: String = "",
    val isUserEnable: Boolean = false,
    val nationalCode: String = "",
    val accessLevel: String = "",
    val city: CityModel = CityModel(),
    val state: StateModel = StateModel(),
    val agentNo: String = "",
    val profilePic: String = ""
)
