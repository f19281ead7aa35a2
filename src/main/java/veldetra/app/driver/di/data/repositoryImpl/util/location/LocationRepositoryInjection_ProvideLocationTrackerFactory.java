/*
 * Supplies a kotlin.Lazy holding a LocationTracker, built by LocationRepositoryInjection from an
 * Android Context.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.location;

import android.content.Context;

import veldetra.app.data.local.locationUtil.LocationTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Lazy;

public final class LocationRepositoryInjection_ProvideLocationTrackerFactory implements Factory<Lazy<LocationTracker>> {
  private final Provider<Context> contextProvider;

  public LocationRepositoryInjection_ProvideLocationTrackerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Lazy<LocationTracker> get() {
    // The bound type is the Lazy wrapper, so injecting it hands over the wrapper and leaves
    // reading the tracker to whoever calls value.
    return provideLocationTracker(contextProvider.get());
  }

  public static LocationRepositoryInjection_ProvideLocationTrackerFactory create(
      Provider<Context> contextProvider) {
    return new LocationRepositoryInjection_ProvideLocationTrackerFactory(contextProvider);
  }

  public static Lazy<LocationTracker> provideLocationTracker(Context context) {
    // The null check applies to the Lazy object the module returns, not to the tracker it wraps.
    return Preconditions.checkNotNullFromProvides(LocationRepositoryInjection.INSTANCE.provideLocationTracker(context));
  }
}
