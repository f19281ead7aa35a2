/*
 * Creates a GetOtpUseCase by handing an AuthRepository, taken from its provider on each get call,
 * to AuthModule.INSTANCE.provideGetOtpUseCase. The static helper accepts a repository directly,
 * for callers that do not go through the provider.
 */
package veldetra.app.driver.di.domain.useCase.login;

import veldetra.app.domain.repository.login.AuthRepository;
import veldetra.app.domain.usecase.login.GetOtpUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideGetOtpUseCaseFactory implements Factory<GetOtpUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthModule_ProvideGetOtpUseCaseFactory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public GetOtpUseCase get() {
    return provideGetOtpUseCase(authRepositoryProvider.get());
  }

  public static AuthModule_ProvideGetOtpUseCaseFactory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new AuthModule_ProvideGetOtpUseCaseFactory(authRepositoryProvider);
  }

  public static GetOtpUseCase provideGetOtpUseCase(AuthRepository authRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideGetOtpUseCase(authRepository));
  }
}
