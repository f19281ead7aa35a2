package veldetra.app.data.remote.repository_impl.login

import android.content.Context
import veldetra.app.data.remote.api.login.AuthApis
import veldetra.app.data.remote.dto.request.login.ChangePasswordRequestBody
import veldetra.app.data.remote.dto.request.login.GetOtpRequestBody
import veldetra.app.data.remote.dto.request.login.LoginRequestBody
import veldetra.app.data.remote.dto.request.login.UpdateFcmTokenRequestBody
import veldetra.app.data.remote.dto.request.login.UpdateProfilePicRequestBody
import veldetra.app.data.remote.dto.request.login.VerifyOtpRequestBody
import veldetra.app.data.remote.dto.response.login.LoginResponseDto
import veldetra.app.data.remote.dto.response.login.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.login.LoginStateModel
import veldetra.app.domain.repository.login.AuthRepository

/**
 * Every auth call answers with result, message and, where it logs the user in or refreshes
 * them, the user.
 */
class AuthRepositoryImpl(
    private val authApis: AuthApis,
    private val context: Context,
    private val safeApiCall: SafeApiCall
) : AuthRepository {

    /**
     * Sends only the mobile number; the reply's user stays null until a later verification
     * succeeds.
     */
    override suspend fun getOtp(phoneNumber: String): Resource<LoginStateModel> =
        safeApiCall.apiCall(
            apiCall = { authApis.getOtp(GetOtpRequestBody(mobile = phoneNumber)) },
            mapper = LoginResponseDto::toDomainModel
        )

    /**
     * Sends the same mobile number together with the code the user typed, so the server can check
     * them as a pair.
     */
    override suspend fun verifyOtp(phoneNumber: String, otpCode: String): Resource<LoginStateModel> =
        safeApiCall.apiCall(
            apiCall = { authApis.verifyOtp(VerifyOtpRequestBody(mobile = phoneNumber, otp = otpCode)) },
            mapper = LoginResponseDto::toDomainModel
        )

    /**
     * Uses the login endpoint with a username and password, as an alternative to the OTP path.
     */
    override suspend fun verifyUserNameAndPassword(
        userName: String,
        password: String
    ): Resource<LoginStateModel> =
        safeApiCall.apiCall(
            apiCall = { authApis.login(LoginRequestBody(userName = userName, password = password)) },
            mapper = LoginResponseDto::toDomainModel
        )

    /**
     * Takes no arguments and sends no body from here; the answer is mapped like a login, so a new
     * user and token can replace the stored one.
     */
    override suspend fun refreshToken(): Resource<LoginStateModel> =
        safeApiCall.apiCall(
            apiCall = { authApis.refreshToken() },
            mapper = LoginResponseDto::toDomainModel
        )

    /**
     * Pairs the user number with the push token so the server links this device to that user.
     */
    override suspend fun updateFcmToken(userNo: String, token: String): Resource<LoginStateModel> =
        safeApiCall.apiCall(
            apiCall = { authApis.updateFcmToken(UpdateFcmTokenRequestBody(userNo = userNo, token = token)) },
            mapper = LoginResponseDto::toDomainModel
        )

    /**
     * Sends no body from here; the reply goes through the same mapper as a login.
     */
    override suspend fun logOut(): Resource<LoginStateModel> =
        safeApiCall.apiCall(
            apiCall = { authApis.logOut() },
            mapper = LoginResponseDto::toDomainModel
        )

    /**
     * All three passwords go to the server as given; this method does not compare newPassword with
     * confirmPassword.
     */
    override suspend fun changePassword(
        oldPassword: String,
        newPassword: String,
        confirmPassword: String
    ): Resource<LoginStateModel> =
        safeApiCall.apiCall(
            apiCall = {
                authApis.changePassword(
                    ChangePasswordRequestBody(
                        oldPassword = oldPassword,
                        newPassword = newPassword,
                        confirmPassword = confirmPassword
                    )
                )
            },
            mapper = LoginResponseDto::toDomainModel
        )

    /**
     * Expects the picture already encoded as a Base64 string and sends it in the picture field.
     */
    override suspend fun updateProfilePic(picBase64: String): Resource<LoginStateModel> =
        safeApiCall.apiCall(
            apiCall = { authApis.updateProfilePic(UpdateProfilePicRequestBody(picture = picBase64)) },
            mapper = LoginResponseDto::toDomainModel
        )
}
