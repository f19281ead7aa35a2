/*
 * Supplies FetchRouteRepository to Dagger, delegating to LocationRepositoryInjection.INSTANCE. It
 * uses the same UtilApis and SafeApiCall pair as the remote infrastructure and disable/enable
 * factories.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.location;

import veldetra.app.data.remote.api.util.UtilApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.util.location.FetchRouteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationRepositoryInjection_ProvideFetchRouteRepositoryImplFactory implements Factory<FetchRouteRepository> {
  private final Provider<UtilApis> utilApisProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  public LocationRepositoryInjection_ProvideFetchRouteRepositoryImplFactory(
      Provider<UtilApis> utilApisProvider, Provider<SafeApiCall> safeApiCallProvider) {
    this.utilApisProvider = utilApisProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public FetchRouteRepository get() {
    // utilApis is passed before safeApiCall, matching the module method's parameter order. Each
    // get() resolves both and returns a newly requested repository.
    return provideFetchRouteRepositoryImpl(utilApisProvider.get(), safeApiCallProvider.get());
  }

  public static LocationRepositoryInjection_ProvideFetchRouteRepositoryImplFactory create(
      Provider<UtilApis> utilApisProvider, Provider<SafeApiCall> safeApiCallProvider) {
    return new LocationRepositoryInjection_ProvideFetchRouteRepositoryImplFactory(utilApisProvider, safeApiCallProvider);
  }

  public static FetchRouteRepository provideFetchRouteRepositoryImpl(UtilApis utilApis,
      SafeApiCall safeApiCall) {
    // A null result from the module throws a NullPointerException here. A failed provision is
    // therefore reported at injection rather than when a route is first fetched.
    return Preconditions.checkNotNullFromProvides(LocationRepositoryInjection.INSTANCE.provideFetchRouteRepositoryImpl(utilApis, safeApiCall));
  }
}
