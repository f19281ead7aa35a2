/*
 * Builds the IpickupRequestRepository from the consignments API and the SafeApiCall wrapper,
 * taking both from providers supplied at construction. get() reads the providers in parameter
 * order and passes their values to the shared ConsignmentsRepositoryModule instance, whose result
 * is null-checked before it is returned.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.consignments;

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.home.consignments.IpickupRequestRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsignmentsRepositoryModule_ProvidePickupRequestRepositoryFactory implements Factory<IpickupRequestRepository> {
  private final Provider<ConsignmentsApis> consignmentsApisProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  /**
   * Only stores the providers; none is read until get() runs, so a failing dependency surfaces at
   * lookup time rather than here.
   */
  public ConsignmentsRepositoryModule_ProvidePickupRequestRepositoryFactory(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.consignmentsApisProvider = consignmentsApisProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public IpickupRequestRepository get() {
    return providePickupRequestRepository(consignmentsApisProvider.get(), safeApiCallProvider.get());
  }

  public static ConsignmentsRepositoryModule_ProvidePickupRequestRepositoryFactory create(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new ConsignmentsRepositoryModule_ProvidePickupRequestRepositoryFactory(consignmentsApisProvider, safeApiCallProvider);
  }

  public static IpickupRequestRepository providePickupRequestRepository(
      ConsignmentsApis consignmentsApis, SafeApiCall safeApiCall) {
    // A null repository from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(ConsignmentsRepositoryModule.INSTANCE.providePickupRequestRepository(consignmentsApis, safeApiCall));
  }
}
