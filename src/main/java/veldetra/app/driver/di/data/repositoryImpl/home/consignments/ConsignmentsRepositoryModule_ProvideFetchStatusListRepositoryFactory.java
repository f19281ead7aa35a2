/*
 * Creates a FetchStatusListRepository on request from the consignments API and SafeApiCall
 * providers, passing both values to the shared ConsignmentsRepositoryModule instance. The factory
 * holds only the two providers, so any caching or sharing of the repository is decided by whoever
 * wraps or calls it.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.consignments;

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.home.consignments.FetchStatusListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsignmentsRepositoryModule_ProvideFetchStatusListRepositoryFactory implements Factory<FetchStatusListRepository> {
  private final Provider<ConsignmentsApis> consignmentsApisProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  public ConsignmentsRepositoryModule_ProvideFetchStatusListRepositoryFactory(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.consignmentsApisProvider = consignmentsApisProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public FetchStatusListRepository get() {
    // Each call re-reads both providers and calls the module again; two calls can return distinct
    // repositories if the module builds a new one each time.
    return provideFetchStatusListRepository(consignmentsApisProvider.get(), safeApiCallProvider.get());
  }

  public static ConsignmentsRepositoryModule_ProvideFetchStatusListRepositoryFactory create(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new ConsignmentsRepositoryModule_ProvideFetchStatusListRepositoryFactory(consignmentsApisProvider, safeApiCallProvider);
  }

  public static FetchStatusListRepository provideFetchStatusListRepository(
      ConsignmentsApis consignmentsApis, SafeApiCall safeApiCall) {
    // checkNotNullFromProvides turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConsignmentsRepositoryModule.INSTANCE.provideFetchStatusListRepository(consignmentsApis, safeApiCall));
  }
}
