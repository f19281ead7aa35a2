/*
 * Supplies an UpdateFcmTokenUseCase from an AuthRepository obtained through a provider, calling
 * AuthModule.INSTANCE.updateFcmTokenUseCase. Unlike the other factories here, that module method
 * carries no provide prefix, and the static helper mirrors that name.
 */
package veldetra.app.driver.di.domain.useCase.login;

import veldetra.app.domain.repository.login.AuthRepository;
import veldetra.app.domain.usecase.login.UpdateFcmTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_UpdateFcmTokenUseCaseFactory implements Factory<UpdateFcmTokenUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthModule_UpdateFcmTokenUseCaseFactory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public UpdateFcmTokenUseCase get() {
    // The repository is resolved here on each call and never cached by this factory.
    return updateFcmTokenUseCase(authRepositoryProvider.get());
  }

  public static AuthModule_UpdateFcmTokenUseCaseFactory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new AuthModule_UpdateFcmTokenUseCaseFactory(authRepositoryProvider);
  }

  public static UpdateFcmTokenUseCase updateFcmTokenUseCase(AuthRepository authRepository) {
    // Throws a NullPointerException if the module method returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.updateFcmTokenUseCase(authRepository));
  }
}
