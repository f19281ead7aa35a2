/*
 * Yields a ChangePasswordUseCase by passing an AuthRepository from the stored provider to
 * AuthModule.INSTANCE.provideChangePasswordUseCase. The repository is fetched in get, not at
 * construction. The static provide method lets a caller that already holds a repository skip the
 * provider entirely.
 */
package veldetra.app.driver.di.domain.useCase.login;

import veldetra.app.domain.repository.login.AuthRepository;
import veldetra.app.domain.usecase.home.profile.ChangePasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideChangePasswordUseCaseFactory implements Factory<ChangePasswordUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthModule_ProvideChangePasswordUseCaseFactory(
      Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    return provideChangePasswordUseCase(authRepositoryProvider.get());
  }

  public static AuthModule_ProvideChangePasswordUseCaseFactory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new AuthModule_ProvideChangePasswordUseCaseFactory(authRepositoryProvider);
  }

  public static ChangePasswordUseCase provideChangePasswordUseCase(
      AuthRepository authRepository) {
    // Null from the module method is turned into a NullPointerException, so get always returns a
    // non-null use case or throws.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideChangePasswordUseCase(authRepository));
  }
}
