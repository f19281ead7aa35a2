/*
 * Builds the login and profile use cases from two repositories: AuthRepository for server actions
 * and LocalUserMainInfoRepository for stored user info. No provider here is scoped, so every
 * injection gets a new use case, while the repositories behind them are singletons from
 * LoginModule and LocalAuthModule. LogOutUseCase is the only one that depends on another use case.
 */
package veldetra.app.driver.di.domain.useCase.login

import veldetra.app.domain.repository.login.AuthRepository
import veldetra.app.domain.repository.login.LocalUserMainInfoRepository
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase
import veldetra.app.domain.usecase.home.profile.ChangePasswordUseCase
import veldetra.app.domain.usecase.home.profile.LogOutUseCase
import veldetra.app.domain.usecase.home.profile.UpdateProfilePictureUseCase
import veldetra.app.domain.usecase.login.GetOtpUseCase
import veldetra.app.domain.usecase.login.RefreshTokenUseCase
import veldetra.app.domain.usecase.login.UpdateFcmTokenUseCase
import veldetra.app.domain.usecase.login.VerifyOtpUseCase
import veldetra.app.domain.usecase.login.VerifyUserNameAndPasswordUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object AuthModule {

    /**
     * Although it sits in a profile package, ChangePasswordUseCase takes AuthRepository rather
     * than IProfileRepository; so does UpdateProfilePictureUseCase.
     */
    @Provides
    fun provideChangePasswordUseCase(authRepository: AuthRepository): ChangePasswordUseCase =
        ChangePasswordUseCase(authRepository)

    /**
     * The name mentions an auth token, but this returns the user-info reader that several
     * singleton repositories capture when they are created.
     */
    @Provides
    fun provideFetchUserAuthTokenUseCase(localUserMainInfoRepository: LocalUserMainInfoRepository): FetchUserMainInfoUseCase =
        FetchUserMainInfoUseCase(localUserMainInfoRepository)

    @Provides
    fun provideGetOtpUseCase(authRepository: AuthRepository): GetOtpUseCase =
        GetOtpUseCase(authRepository)

    /**
     * Hilt resolves UpdateUserMainInfoUseCase through provideSaveUserAuthTokenUseCase in this same
     * module.
     */
    @Provides
    fun provideLogOutUseCase(
        authRepository: AuthRepository,
        updateUserMainInfoUseCase: UpdateUserMainInfoUseCase,
    ): LogOutUseCase =
        LogOutUseCase(authRepository, updateUserMainInfoUseCase)

    @Provides
    fun provideRefreshTokenUseCase(authRepository: AuthRepository): RefreshTokenUseCase =
        RefreshTokenUseCase(authRepository)

    /**
     * Reads and writes of stored user info share the one singleton LocalUserMainInfoRepository.
     */
    @Provides
    fun provideSaveUserAuthTokenUseCase(localUserMainInfoRepository: LocalUserMainInfoRepository): UpdateUserMainInfoUseCase =
        UpdateUserMainInfoUseCase(localUserMainInfoRepository)

    @Provides
    fun provideUpdateProfilePictureUseCase(authRepository: AuthRepository): UpdateProfilePictureUseCase =
        UpdateProfilePictureUseCase(authRepository)

    @Provides
    fun provideVerifyOtpUseCase(authRepository: AuthRepository): VerifyOtpUseCase =
        VerifyOtpUseCase(authRepository)

    @Provides
    fun provideVerifyUserNameAndPasswordUseCase(authRepository: AuthRepository): VerifyUserNameAndPasswordUseCase =
        VerifyUserNameAndPasswordUseCase(authRepository)

    @Provides
    fun updateFcmTokenUseCase(authRepository: AuthRepository): UpdateFcmTokenUseCase =
        UpdateFcmTokenUseCase(authRepository)
}
