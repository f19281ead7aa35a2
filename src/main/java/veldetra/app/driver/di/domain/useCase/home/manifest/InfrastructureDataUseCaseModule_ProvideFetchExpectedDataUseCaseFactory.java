/*
 * Supplies a ManifestUseCase by taking an IManifestRepository from its stored provider and passing
 * it to InfrastructureDataUseCaseModule.INSTANCE.provideFetchExpectedDataUseCase. The get method
 * resolves the repository on each call and goes through the static
 * provideFetchExpectedDataUseCase. Callers that already hold a repository can call that static
 * method directly and skip the provider.
 */
package veldetra.app.driver.di.domain.useCase.home.manifest;

import veldetra.app.domain.repository.home.manifest.IManifestRepository;
import veldetra.app.domain.usecase.home.manifest.ManifestUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfrastructureDataUseCaseModule_ProvideFetchExpectedDataUseCaseFactory implements Factory<ManifestUseCase> {
  /**
   * Kept unresolved, so constructing the factory or calling create asks the graph for nothing. The
   * repository is first requested when get runs.
   */
  private final Provider<IManifestRepository> expectedDataRepositoryProvider;

  public InfrastructureDataUseCaseModule_ProvideFetchExpectedDataUseCaseFactory(
      Provider<IManifestRepository> expectedDataRepositoryProvider) {
    this.expectedDataRepositoryProvider = expectedDataRepositoryProvider;
  }

  @Override
  public ManifestUseCase get() {
    return provideFetchExpectedDataUseCase(expectedDataRepositoryProvider.get());
  }

  public static InfrastructureDataUseCaseModule_ProvideFetchExpectedDataUseCaseFactory create(
      Provider<IManifestRepository> expectedDataRepositoryProvider) {
    return new InfrastructureDataUseCaseModule_ProvideFetchExpectedDataUseCaseFactory(expectedDataRepositoryProvider);
  }

  public static ManifestUseCase provideFetchExpectedDataUseCase(
      IManifestRepository expectedDataRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // neither get nor this method hands out null.
    return Preconditions.checkNotNullFromProvides(InfrastructureDataUseCaseModule.INSTANCE.provideFetchExpectedDataUseCase(expectedDataRepository));
  }
}
