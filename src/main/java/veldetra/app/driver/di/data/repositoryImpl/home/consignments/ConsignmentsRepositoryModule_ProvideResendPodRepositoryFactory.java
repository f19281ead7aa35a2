/*
 * Provides an IResendPodRepository by combining the consignments API and SafeApiCall and passing
 * them to the shared ConsignmentsRepositoryModule instance. The constructor and create() both just
 * record the two providers. Work happens only when get() or the static provideResendPodRepository
 * is called, and neither keeps the result.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.consignments;

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.home.consignments.IResendPodRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsignmentsRepositoryModule_ProvideResendPodRepositoryFactory implements Factory<IResendPodRepository> {
  private final Provider<ConsignmentsApis> consignmentsApisProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  public ConsignmentsRepositoryModule_ProvideResendPodRepositoryFactory(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.consignmentsApisProvider = consignmentsApisProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public IResendPodRepository get() {
    // Asks the API provider first, then the SafeApiCall provider, and forwards both to the static
    // method so both entry points share one code path.
    return provideResendPodRepository(consignmentsApisProvider.get(), safeApiCallProvider.get());
  }

  public static ConsignmentsRepositoryModule_ProvideResendPodRepositoryFactory create(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new ConsignmentsRepositoryModule_ProvideResendPodRepositoryFactory(consignmentsApisProvider, safeApiCallProvider);
  }

  public static IResendPodRepository provideResendPodRepository(ConsignmentsApis consignmentsApis,
      SafeApiCall safeApiCall) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConsignmentsRepositoryModule.INSTANCE.provideResendPodRepository(consignmentsApis, safeApiCall));
  }
}
