/*
 * Yields an UpdateProfilePictureUseCase by passing an AuthRepository, fetched from the provider
 * each time get runs, to AuthModule.INSTANCE.provideUpdateProfilePictureUseCase. The static helper
 * can also be called directly with a repository, which bypasses the provider.
 */
package veldetra.app.driver.di.domain.useCase.login;

import veldetra.app.domain.repository.login.AuthRepository;
import veldetra.app.domain.usecase.home.profile.UpdateProfilePictureUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideUpdateProfilePictureUseCaseFactory implements Factory<UpdateProfilePictureUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthModule_ProvideUpdateProfilePictureUseCaseFactory(
      Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public UpdateProfilePictureUseCase get() {
    return provideUpdateProfilePictureUseCase(authRepositoryProvider.get());
  }

  public static AuthModule_ProvideUpdateProfilePictureUseCaseFactory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new AuthModule_ProvideUpdateProfilePictureUseCaseFactory(authRepositoryProvider);
  }

  public static UpdateProfilePictureUseCase provideUpdateProfilePictureUseCase(
      AuthRepository authRepository) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideUpdateProfilePictureUseCase(authRepository));
  }
}
