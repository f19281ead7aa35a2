/*
 * Builds a FetchReportsUseCase from a FetchReportRepository obtained through a provider and
 * delegates the construction itself to ReportsModule.INSTANCE. The static create only wraps the
 * provider. The get method fetches the repository before each call to the static provide method.
 */
package veldetra.app.driver.di.domain.useCase.home.reports;

import veldetra.app.domain.repository.home.reports.FetchReportRepository;
import veldetra.app.domain.usecase.home.reports.FetchReportsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportsModule_ProvideFetchReportsUseCaseFactory implements Factory<FetchReportsUseCase> {
  private final Provider<FetchReportRepository> fetchReportRepositoryProvider;

  public ReportsModule_ProvideFetchReportsUseCaseFactory(
      Provider<FetchReportRepository> fetchReportRepositoryProvider) {
    this.fetchReportRepositoryProvider = fetchReportRepositoryProvider;
  }

  @Override
  public FetchReportsUseCase get() {
    // The provider is queried again on every call, so whether the same repository comes back
    // depends on how that provider is bound.
    return provideFetchReportsUseCase(fetchReportRepositoryProvider.get());
  }

  public static ReportsModule_ProvideFetchReportsUseCaseFactory create(
      Provider<FetchReportRepository> fetchReportRepositoryProvider) {
    return new ReportsModule_ProvideFetchReportsUseCaseFactory(fetchReportRepositoryProvider);
  }

  public static FetchReportsUseCase provideFetchReportsUseCase(
      FetchReportRepository fetchReportRepository) {
    // A null result from the module method becomes a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(ReportsModule.INSTANCE.provideFetchReportsUseCase(fetchReportRepository));
  }
}
