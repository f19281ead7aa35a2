package veldetra.app.driver.di.remote.api.retrofit

import android.content.Context
import android.content.Intent

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.login.User
import veldetra.app.domain.model.login.toUserMainInfoModel
import veldetra.app.domain.repository.login.AuthRepository
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase
import veldetra.app.presentation.BuildConfig

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit
import javax.inject.Provider
import javax.inject.Singleton

import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

import retrofit2.Invocation
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Action of the broadcast sent when the session can't be renewed; AuthenticateBroadcast listens
 * for it and sends the driver back to the login screen.
 */
const val AUTHENTICATE_ACTION = "com.veldetra.app.Authenticate"

/**
 * System property that, when set, replaces BuildConfig.BASE_URL as the server address.
 */
const val BASE_URL_PROPERTY = "veldetra.baseUrl"

@Module
@InstallIn(SingletonComponent::class)
class ProvideRetrofit {

    // The expired token that the last refresh replaced, and its replacement: calls sent with the
    // expired one (several at once, or while the new one was being stored) are repeated with it.
    private var lastRenewal: Pair<String, String>? = null

    /**
     * Sends the stored access token with every call; nothing is added while nobody is logged in.
     */
    @Singleton
    @Provides
    fun provideInterceptor(fetchUserMainInfoUseCase: FetchUserMainInfoUseCase): Interceptor =
        Interceptor { chain ->
            val token = fetchUserMainInfoUseCase().accessToken
            val request = if (token.isEmpty()) chain.request() else chain.request().withToken(token)
            chain.proceed(request)
        }

    /**
     * On a 401 the token is refreshed once (one refresh at a time) and the call repeated with the
     * new one. When that fails, the stored user is cleared and the login screen is asked for.
     */
    @Singleton
    @Provides
    fun provideAuthenticator(
        updateUserMainInfoUseCase: UpdateUserMainInfoUseCase,
        authRepositoryProvider: Provider<AuthRepository>,
        context: Context,
    ): Authenticator = Authenticator { _, response ->
        // A call that already came back 401 after a refresh is not retried again, nor is the refresh
        // call itself (its caller below waits for it).
        if (response.priorResponse != null || response.request.tag(Invocation::class.java)?.method()?.name == "refreshToken") {
            return@Authenticator null
        }
        val sentToken = response.request.header("Authorization").orEmpty().removePrefix("Bearer ")
        synchronized(this) {
            lastRenewal?.takeIf { it.first == sentToken }?.let { return@Authenticator response.request.withToken(it.second) }
            val refreshed = runBlocking { authRepositoryProvider.get().refreshToken() }
            val user = (refreshed as? Resource.Success)?.data?.takeIf { it.result }?.user
            if (user == null) {
                updateUserMainInfoUseCase(User().toUserMainInfoModel())
                context.sendBroadcast(Intent(AUTHENTICATE_ACTION).setPackage(context.packageName))
                null
            } else {
                val userMainInfo = user.toUserMainInfoModel()
                updateUserMainInfoUseCase(userMainInfo)
                lastRenewal = sentToken to userMainInfo.accessToken
                response.request.withToken(userMainInfo.accessToken)
            }
        }
    }

    @Singleton
    @Provides
    fun provideOkHttpClient(
        context: Context,
        interceptor: Interceptor,
        authenticator: Authenticator,
    ): OkHttpClient =
        OkHttpClient.Builder()
            // Calls that wait in the authenticator for the token refresh keep their places in the
            // dispatcher; with no limit the refresh call never queues behind them.
            .dispatcher(Dispatcher().apply { maxRequests = Int.MAX_VALUE; maxRequestsPerHost = Int.MAX_VALUE })
            .addInterceptor(interceptor)
            .authenticator(authenticator)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

    @Singleton
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: BuildConfig.BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    private fun Request.withToken(token: String): Request =
        newBuilder().header("Authorization", "Bearer $token").build()
}
