/*
 * Supplies the DisableEnableRepository to Dagger. It pulls a UtilApis and a SafeApiCall from their
 * providers and hands both to the module's provideDisableEnableRepository. get() and the static
 * provideDisableEnableRepository share one path, so a component can either hold this factory or
 * call the static method directly with instances it already has.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.disableEnable;

import veldetra.app.data.remote.api.util.UtilApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.home.other.DisableEnableRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisableEnableRepositoryProviderModule_ProvideDisableEnableRepositoryFactory implements Factory<DisableEnableRepository> {
  private final Provider<UtilApis> utilApisProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  public DisableEnableRepositoryProviderModule_ProvideDisableEnableRepositoryFactory(
      Provider<UtilApis> utilApisProvider, Provider<SafeApiCall> safeApiCallProvider) {
    this.utilApisProvider = utilApisProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public DisableEnableRepository get() {
    // Each call asks both providers again and requests a fresh repository from the module. This
    // factory keeps no result, so any scoping depends on how the component wraps it.
    return provideDisableEnableRepository(utilApisProvider.get(), safeApiCallProvider.get());
  }

  public static DisableEnableRepositoryProviderModule_ProvideDisableEnableRepositoryFactory create(
      Provider<UtilApis> utilApisProvider, Provider<SafeApiCall> safeApiCallProvider) {
    return new DisableEnableRepositoryProviderModule_ProvideDisableEnableRepositoryFactory(utilApisProvider, safeApiCallProvider);
  }

  public static DisableEnableRepository provideDisableEnableRepository(UtilApis utilApis,
      SafeApiCall safeApiCall) {
    return Preconditions.checkNotNullFromProvides(DisableEnableRepositoryProviderModule.INSTANCE.provideDisableEnableRepository(utilApis, safeApiCall));
  }
}
