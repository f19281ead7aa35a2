/*
 * Provides ManifestUseCase from IManifestRepository. With no scope, each injection gets a new use
 * case over the same singleton repository.
 */
package veldetra.app.driver.di.domain.useCase.home.manifest

import veldetra.app.domain.repository.home.manifest.IManifestRepository
import veldetra.app.domain.usecase.home.manifest.ManifestUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object InfrastructureDataUseCaseModule {

    @Provides
    fun provideFetchExpectedDataUseCase(expectedDataRepository: IManifestRepository): ManifestUseCase =
        ManifestUseCase(expectedDataRepository)
}
