/*
 * Holds one agent parsed by Gson from snake_case JSON keys; only email is declared nullable, and
 * the domain mapping turns null into an empty string.
 */
package veldetra.app.data.remote.dto.response.util.agent

import com.google.gson.annotations.SerializedName

data class AgentDto(
    @SerializedName("user_no")
    val userNo: String,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("user_name")
    val userName: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("city_name")
    val cityName: String,
    @SerializedName("city_no")
    val cityNo: String
)
