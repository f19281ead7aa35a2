/*
 * Creates PhoneNumberEntryVM objects from three stored providers. Each get() queries the OTP use
 * case, error mapper and string resource providers in that order and builds a new view model
 * through newInstance, which is also the only place the constructor is called.
 */
package veldetra.app.presentation.screens.login.phoneNumber;

import veldetra.app.domain.usecase.login.GetOtpUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneNumberEntryVM_Factory implements Factory<PhoneNumberEntryVM> {
  private final Provider<GetOtpUseCase> getOtpUseCaseProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  public PhoneNumberEntryVM_Factory(Provider<GetOtpUseCase> getOtpUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    this.getOtpUseCaseProvider = getOtpUseCaseProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
  }

  @Override
  public PhoneNumberEntryVM get() {
    // Nothing is cached, so two get() calls yield two separate view models. An exception from one
    // provider stops the later ones from being asked.
    return newInstance(getOtpUseCaseProvider.get(), errorMessageMapperProvider.get(), fetchStringResourceProvider.get());
  }

  public static PhoneNumberEntryVM_Factory create(
      Provider<GetOtpUseCase> getOtpUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    return new PhoneNumberEntryVM_Factory(getOtpUseCaseProvider, errorMessageMapperProvider, fetchStringResourceProvider);
  }

  /**
   * Argument positions must match the PhoneNumberEntryVM constructor, and values are forwarded
   * without checks.
   */
  public static PhoneNumberEntryVM newInstance(GetOtpUseCase gouc, ErrorMessageMapper mapper,
      FetchStringResource resource) {
    return new PhoneNumberEntryVM(gouc, mapper, resource);
  }
}
