/*
 * Produces ManifestApis from a Retrofit taken from its provider and a ManifestApisModule instance
 * held for the factory's life. Each get call runs the module method again with no caching here.
 */
package veldetra.app.driver.di.remote.api.home.manifest;

import veldetra.app.data.remote.api.home.manifest.ManifestApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ManifestApisModule_ProvideManifestApisFactory implements Factory<ManifestApis> {
  /**
   * Passed in by the caller, so the same module object serves every call.
   */
  private final ManifestApisModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ManifestApisModule_ProvideManifestApisFactory(ManifestApisModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ManifestApis get() {
    // Retrofit is requested freshly here, so any sharing of the client comes from the provider.
    return provideManifestApis(module, retrofitProvider.get());
  }

  public static ManifestApisModule_ProvideManifestApisFactory create(ManifestApisModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ManifestApisModule_ProvideManifestApisFactory(module, retrofitProvider);
  }

  public static ManifestApis provideManifestApis(ManifestApisModule instance, Retrofit retrofit) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideManifestApis(retrofit));
  }
}
