/*
 * Supplies a RefreshTokenUseCase by resolving an AuthRepository from its provider in get and
 * passing it to AuthModule.INSTANCE.provideRefreshTokenUseCase. Construction and create only store
 * the provider, so nothing is resolved until get is called.
 */
package veldetra.app.driver.di.domain.useCase.login;

import veldetra.app.domain.repository.login.AuthRepository;
import veldetra.app.domain.usecase.login.RefreshTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideRefreshTokenUseCaseFactory implements Factory<RefreshTokenUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthModule_ProvideRefreshTokenUseCaseFactory(
      Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public RefreshTokenUseCase get() {
    return provideRefreshTokenUseCase(authRepositoryProvider.get());
  }

  public static AuthModule_ProvideRefreshTokenUseCaseFactory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new AuthModule_ProvideRefreshTokenUseCaseFactory(authRepositoryProvider);
  }

  public static RefreshTokenUseCase provideRefreshTokenUseCase(
      AuthRepository authRepository) {
    // Null from the module method is reported as a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideRefreshTokenUseCase(authRepository));
  }
}
