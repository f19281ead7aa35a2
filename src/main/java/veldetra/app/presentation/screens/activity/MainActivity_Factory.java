/*
 * Builds MainActivity instances in two steps: the no-argument constructor creates the object, then
 * the two use-case fields are filled in through the static setters of
 * MainActivity_MembersInjector. Both providers are held from construction and queried again on
 * every get() call.
 */
package veldetra.app.presentation.screens.activity;

import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase;
import veldetra.app.domain.usecase.util.language.PreferredLanguageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivity_Factory implements Factory<MainActivity> {
  private final Provider<PreferredLanguageUseCase> preferredLanguageUseCaseProvider;

  private final Provider<UpdateUserMainInfoUseCase> updateUserInfoUseCaseProvider;

  public MainActivity_Factory(Provider<PreferredLanguageUseCase> preferredLanguageUseCaseProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserInfoUseCaseProvider) {
    this.preferredLanguageUseCaseProvider = preferredLanguageUseCaseProvider;
    this.updateUserInfoUseCaseProvider = updateUserInfoUseCaseProvider;
  }

  @Override
  public MainActivity get() {
    // Construction has to come before injection because the setters write into an existing object.
    // The preferred-language value is fetched and assigned first, then the user-info value. A
    // throwing provider leaves the instance half-filled, and it is never returned.
    MainActivity instance = newInstance();
    MainActivity_MembersInjector.injectPreferredLanguageUseCase(instance, preferredLanguageUseCaseProvider.get());
    MainActivity_MembersInjector.injectUpdateUserInfoUseCase(instance, updateUserInfoUseCaseProvider.get());
    return instance;
  }

  public static MainActivity_Factory create(
      Provider<PreferredLanguageUseCase> preferredLanguageUseCaseProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserInfoUseCaseProvider) {
    return new MainActivity_Factory(preferredLanguageUseCaseProvider, updateUserInfoUseCaseProvider);
  }

  public static MainActivity newInstance() {
    return new MainActivity();
  }
}
