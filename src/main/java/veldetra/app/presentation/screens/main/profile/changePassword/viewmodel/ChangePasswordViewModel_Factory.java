/*
 * Assembles ChangePasswordViewModel objects from three providers: the password-change use case, a
 * string-resource fetcher and an error-message mapper. The constructor and create() only store the
 * providers. get() resolves each one and passes the results to newInstance, which forwards them to
 * the view model constructor in the same order.
 */
package veldetra.app.presentation.screens.main.profile.changePassword.viewmodel;

import veldetra.app.domain.usecase.home.profile.ChangePasswordUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  public ChangePasswordViewModel_Factory(Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<FetchStringResource> fetchStringResourceProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // The providers are resolved left to right on every call, so each get() yields a new view
    // model. Whether the three dependencies are shared across view models is decided by the
    // providers, not here.
    return newInstance(changePasswordUseCaseProvider.get(), fetchStringResourceProvider.get(), errorMessageMapperProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<FetchStringResource> fetchStringResourceProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    return new ChangePasswordViewModel_Factory(changePasswordUseCaseProvider, fetchStringResourceProvider, errorMessageMapperProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the view model without going
   * through any provider.
   */
  public static ChangePasswordViewModel newInstance(ChangePasswordUseCase cpuc,
      FetchStringResource resource, ErrorMessageMapper mapper) {
    return new ChangePasswordViewModel(cpuc, resource, mapper);
  }
}
