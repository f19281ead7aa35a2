/*
 * Supplies a UtilApis object to Dagger by asking the held LocationApisModule to build it from a
 * Retrofit instance. The constructor and create() only store the module and the Retrofit provider.
 * Each get() call pulls Retrofit from the provider and passes it to the static
 * provideLocationApis.
 */
package veldetra.app.driver.di.remote.api.util.location;

import veldetra.app.data.remote.api.util.UtilApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LocationApisModule_ProvideLocationApisFactory implements Factory<UtilApis> {
  private final LocationApisModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LocationApisModule_ProvideLocationApisFactory(LocationApisModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UtilApis get() {
    // No result is cached here, so each call repeats the module call.
    return provideLocationApis(module, retrofitProvider.get());
  }

  public static LocationApisModule_ProvideLocationApisFactory create(LocationApisModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LocationApisModule_ProvideLocationApisFactory(module, retrofitProvider);
  }

  public static UtilApis provideLocationApis(LocationApisModule instance, Retrofit retrofit) {
    // Fails with a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationApis(retrofit));
  }
}
