/*
 * Supplies a VerifyUserNameAndPasswordUseCase by handing an AuthRepository to
 * AuthModule.INSTANCE.provideVerifyUserNameAndPasswordUseCase. The factory stores only the
 * provider, so the repository is requested lazily.
 */
package veldetra.app.driver.di.domain.useCase.login;

import veldetra.app.domain.repository.login.AuthRepository;
import veldetra.app.domain.usecase.login.VerifyUserNameAndPasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideVerifyUserNameAndPasswordUseCaseFactory implements Factory<VerifyUserNameAndPasswordUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthModule_ProvideVerifyUserNameAndPasswordUseCaseFactory(
      Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public VerifyUserNameAndPasswordUseCase get() {
    // Every call asks the provider again. Repeated get calls therefore reach the module method
    // repeatedly, and whether they yield distinct use cases depends on the module and the binding.
    return provideVerifyUserNameAndPasswordUseCase(authRepositoryProvider.get());
  }

  public static AuthModule_ProvideVerifyUserNameAndPasswordUseCaseFactory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new AuthModule_ProvideVerifyUserNameAndPasswordUseCaseFactory(authRepositoryProvider);
  }

  public static VerifyUserNameAndPasswordUseCase provideVerifyUserNameAndPasswordUseCase(
      AuthRepository authRepository) {
    // Null from the module becomes a NullPointerException, so callers need no null check.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideVerifyUserNameAndPasswordUseCase(authRepository));
  }
}
