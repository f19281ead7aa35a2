/*
 * Produces ProfileApis by passing a Retrofit from its provider to a held ProfileApisModule
 * instance. The methods here, named provideLoginApis, still yield ProfileApis, since they call the
 * module's own provideLoginApis method.
 */
package veldetra.app.driver.di.remote.api.profile;

import veldetra.app.data.remote.api.profile.ProfileApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileApisModule_ProvideLoginApisFactory implements Factory<ProfileApis> {
  /**
   * Fixed at construction and shared by every get call.
   */
  private final ProfileApisModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProfileApisModule_ProvideLoginApisFactory(ProfileApisModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApis get() {
    // Retrofit is resolved on every call, so sharing of the client comes from the provider.
    return provideLoginApis(module, retrofitProvider.get());
  }

  public static ProfileApisModule_ProvideLoginApisFactory create(ProfileApisModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProfileApisModule_ProvideLoginApisFactory(module, retrofitProvider);
  }

  public static ProfileApis provideLoginApis(ProfileApisModule instance, Retrofit retrofit) {
    // A null returned by the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginApis(retrofit));
  }
}
