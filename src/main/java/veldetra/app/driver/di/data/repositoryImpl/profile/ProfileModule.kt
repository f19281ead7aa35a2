/*
 * Binds IProfileRepository to ProfileRepositoryImpl as one shared instance built from ProfileApis
 * and SafeApiCall.
 */
package veldetra.app.driver.di.data.repositoryImpl.profile

import veldetra.app.data.remote.api.profile.ProfileApis
import veldetra.app.data.remote.repository_impl.profile.ProfileRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.repository.profile.IProfileRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ProfileModule {

    /**
     * Shares the function name provideOtpRepository with LoginModule, but the two sit in different
     * modules and return different types.
     */
    @Singleton
    @Provides
    fun provideOtpRepository(profileApi: ProfileApis, safeApiCall: SafeApiCall): IProfileRepository =
        ProfileRepositoryImpl(profileApi, safeApiCall)
}
