/*
 * Creates a VerifyOtpUseCase from an AuthRepository. The get method resolves the repository from
 * its provider on each call and passes it to AuthModule.INSTANCE.provideVerifyOtpUseCase through
 * the static helper.
 */
package veldetra.app.driver.di.domain.useCase.login;

import veldetra.app.domain.repository.login.AuthRepository;
import veldetra.app.domain.usecase.login.VerifyOtpUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideVerifyOtpUseCaseFactory implements Factory<VerifyOtpUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthModule_ProvideVerifyOtpUseCaseFactory(
      Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public VerifyOtpUseCase get() {
    return provideVerifyOtpUseCase(authRepositoryProvider.get());
  }

  public static AuthModule_ProvideVerifyOtpUseCaseFactory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new AuthModule_ProvideVerifyOtpUseCaseFactory(authRepositoryProvider);
  }

  public static VerifyOtpUseCase provideVerifyOtpUseCase(AuthRepository authRepository) {
    // A null return from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideVerifyOtpUseCase(authRepository));
  }
}
