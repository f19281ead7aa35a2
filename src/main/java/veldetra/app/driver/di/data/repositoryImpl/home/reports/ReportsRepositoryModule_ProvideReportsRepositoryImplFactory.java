/*
 * Builds a FetchReportRepository from ReportsApis, FetchUserMainInfoUseCase and SafeApiCall. get
 * resolves each provider and passes the results to ReportsRepositoryModule's reports provider
 * method. The static method can also be called directly with ready objects, which skips the
 * providers.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.reports;

import veldetra.app.data.remote.api.home.reports.ReportsApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.home.reports.FetchReportRepository;
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportsRepositoryModule_ProvideReportsRepositoryImplFactory implements Factory<FetchReportRepository> {
  private final Provider<ReportsApis> fetchReportsApisProvider;

  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  /**
   * The constructor and create take the providers in the same order as the module method's
   * parameters. Because the three types differ, a misordered argument fails to compile.
   */
  public ReportsRepositoryModule_ProvideReportsRepositoryImplFactory(
      Provider<ReportsApis> fetchReportsApisProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.fetchReportsApisProvider = fetchReportsApisProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public FetchReportRepository get() {
    // Every call invokes Provider.get, and this class caches nothing. Java evaluates the arguments
    // left to right, so the reports APIs are obtained first and SafeApiCall last.
    return provideReportsRepositoryImpl(fetchReportsApisProvider.get(), fetchUserMainInfoUseCaseProvider.get(), safeApiCallProvider.get());
  }

  public static ReportsRepositoryModule_ProvideReportsRepositoryImplFactory create(
      Provider<ReportsApis> fetchReportsApisProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new ReportsRepositoryModule_ProvideReportsRepositoryImplFactory(fetchReportsApisProvider, fetchUserMainInfoUseCaseProvider, safeApiCallProvider);
  }

  public static FetchReportRepository provideReportsRepositoryImpl(ReportsApis api,
      FetchUserMainInfoUseCase infoUseCase, SafeApiCall safe) {
    // Wraps the module's result in a null check that throws NullPointerException when the module
    // returns null.
    return Preconditions.checkNotNullFromProvides(ReportsRepositoryModule.INSTANCE.provideReportsRepositoryImpl(api, infoUseCase, safe));
  }
}
