package veldetra.app.data.remote.dto.response.login

import com.google.gson.annotations.SerializedName

/**
 * Answer of every auth call; objects carries the user where the call returns one.
 */
data class LoginResponseDto(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("objects")
    val objects: UserDto? = null
)

/**
 * status "0" is an enabled account.
 */
data class UserDto(
    @SerializedName("userNo")
    val userNo: String = "",
    @SerializedName("userCode")
    val userCode: String = "",
    @SerializedName("userName")
    val userName: String = "",
    @SerializedName("fullName")
    val fullName: String = "",
    @SerializedName("mobile")
    val mobile: String = "",
    @SerializedName("nationalCode")
    val nationalCode: String = "",
    @SerializedName("token")
    val token: String = "",
    @SerializedName("accessLevel")
    val accessLevel: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("stateNo")
    val stateNo: String = "",
    @SerializedName("stateName")
    val stateName: String = "",
    @SerializedName("cityNo")
    val cityNo: String = "",
    @SerializedName("cityName")
    val cityName: String = "",
    @SerializedName("agentNo")
    val agentNo: String = "",
    @SerializedName("profilePic")
    val profilePic: String = ""
)
