/*
 * Assembles a LogOutUseCase from two dependencies, an AuthRepository and an
 * UpdateUserMainInfoUseCase, each held behind its own provider. The get method resolves both on
 * every call and forwards them to AuthModule.INSTANCE.provideLogOutUseCase through the static
 * helper. The second dependency is the same type that
 * AuthModule_ProvideSaveUserAuthTokenUseCaseFactory produces.
 */
package veldetra.app.driver.di.domain.useCase.login;

import veldetra.app.domain.repository.login.AuthRepository;
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase;
import veldetra.app.domain.usecase.home.profile.LogOutUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideLogOutUseCaseFactory implements Factory<LogOutUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider;

  public AuthModule_ProvideLogOutUseCaseFactory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.updateUserMainInfoUseCaseProvider = updateUserMainInfoUseCaseProvider;
  }

  @Override
  public LogOutUseCase get() {
    // Java evaluates the arguments left to right, so the repository is requested before the update
    // use case. An exception from the first provider means the second is never queried.
    return provideLogOutUseCase(authRepositoryProvider.get(), updateUserMainInfoUseCaseProvider.get());
  }

  public static AuthModule_ProvideLogOutUseCaseFactory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider) {
    // The providers must be passed in the constructor's order, repository first and update use
    // case second, because both are typed differently and the positions are fixed.
    return new AuthModule_ProvideLogOutUseCaseFactory(authRepositoryProvider, updateUserMainInfoUseCaseProvider);
  }

  public static LogOutUseCase provideLogOutUseCase(AuthRepository authRepository,
      UpdateUserMainInfoUseCase updateUserMainInfoUseCase) {
    // A null LogOutUseCase from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideLogOutUseCase(authRepository, updateUserMainInfoUseCase));
  }
}
