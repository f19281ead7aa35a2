/*
 * Produces an AuthRepository from AuthApis, an Android Context and SafeApiCall. get resolves all
 * three providers and passes them to LoginModule's provideOtpRepository. The constructor and
 * create only capture the providers, so a failure in any of them shows up on the first get call
 * rather than at wiring time.
 */
package veldetra.app.driver.di.data.repositoryImpl.login;

import android.content.Context;

import veldetra.app.data.remote.api.login.AuthApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.login.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideOtpRepositoryFactory implements Factory<AuthRepository> {
  private final Provider<AuthApis> authApisProvider;

  /**
   * Which Context is bound to this provider is decided outside this class. Every get resolves it
   * again.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  public LoginModule_ProvideOtpRepositoryFactory(Provider<AuthApis> authApisProvider,
      Provider<Context> contextProvider, Provider<SafeApiCall> safeApiCallProvider) {
    this.authApisProvider = authApisProvider;
    this.contextProvider = contextProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public AuthRepository get() {
    return provideOtpRepository(authApisProvider.get(), contextProvider.get(), safeApiCallProvider.get());
  }

  public static LoginModule_ProvideOtpRepositoryFactory create(
      Provider<AuthApis> authApisProvider, Provider<Context> contextProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new LoginModule_ProvideOtpRepositoryFactory(authApisProvider, contextProvider, safeApiCallProvider);
  }

  public static AuthRepository provideOtpRepository(AuthApis authApis, Context context,
      SafeApiCall safeApiCall) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideOtpRepository(authApis, context, safeApiCall));
  }
}
