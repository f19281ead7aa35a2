/*
 * Builds ProfileVm objects for injection from nine providers. They cover profile-picture upload,
 * reading and updating the user's main info, build configuration, token refresh, disabling or
 * enabling the user, logout, string resources and error-message mapping. The constructor and
 * create() only store these providers. get() resolves all nine in field order and hands them to
 * newInstance, which passes them by position to the ProfileVm constructor. Adding or removing a
 * ProfileVm dependency means changing the field list, the constructor, create(), get() and
 * newInstance together.
 */
package veldetra.app.presentation.screens.main.profile.profile.viewModel;

import veldetra.app.domain.repository.util.IBuildConfigProvider;
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase;
import veldetra.app.domain.usecase.home.other.DisableEnableUserUseCase;
import veldetra.app.domain.usecase.home.profile.LogOutUseCase;
import veldetra.app.domain.usecase.home.profile.UpdateProfilePictureUseCase;
import veldetra.app.domain.usecase.login.RefreshTokenUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileVm_Factory implements Factory<ProfileVm> {
  private final Provider<UpdateProfilePictureUseCase> updateProfilePictureUseCaseProvider;

  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  /**
   * Unlike most of the other fields, this provider supplies build configuration rather than a use
   * case. Its value becomes the third ProfileVm constructor argument.
   */
  private final Provider<IBuildConfigProvider> buildConfigProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider;

  private final Provider<DisableEnableUserUseCase> disableEnableUserUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  /**
   * Keeps the providers without calling them, so building the factory builds no dependency. The
   * parameter order is the order in which get() later feeds values to newInstance.
   */
  public ProfileVm_Factory(Provider<UpdateProfilePictureUseCase> updateProfilePictureUseCaseProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<IBuildConfigProvider> buildConfigProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider,
      Provider<DisableEnableUserUseCase> disableEnableUserUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<FetchStringResource> fetchStringResourceProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    this.updateProfilePictureUseCaseProvider = updateProfilePictureUseCaseProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.updateUserMainInfoUseCaseProvider = updateUserMainInfoUseCaseProvider;
    this.disableEnableUserUseCaseProvider = disableEnableUserUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
  }

  @Override
  public ProfileVm get() {
    // Every call resolves all nine providers anew and returns a new ProfileVm. If any provider
    // throws, no view model is made and the exception reaches the caller.
    return newInstance(updateProfilePictureUseCaseProvider.get(), fetchUserMainInfoUseCaseProvider.get(), buildConfigProvider.get(), refreshTokenUseCaseProvider.get(), updateUserMainInfoUseCaseProvider.get(), disableEnableUserUseCaseProvider.get(), logOutUseCaseProvider.get(), fetchStringResourceProvider.get(), errorMessageMapperProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor, taking the providers in the same
   * nine-slot order.
   */
  public static ProfileVm_Factory create(
      Provider<UpdateProfilePictureUseCase> updateProfilePictureUseCaseProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<IBuildConfigProvider> buildConfigProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider,
      Provider<DisableEnableUserUseCase> disableEnableUserUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<FetchStringResource> fetchStringResourceProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    return new ProfileVm_Factory(updateProfilePictureUseCaseProvider, fetchUserMainInfoUseCaseProvider, buildConfigProvider, refreshTokenUseCaseProvider, updateUserMainInfoUseCaseProvider, disableEnableUserUseCaseProvider, logOutUseCaseProvider, fetchStringResourceProvider, errorMessageMapperProvider);
  }

  /**
   * Lets code that already holds the nine dependencies build a ProfileVm directly. The parameter
   * order matches the ProfileVm constructor call below.
   */
  public static ProfileVm newInstance(UpdateProfilePictureUseCase uppuc,
      FetchUserMainInfoUseCase fumiuc, IBuildConfigProvider buildConfigProvider,
      RefreshTokenUseCase rtuc, UpdateUserMainInfoUseCase uumiuc, DisableEnableUserUseCase deuuc,
      LogOutUseCase louc, FetchStringResource resource, ErrorMessageMapper mapper) {
    return new ProfileVm(uppuc, fumiuc, buildConfigProvider, rtuc, uumiuc, deuuc, louc, resource, mapper);
  }
}
