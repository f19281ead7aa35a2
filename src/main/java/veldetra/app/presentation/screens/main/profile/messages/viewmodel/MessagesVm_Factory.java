/*
 * Builds MessagesVm objects for injection from three providers: the fetch-messages use case, a
 * string-resource fetcher and an error-message mapper. create() and the constructor only store the
 * providers, and nothing is resolved until get(). get() pulls one value from each provider and
 * passes them through newInstance to the MessagesVm constructor.
 */
package veldetra.app.presentation.screens.main.profile.messages.viewmodel;

import veldetra.app.domain.usecase.home.profile.messages.FetchMessagesUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesVm_Factory implements Factory<MessagesVm> {
  private final Provider<FetchMessagesUseCase> fetchMessagesUseCaseProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  public MessagesVm_Factory(Provider<FetchMessagesUseCase> fetchMessagesUseCaseProvider,
      Provider<FetchStringResource> fetchStringResourceProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    this.fetchMessagesUseCaseProvider = fetchMessagesUseCaseProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
  }

  @Override
  public MessagesVm get() {
    // Each call resolves all three providers again and returns a fresh MessagesVm, because the
    // factory caches no view model.
    return newInstance(fetchMessagesUseCaseProvider.get(), fetchStringResourceProvider.get(), errorMessageMapperProvider.get());
  }

  public static MessagesVm_Factory create(
      Provider<FetchMessagesUseCase> fetchMessagesUseCaseProvider,
      Provider<FetchStringResource> fetchStringResourceProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    return new MessagesVm_Factory(fetchMessagesUseCaseProvider, fetchStringResourceProvider, errorMessageMapperProvider);
  }

  /**
   * Usable directly when the three dependencies are already at hand, bypassing the providers
   * entirely.
   */
  public static MessagesVm newInstance(FetchMessagesUseCase fmuc, FetchStringResource resource,
      ErrorMessageMapper mapper) {
    return new MessagesVm(fmuc, resource, mapper);
  }
}
