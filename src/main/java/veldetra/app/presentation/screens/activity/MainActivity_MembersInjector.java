/*
 * Fills the two use-case fields of an already built MainActivity by direct assignment, so those
 * fields must be visible within this package. injectMembers pulls one value from each stored
 * provider per call. The static inject methods let MainActivity_Factory reuse the same assignments
 * with values it fetched itself.
 */
package veldetra.app.presentation.screens.activity;

import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase;
import veldetra.app.domain.usecase.util.language.PreferredLanguageUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PreferredLanguageUseCase> preferredLanguageUseCaseProvider;

  private final Provider<UpdateUserMainInfoUseCase> updateUserInfoUseCaseProvider;

  public MainActivity_MembersInjector(
      Provider<PreferredLanguageUseCase> preferredLanguageUseCaseProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserInfoUseCaseProvider) {
    this.preferredLanguageUseCaseProvider = preferredLanguageUseCaseProvider;
    this.updateUserInfoUseCaseProvider = updateUserInfoUseCaseProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PreferredLanguageUseCase> preferredLanguageUseCaseProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserInfoUseCaseProvider) {
    return new MainActivity_MembersInjector(preferredLanguageUseCaseProvider, updateUserInfoUseCaseProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPreferredLanguageUseCase(instance, preferredLanguageUseCaseProvider.get());
    injectUpdateUserInfoUseCase(instance, updateUserInfoUseCaseProvider.get());
  }

  /**
   * A plain field write; calling it twice keeps only the last value.
   */
  public static void injectPreferredLanguageUseCase(MainActivity instance,
      PreferredLanguageUseCase preferredLanguageUseCase) {
    instance.preferredLanguageUseCase = preferredLanguageUseCase;
  }

  public static void injectUpdateUserInfoUseCase(MainActivity instance,
      UpdateUserMainInfoUseCase updateUserInfoUseCase) {
    instance.updateUserInfoUseCase = updateUserInfoUseCase;
  }
}
