/*
 * Binds IManifestRepository to FetchManifestRepoImpl as one shared instance built from
 * ManifestApis and SafeApiCall. It has the same object name as the reports module, but its
 * different package keeps the two separate.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.manifest

import veldetra.app.data.remote.api.home.manifest.ManifestApis
import veldetra.app.data.remote.repository_impl.home.manifest.FetchManifestRepoImpl
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.repository.home.manifest.IManifestRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ReportsRepositoryModule {

    /**
     * Singleton, so every manifest use case works over the same repository.
     */
    @Singleton
    @Provides
    fun provideManifestRepositoryImpl(api: ManifestApis, safe: SafeApiCall): IManifestRepository =
        FetchManifestRepoImpl(api, safe)
}
