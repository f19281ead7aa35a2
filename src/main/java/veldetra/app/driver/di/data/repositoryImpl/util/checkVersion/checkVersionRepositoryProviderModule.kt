/*
 * Provides the app-version check repository by combining the util API, the build-config provider
 * and the stored user info.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.checkVersion

import veldetra.app.data.remote.api.util.UtilApis
import veldetra.app.data.remote.repository_impl.util.CheckVersionRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.repository.util.CheckAppVersionRepository
import veldetra.app.domain.repository.util.IBuildConfigProvider
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object checkVersionRepositoryProviderModule {

    /**
     * Parameters arrive in one order but are passed to CheckVersionRepositoryImpl as API, safe
     * call, build config, user info; keep that order matched to the constructor.
     */
    @Singleton
    @Provides
    fun provideCheckAppVersionRepository(
        utilApis: UtilApis,
        buildConfig: IBuildConfigProvider,
        fetchUser: FetchUserMainInfoUseCase,
        safeApi: SafeApiCall,
    ): CheckAppVersionRepository =
        CheckVersionRepositoryImpl(utilApis, safeApi, buildConfig, fetchUser)
}
