/*
 * Produces a FetchUserMainInfoUseCase from a LocalUserMainInfoRepository supplied through a
 * provider. The get method resolves the repository on each call and forwards it to
 * AuthModule.INSTANCE.provideFetchUserAuthTokenUseCase through the static helper of the same name,
 * which rejects a null result.
 */
package veldetra.app.driver.di.domain.useCase.login;

import veldetra.app.domain.repository.login.LocalUserMainInfoRepository;
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideFetchUserAuthTokenUseCaseFactory implements Factory<FetchUserMainInfoUseCase> {
  /**
   * AuthModule_ProvideSaveUserAuthTokenUseCaseFactory depends on this same repository type.
   * Whether the read and update use cases end up sharing one repository instance depends on how
   * the repository is bound.
   */
  private final Provider<LocalUserMainInfoRepository> localUserMainInfoRepositoryProvider;

  public AuthModule_ProvideFetchUserAuthTokenUseCaseFactory(
      Provider<LocalUserMainInfoRepository> localUserMainInfoRepositoryProvider) {
    this.localUserMainInfoRepositoryProvider = localUserMainInfoRepositoryProvider;
  }

  @Override
  public FetchUserMainInfoUseCase get() {
    return provideFetchUserAuthTokenUseCase(localUserMainInfoRepositoryProvider.get());
  }

  public static AuthModule_ProvideFetchUserAuthTokenUseCaseFactory create(
      Provider<LocalUserMainInfoRepository> localUserMainInfoRepositoryProvider) {
    return new AuthModule_ProvideFetchUserAuthTokenUseCaseFactory(localUserMainInfoRepositoryProvider);
  }

  public static FetchUserMainInfoUseCase provideFetchUserAuthTokenUseCase(
      LocalUserMainInfoRepository localUserMainInfoRepository) {
    // Throws a NullPointerException when the module returns null, so a missing use case fails at
    // injection time.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideFetchUserAuthTokenUseCase(localUserMainInfoRepository));
  }
}
