/*
 * Binds DisableEnableRepository, declared in home.other, to an implementation that calls UtilApis
 * through SafeApiCall.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.disableEnable

import veldetra.app.data.remote.api.util.UtilApis
import veldetra.app.data.remote.repository_impl.util.disableEnable.DisableEnableRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.repository.home.other.DisableEnableRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DisableEnableRepositoryProviderModule {

    /**
     * As a singleton, all callers share one enable/disable repository.
     */
    @Singleton
    @Provides
    fun provideDisableEnableRepository(utilApis: UtilApis, safeApiCall: SafeApiCall): DisableEnableRepository =
        DisableEnableRepositoryImpl(utilApis, safeApiCall)
}
