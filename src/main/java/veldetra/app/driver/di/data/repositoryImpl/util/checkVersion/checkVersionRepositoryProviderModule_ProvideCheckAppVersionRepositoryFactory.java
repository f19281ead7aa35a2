/*
 * Provides a CheckAppVersionRepository built from UtilApis, an IBuildConfigProvider,
 * FetchUserMainInfoUseCase and SafeApiCall. get resolves the four providers left to right and
 * passes them to checkVersionRepositoryProviderModule's provider method. That method's result is
 * null-checked before it is returned. Only the static provide method touches the module; create
 * and the constructor just store providers.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.checkVersion;

import veldetra.app.data.remote.api.util.UtilApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.util.CheckAppVersionRepository;
import veldetra.app.domain.repository.util.IBuildConfigProvider;
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class checkVersionRepositoryProviderModule_ProvideCheckAppVersionRepositoryFactory implements Factory<CheckAppVersionRepository> {
  private final Provider<UtilApis> utilApisProvider;

  /**
   * Holds a Provider that wraps an IBuildConfigProvider. get calls get on it once per invocation
   * to obtain the IBuildConfigProvider instance passed to the module.
   */
  private final Provider<IBuildConfigProvider> buildConfigProvider;

  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  public checkVersionRepositoryProviderModule_ProvideCheckAppVersionRepositoryFactory(
      Provider<UtilApis> utilApisProvider, Provider<IBuildConfigProvider> buildConfigProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.utilApisProvider = utilApisProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public CheckAppVersionRepository get() {
    // Every call resolves all four providers anew and calls the module again. This factory caches
    // no instance.
    return provideCheckAppVersionRepository(utilApisProvider.get(), buildConfigProvider.get(), fetchUserMainInfoUseCaseProvider.get(), safeApiCallProvider.get());
  }

  public static checkVersionRepositoryProviderModule_ProvideCheckAppVersionRepositoryFactory create(
      Provider<UtilApis> utilApisProvider, Provider<IBuildConfigProvider> buildConfigProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new checkVersionRepositoryProviderModule_ProvideCheckAppVersionRepositoryFactory(utilApisProvider, buildConfigProvider, fetchUserMainInfoUseCaseProvider, safeApiCallProvider);
  }

  public static CheckAppVersionRepository provideCheckAppVersionRepository(UtilApis utilApis,
      IBuildConfigProvider buildConfig, FetchUserMainInfoUseCase fetchUser, SafeApiCall safeApi) {
    // Passes the arguments to the module's INSTANCE in the same order as this method's parameters,
    // and throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(checkVersionRepositoryProviderModule.INSTANCE.provideCheckAppVersionRepository(utilApis, buildConfig, fetchUser, safeApi));
  }
}
