/*
 * Builds ReportVm objects for Dagger from three stored providers, one per constructor argument.
 * get() pulls a value from each and forwards them to newInstance(), a plain constructor call that
 * can also be used directly. create() is the static way to wrap the providers, which are set once
 * in the constructor and reused by every get().
 */
package veldetra.app.presentation.screens.main.reports;

import veldetra.app.domain.usecase.home.reports.FetchReportsUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportVm_Factory implements Factory<ReportVm> {
  private final Provider<FetchReportsUseCase> fetchReportsUseCaseProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  public ReportVm_Factory(Provider<FetchReportsUseCase> fetchReportsUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    this.fetchReportsUseCaseProvider = fetchReportsUseCaseProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
  }

  @Override
  public ReportVm get() {
    // Order is reports use case, error mapper, string resource; if one provider throws, the rest
    // are skipped and no ReportVm is returned.
    return newInstance(fetchReportsUseCaseProvider.get(), errorMessageMapperProvider.get(), fetchStringResourceProvider.get());
  }

  public static ReportVm_Factory create(
      Provider<FetchReportsUseCase> fetchReportsUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    return new ReportVm_Factory(fetchReportsUseCaseProvider, errorMessageMapperProvider, fetchStringResourceProvider);
  }

  public static ReportVm newInstance(FetchReportsUseCase fruc, ErrorMessageMapper mapper,
      FetchStringResource resource) {
    return new ReportVm(fruc, mapper, resource);
  }
}
