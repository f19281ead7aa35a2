/*
 * Builds SupportVm objects for Dagger from three stored providers, one per constructor argument.
 * get() pulls a value from each provider and passes them to newInstance(), which is the plain
 * constructor call and can also be used directly when the dependencies are already at hand.
 * create() is the static way to wrap the providers, which are set once and never replaced.
 */
package veldetra.app.presentation.screens.main.profile.support.viewModel;

import veldetra.app.domain.usecase.home.profile.supportMessage.SupportMessageUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportVm_Factory implements Factory<SupportVm> {
  private final Provider<SupportMessageUseCase> supportMessageUseCaseProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  public SupportVm_Factory(Provider<SupportMessageUseCase> supportMessageUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    this.supportMessageUseCaseProvider = supportMessageUseCaseProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
  }

  @Override
  public SupportVm get() {
    // Providers are asked in the order use case, error mapper, string resource; if any of them
    // throws, no SupportVm is built and the providers after it are not called.
    return newInstance(supportMessageUseCaseProvider.get(), errorMessageMapperProvider.get(), fetchStringResourceProvider.get());
  }

  public static SupportVm_Factory create(Provider<SupportMessageUseCase> supportMessageUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    return new SupportVm_Factory(supportMessageUseCaseProvider, errorMessageMapperProvider, fetchStringResourceProvider);
  }

  public static SupportVm newInstance(SupportMessageUseCase smuc, ErrorMessageMapper mapper,
      FetchStringResource resource) {
    return new SupportVm(smuc, mapper, resource);
  }
}
