/*
 * Produces AuthApis by handing a Retrofit from its provider to a held LoginApisModule instance,
 * calling the module method again on every get with no caching here.
 */
package veldetra.app.driver.di.remote.api.login;

import veldetra.app.data.remote.api.login.AuthApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginApisModule_ProvideLoginApisFactory implements Factory<AuthApis> {
  /**
   * Kept for the factory's life and used on every call.
   */
  private final LoginApisModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LoginApisModule_ProvideLoginApisFactory(LoginApisModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApis get() {
    // Retrofit is requested per call, so reuse depends on how its provider is scoped.
    return provideLoginApis(module, retrofitProvider.get());
  }

  public static LoginApisModule_ProvideLoginApisFactory create(LoginApisModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LoginApisModule_ProvideLoginApisFactory(module, retrofitProvider);
  }

  public static AuthApis provideLoginApis(LoginApisModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginApis(retrofit));
  }
}
