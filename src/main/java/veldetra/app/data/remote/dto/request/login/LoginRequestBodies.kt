/*
 * Collects the small request bodies of the login and account calls: OTP request and check,
 * user-name login, FCM token update, password change and profile-picture update. Each is a flat
 * object of required text fields.
 */
package veldetra.app.data.remote.dto.request.login

import com.google.gson.annotations.SerializedName

data class GetOtpRequestBody(
    @SerializedName("mobile")
    val mobile: String
)

data class VerifyOtpRequestBody(
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("otp")
    val otp: String
)

data class LoginRequestBody(
    @SerializedName("userName")
    val userName: String,
    @SerializedName("password")
    val password: String
)

data class UpdateFcmTokenRequestBody(
    @SerializedName("userNo")
    val userNo: String,
    @SerializedName("token")
    val token: String
)

/**
 * Both newPassword and confirmPassword are sent; this type does not check that they match.
 */
data class ChangePasswordRequestBody(
    @SerializedName("oldPassword")
    val oldPassword: String,
    @SerializedName("newPassword")
    val newPassword: String,
    @SerializedName("confirmPassword")
    val confirmPassword: String
)

/**
 * picture is a single text field, so the image travels inside the JSON as a string, not as a
 * separate file part.
 */
data class UpdateProfilePicRequestBody(
    @SerializedName("picture")
    val picture: String
)
