/*
 * Turns a Context provider into a LocationTracker: get() fetches a Context, passes it to the
 * shared LocationModule instance and returns that module's tracker.
 */
package veldetra.app.driver.di.data.locationUtil;

import android.content.Context;

import veldetra.app.data.local.locationUtil.LocationTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationTrackerFactory implements Factory<LocationTracker> {
  private final Provider<Context> contextProvider;

  public LocationModule_ProvideLocationTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationTracker get() {
    // A Context is requested from the provider on every call; nothing is cached in this class.
    return provideLocationTracker(contextProvider.get());
  }

  public static LocationModule_ProvideLocationTrackerFactory create(
      Provider<Context> contextProvider) {
    return new LocationModule_ProvideLocationTrackerFactory(contextProvider);
  }

  public static LocationTracker provideLocationTracker(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never yields a null tracker.
    return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.provideLocationTracker(context));
  }
}
