/*
 * Builds the UpdateStatusRepository, the only repository here that needs four dependencies: the
 * consignments API, the user-info use case, the location use case and SafeApiCall. Each get()
 * reads the four providers in that order, passes the values to the shared
 * ConsignmentsRepositoryModule instance and then null-checks the result. The factory keeps only
 * the providers, so every lookup repeats the dependency reads and the module call.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.consignments;

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.home.consignments.UpdateStatusRepository;
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;
import veldetra.app.domain.usecase.util.FetchLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsignmentsRepositoryModule_ProvideUpdateStatusRepositoryImplFactory implements Factory<UpdateStatusRepository> {
  private final Provider<ConsignmentsApis> consignmentsApisProvider;

  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  private final Provider<FetchLocationUseCase> fetchLocationUseCaseProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  /**
   * The parameter order matches get() and the module method; because the four provider types
   * differ, swapping two arguments fails to compile rather than silently miswiring.
   */
  public ConsignmentsRepositoryModule_ProvideUpdateStatusRepositoryImplFactory(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<FetchLocationUseCase> fetchLocationUseCaseProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.consignmentsApisProvider = consignmentsApisProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.fetchLocationUseCaseProvider = fetchLocationUseCaseProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public UpdateStatusRepository get() {
    // Java evaluates these arguments left to right, so the location use case is obtained after the
    // user-info use case and before SafeApiCall.
    return provideUpdateStatusRepositoryImpl(consignmentsApisProvider.get(), fetchUserMainInfoUseCaseProvider.get(), fetchLocationUseCaseProvider.get(), safeApiCallProvider.get());
  }

  public static ConsignmentsRepositoryModule_ProvideUpdateStatusRepositoryImplFactory create(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<FetchLocationUseCase> fetchLocationUseCaseProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new ConsignmentsRepositoryModule_ProvideUpdateStatusRepositoryImplFactory(consignmentsApisProvider, fetchUserMainInfoUseCaseProvider, fetchLocationUseCaseProvider, safeApiCallProvider);
  }

  public static UpdateStatusRepository provideUpdateStatusRepositoryImpl(
      ConsignmentsApis consignmentsApis, FetchUserMainInfoUseCase fetchUserMainInfoUseCase,
      FetchLocationUseCase fetchLocationUseCase, SafeApiCall safeApiCall) {
    // Throws a NullPointerException if the module returns null, so callers never get a null
    // repository.
    return Preconditions.checkNotNullFromProvides(ConsignmentsRepositoryModule.INSTANCE.provideUpdateStatusRepositoryImpl(consignmentsApis, fetchUserMainInfoUseCase, fetchLocationUseCase, safeApiCall));
  }
}
