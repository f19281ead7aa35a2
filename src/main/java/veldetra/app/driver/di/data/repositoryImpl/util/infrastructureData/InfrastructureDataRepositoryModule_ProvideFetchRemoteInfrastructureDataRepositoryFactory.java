/*
 * Supplies IFetchRemoteInfrastructureDataRepository to Dagger by combining UtilApis with
 * SafeApiCall and passing both to InfrastructureDataRepositoryModule. The instance method get()
 * resolves the two providers and forwards them to the static provide method, which is the single
 * place in this class that calls the module.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.infrastructureData;

import veldetra.app.data.remote.api.util.UtilApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.util.infrasructureData.IFetchRemoteInfrastructureDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfrastructureDataRepositoryModule_ProvideFetchRemoteInfrastructureDataRepositoryFactory implements Factory<IFetchRemoteInfrastructureDataRepository> {
  private final Provider<UtilApis> utilApisProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  public InfrastructureDataRepositoryModule_ProvideFetchRemoteInfrastructureDataRepositoryFactory(
      Provider<UtilApis> utilApisProvider, Provider<SafeApiCall> safeApiCallProvider) {
    this.utilApisProvider = utilApisProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public IFetchRemoteInfrastructureDataRepository get() {
    // Both providers are resolved before the module is called. If creating either dependency
    // fails, the failure surfaces here and no repository is built.
    return provideFetchRemoteInfrastructureDataRepository(utilApisProvider.get(), safeApiCallProvider.get());
  }

  public static InfrastructureDataRepositoryModule_ProvideFetchRemoteInfrastructureDataRepositoryFactory create(
      Provider<UtilApis> utilApisProvider, Provider<SafeApiCall> safeApiCallProvider) {
    // create() is the static entry point a component uses. It only stores the providers and
    // resolves nothing until get() is called.
    return new InfrastructureDataRepositoryModule_ProvideFetchRemoteInfrastructureDataRepositoryFactory(utilApisProvider, safeApiCallProvider);
  }

  public static IFetchRemoteInfrastructureDataRepository provideFetchRemoteInfrastructureDataRepository(
      UtilApis utilApis, SafeApiCall safeApiCall) {
    return Preconditions.checkNotNullFromProvides(InfrastructureDataRepositoryModule.INSTANCE.provideFetchRemoteInfrastructureDataRepository(utilApis, safeApiCall));
  }
}
