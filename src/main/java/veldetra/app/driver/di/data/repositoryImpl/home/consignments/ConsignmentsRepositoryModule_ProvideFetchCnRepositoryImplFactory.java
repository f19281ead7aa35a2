/*
 * Produces a FetchCnRepository by collecting the consignments API, the user-info use case and
 * SafeApiCall from their providers and handing them to the shared ConsignmentsRepositoryModule
 * instance. The providers are stored once at construction and read on every get(), so each lookup
 * receives whatever those providers hand out at that moment. The static provide method makes the
 * same module call for callers that already hold concrete instances.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.consignments;

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.home.consignments.FetchCnRepository;
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsignmentsRepositoryModule_ProvideFetchCnRepositoryImplFactory implements Factory<FetchCnRepository> {
  private final Provider<ConsignmentsApis> consignmentsApisProvider;

  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  public ConsignmentsRepositoryModule_ProvideFetchCnRepositoryImplFactory(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.consignmentsApisProvider = consignmentsApisProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public FetchCnRepository get() {
    // Providers are read left to right in the same order as the module method's parameters;
    // because the three types differ, a mismatched order would not compile.
    return provideFetchCnRepositoryImpl(consignmentsApisProvider.get(), fetchUserMainInfoUseCaseProvider.get(), safeApiCallProvider.get());
  }

  public static ConsignmentsRepositoryModule_ProvideFetchCnRepositoryImplFactory create(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new ConsignmentsRepositoryModule_ProvideFetchCnRepositoryImplFactory(consignmentsApisProvider, fetchUserMainInfoUseCaseProvider, safeApiCallProvider);
  }

  public static FetchCnRepository provideFetchCnRepositoryImpl(ConsignmentsApis consignmentsApis,
      FetchUserMainInfoUseCase fetchUserMainInfoUseCase, SafeApiCall safeApiCall) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
    // callers can rely on a non-null repository.
    return Preconditions.checkNotNullFromProvides(ConsignmentsRepositoryModule.INSTANCE.provideFetchCnRepositoryImpl(consignmentsApis, fetchUserMainInfoUseCase, safeApiCall));
  }
}
