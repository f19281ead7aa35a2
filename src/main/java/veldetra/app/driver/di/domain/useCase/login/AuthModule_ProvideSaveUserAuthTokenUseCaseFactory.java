/*
 * Produces an UpdateUserMainInfoUseCase from a LocalUserMainInfoRepository taken from its
 * provider, through AuthModule.INSTANCE.provideSaveUserAuthTokenUseCase.
 * AuthModule_ProvideLogOutUseCaseFactory takes a provider of this same use case type, so
 * LogOutUseCase construction can depend on what this factory returns.
 */
package veldetra.app.driver.di.domain.useCase.login;

import veldetra.app.domain.repository.login.LocalUserMainInfoRepository;
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideSaveUserAuthTokenUseCaseFactory implements Factory<UpdateUserMainInfoUseCase> {
  private final Provider<LocalUserMainInfoRepository> localUserMainInfoRepositoryProvider;

  public AuthModule_ProvideSaveUserAuthTokenUseCaseFactory(
      Provider<LocalUserMainInfoRepository> localUserMainInfoRepositoryProvider) {
    this.localUserMainInfoRepositoryProvider = localUserMainInfoRepositoryProvider;
  }

  @Override
  public UpdateUserMainInfoUseCase get() {
    // The repository is looked up on every call, so the instance passed to the module follows the
    // provider's binding rather than being fixed when the factory is created.
    return provideSaveUserAuthTokenUseCase(localUserMainInfoRepositoryProvider.get());
  }

  public static AuthModule_ProvideSaveUserAuthTokenUseCaseFactory create(
      Provider<LocalUserMainInfoRepository> localUserMainInfoRepositoryProvider) {
    return new AuthModule_ProvideSaveUserAuthTokenUseCaseFactory(localUserMainInfoRepositoryProvider);
  }

  public static UpdateUserMainInfoUseCase provideSaveUserAuthTokenUseCase(
      LocalUserMainInfoRepository localUserMainInfoRepository) {
    // Throws a NullPointerException if the module returns null, so consumers such as the log-out
    // factory never receive null from here.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideSaveUserAuthTokenUseCase(localUserMainInfoRepository));
  }
}
