/*
 * Retrofit auth endpoints. Every one is a POST, and every one returns LoginResponseDto, so one
 * response type covers the OTP, login, token, FCM, password and profile-picture replies. A non-2xx
 * reply throws HttpException rather than returning that DTO.
 */
package veldetra.app.data.remote.api.login

import veldetra.app.data.remote.dto.request.login.ChangePasswordRequestBody
import veldetra.app.data.remote.dto.request.login.GetOtpRequestBody
import veldetra.app.data.remote.dto.request.login.LoginRequestBody
import veldetra.app.data.remote.dto.request.login.UpdateFcmTokenRequestBody
import veldetra.app.data.remote.dto.request.login.UpdateProfilePicRequestBody
import veldetra.app.data.remote.dto.request.login.VerifyOtpRequestBody
import veldetra.app.data.remote.dto.response.login.LoginResponseDto
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * refreshToken and logOut carry no body: the stored token goes in the request header.
 */
interface AuthApis {

    /**
     * Requests an OTP; the code is checked by the separate verifyOtp call.
     */
    @POST("auth/otp")
    suspend fun getOtp(@Body body: GetOtpRequestBody): LoginResponseDto

    @POST("auth/verify-otp")
    suspend fun verifyOtp(@Body body: VerifyOtpRequestBody): LoginResponseDto

    /**
     * Sends LoginRequestBody as JSON.
     */
    @POST("auth/login")
    suspend fun login(@Body body: LoginRequestBody): LoginResponseDto

    @POST("auth/refresh")
    suspend fun refreshToken(): LoginResponseDto

    @POST("auth/fcm-token")
    suspend fun updateFcmToken(@Body body: UpdateFcmTokenRequestBody): LoginResponseDto

    @POST("auth/logout")
    suspend fun logOut(): LoginResponseDto

    @POST("auth/change-password")
    suspend fun changePassword(@Body body: ChangePasswordRequestBody): LoginResponseDto

    /**
     * Sends the picture inside a JSON body, not as a multipart part as the consignment uploads do.
     */
    @POST("auth/profile-picture")
    suspend fun updateProfilePic(@Body body: UpdateProfilePicRequestBody): LoginResponseDto
}
