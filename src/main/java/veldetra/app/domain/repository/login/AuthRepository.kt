package veldetra.app.domain.repository.login

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.login.LoginStateModel

/**
 * Log in, session and account calls of the driver. Every answer carries result and message, and
 * the login and session calls the user on success.
 */
interface AuthRepository {
    suspend fun getOtp(phoneNumber: String): Resource<LoginStateModel>

    suspend fun verifyOtp(phoneNumber: String, otpCode: String): Resource<LoginStateModel>

    suspend fun verifyUserNameAndPassword(userName: String, password: String): Resource<LoginStateModel>

    suspend fun refreshToken(): Resource<LoginStateModel>

    suspend fun updateFcmToken(userNo: String, token: String): Resource<LoginStateModel>

    suspend fun logOut(): Resource<LoginStateModel>

    suspend fun changePassword(
        oldPassword: String,
        newPassword: String,
        confirmPassword: String
    ): Resource<LoginStateModel>

    suspend fun updateProfilePic(picBase64: String): Resource<LoginStateModel>
}
