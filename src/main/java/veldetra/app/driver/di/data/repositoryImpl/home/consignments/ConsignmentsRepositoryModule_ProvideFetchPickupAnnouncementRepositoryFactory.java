/*
 * Supplies an IFetchPickupAnnouncementRepository built from only two dependencies, the
 * consignments API and SafeApiCall; unlike the list and CN repositories, it takes no user-info use
 * case. get() reads both providers and delegates to the shared ConsignmentsRepositoryModule
 * instance, keeping no result between calls.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.consignments;

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.home.announcement.IFetchPickupAnnouncementRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsignmentsRepositoryModule_ProvideFetchPickupAnnouncementRepositoryFactory implements Factory<IFetchPickupAnnouncementRepository> {
  private final Provider<ConsignmentsApis> consignmentsApisProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  public ConsignmentsRepositoryModule_ProvideFetchPickupAnnouncementRepositoryFactory(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.consignmentsApisProvider = consignmentsApisProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public IFetchPickupAnnouncementRepository get() {
    // The API provider is read before the SafeApiCall provider, matching the module method's
    // parameter order.
    return provideFetchPickupAnnouncementRepository(consignmentsApisProvider.get(), safeApiCallProvider.get());
  }

  public static ConsignmentsRepositoryModule_ProvideFetchPickupAnnouncementRepositoryFactory create(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    // Returns a new factory on each call, holding the given providers unchanged.
    return new ConsignmentsRepositoryModule_ProvideFetchPickupAnnouncementRepositoryFactory(consignmentsApisProvider, safeApiCallProvider);
  }

  public static IFetchPickupAnnouncementRepository provideFetchPickupAnnouncementRepository(
      ConsignmentsApis consignmentsApis, SafeApiCall safeApiCall) {
    // A null from the module is rejected with a NullPointerException here, before any caller sees
    // it.
    return Preconditions.checkNotNullFromProvides(ConsignmentsRepositoryModule.INSTANCE.provideFetchPickupAnnouncementRepository(consignmentsApis, safeApiCall));
  }
}
