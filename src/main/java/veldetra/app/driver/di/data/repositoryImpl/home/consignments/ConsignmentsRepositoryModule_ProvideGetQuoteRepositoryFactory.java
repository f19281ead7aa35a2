/*
 * Hands out an IGetQuoteRepository by reading the consignments API and SafeApiCall from their
 * providers and delegating construction to the shared ConsignmentsRepositoryModule instance. The
 * instance get() and the static provideGetQuoteRepository both end in the same module call, so
 * changes to how the repository is built belong in the module, not here.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.consignments;

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.home.consignments.IGetQuoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsignmentsRepositoryModule_ProvideGetQuoteRepositoryFactory implements Factory<IGetQuoteRepository> {
  private final Provider<ConsignmentsApis> consignmentsApisProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  public ConsignmentsRepositoryModule_ProvideGetQuoteRepositoryFactory(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.consignmentsApisProvider = consignmentsApisProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public IGetQuoteRepository get() {
    // Provider values are fetched at call time, not at construction, so the factory can be created
    // before its dependencies are ready.
    return provideGetQuoteRepository(consignmentsApisProvider.get(), safeApiCallProvider.get());
  }

  public static ConsignmentsRepositoryModule_ProvideGetQuoteRepositoryFactory create(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new ConsignmentsRepositoryModule_ProvideGetQuoteRepositoryFactory(consignmentsApisProvider, safeApiCallProvider);
  }

  public static IGetQuoteRepository provideGetQuoteRepository(ConsignmentsApis consignmentsApis,
      SafeApiCall safeApiCall) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ConsignmentsRepositoryModule.INSTANCE.provideGetQuoteRepository(consignmentsApis, safeApiCall));
  }
}
