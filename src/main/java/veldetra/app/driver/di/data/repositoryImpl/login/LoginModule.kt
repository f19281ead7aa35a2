/*
 * Provides two bindings: negative statuses exposed under their interface, and the AuthRepository
 * used by the login and profile use cases.
 */
package veldetra.app.driver.di.data.repositoryImpl.login

import android.content.Context

import veldetra.app.data.local.repository_impl.infrastructureData.NegativeStatusesRepositoryImpl
import veldetra.app.data.remote.api.login.AuthApis
import veldetra.app.data.remote.repository_impl.login.AuthRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.repository.home.consignments.NegativeStatusesRepository
import veldetra.app.domain.repository.login.AuthRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LoginModule {

    @Singleton
    @Provides
    fun provideNegativeStatusesRepository(impl: NegativeStatusesRepositoryImpl): NegativeStatusesRepository =
        impl

    @Singleton
    @Provides
    fun provideOtpRepository(
        authApis: AuthApis,
        context: Context,
        safeApiCall: SafeApiCall,
    ): AuthRepository =
        AuthRepositoryImpl(authApis, context, safeApiCall)
}
