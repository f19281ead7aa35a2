/*
 * Supplies FetchGpsLocationRepository to Dagger from a kotlin.Lazy wrapping a LocationTracker,
 * delegating to LocationRepositoryInjection.INSTANCE.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.location;

import veldetra.app.data.local.locationUtil.LocationTracker;
import veldetra.app.domain.repository.util.location.FetchGpsLocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Lazy;

public final class LocationRepositoryInjection_ProvideFetchGpsLocationRepositoryImplFactory implements Factory<FetchGpsLocationRepository> {
  /**
   * The provider yields the Lazy wrapper itself, not a LocationTracker. Obtaining the repository
   * here never reads the tracker; reading value is left to the repository.
   */
  private final Provider<Lazy<LocationTracker>> locationTrackerProvider;

  public LocationRepositoryInjection_ProvideFetchGpsLocationRepositoryImplFactory(
      Provider<Lazy<LocationTracker>> locationTrackerProvider) {
    this.locationTrackerProvider = locationTrackerProvider;
  }

  @Override
  public FetchGpsLocationRepository get() {
    return provideFetchGpsLocationRepositoryImpl(locationTrackerProvider.get());
  }

  public static LocationRepositoryInjection_ProvideFetchGpsLocationRepositoryImplFactory create(
      Provider<Lazy<LocationTracker>> locationTrackerProvider) {
    return new LocationRepositoryInjection_ProvideFetchGpsLocationRepositoryImplFactory(locationTrackerProvider);
  }

  public static FetchGpsLocationRepository provideFetchGpsLocationRepositoryImpl(
      Lazy<LocationTracker> locationTracker) {
    // The null check covers the returned repository, not the tracker inside the Lazy.
    return Preconditions.checkNotNullFromProvides(LocationRepositoryInjection.INSTANCE.provideFetchGpsLocationRepositoryImpl(locationTracker));
  }
}
