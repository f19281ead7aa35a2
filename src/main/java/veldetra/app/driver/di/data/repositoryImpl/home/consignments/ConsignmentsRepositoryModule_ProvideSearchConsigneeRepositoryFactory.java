/*
 * Supplies an ISearchConsigneeRepository assembled from the consignments API and SafeApiCall,
 * which are read from their providers on each request. The shared ConsignmentsRepositoryModule
 * instance does the actual construction; this class only fetches the arguments, forwards them and
 * refuses a null answer.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.consignments;

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.home.consignments.ISearchConsigneeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsignmentsRepositoryModule_ProvideSearchConsigneeRepositoryFactory implements Factory<ISearchConsigneeRepository> {
  private final Provider<ConsignmentsApis> consignmentsApisProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  public ConsignmentsRepositoryModule_ProvideSearchConsigneeRepositoryFactory(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.consignmentsApisProvider = consignmentsApisProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public ISearchConsigneeRepository get() {
    // No result is cached: every lookup re-reads both providers and calls the module again, so
    // whether callers share one repository depends on the providers and the module.
    return provideSearchConsigneeRepository(consignmentsApisProvider.get(), safeApiCallProvider.get());
  }

  public static ConsignmentsRepositoryModule_ProvideSearchConsigneeRepositoryFactory create(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new ConsignmentsRepositoryModule_ProvideSearchConsigneeRepositoryFactory(consignmentsApisProvider, safeApiCallProvider);
  }

  public static ISearchConsigneeRepository provideSearchConsigneeRepository(
      ConsignmentsApis consignmentsApis, SafeApiCall safeApiCall) {
    // checkNotNullFromProvides raises a NullPointerException when the module returns null, so this
    // method never returns null.
    return Preconditions.checkNotNullFromProvides(ConsignmentsRepositoryModule.INSTANCE.provideSearchConsigneeRepository(consignmentsApis, safeApiCall));
  }
}
