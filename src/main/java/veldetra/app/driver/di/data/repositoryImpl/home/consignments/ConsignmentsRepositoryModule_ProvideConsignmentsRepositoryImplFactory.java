/*
 * Builds the GetConsignmentsListRepository from three dependencies: the consignments API, the
 * user-info use case and the SafeApiCall wrapper. Each get() asks every provider for a value, in
 * that fixed order, and passes the values to the shared ConsignmentsRepositoryModule instance. No
 * result is kept, so repeated calls repeat the module call. create() and the constructor are
 * interchangeable ways to wire in the providers.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.consignments;

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.home.consignments.GetConsignmentsListRepository;
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsignmentsRepositoryModule_ProvideConsignmentsRepositoryImplFactory implements Factory<GetConsignmentsListRepository> {
  private final Provider<ConsignmentsApis> consignmentsApisProvider;

  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  public ConsignmentsRepositoryModule_ProvideConsignmentsRepositoryImplFactory(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.consignmentsApisProvider = consignmentsApisProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public GetConsignmentsListRepository get() {
    // Java evaluates arguments left to right, so the API provider is queried before the use case
    // and the SafeApiCall provider; reordering them changes which dependency is built first.
    return provideConsignmentsRepositoryImpl(consignmentsApisProvider.get(), fetchUserMainInfoUseCaseProvider.get(), safeApiCallProvider.get());
  }

  public static ConsignmentsRepositoryModule_ProvideConsignmentsRepositoryImplFactory create(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new ConsignmentsRepositoryModule_ProvideConsignmentsRepositoryImplFactory(consignmentsApisProvider, fetchUserMainInfoUseCaseProvider, safeApiCallProvider);
  }

  public static GetConsignmentsListRepository provideConsignmentsRepositoryImpl(
      ConsignmentsApis consignmentsApis, FetchUserMainInfoUseCase fetchUserMainInfoUseCase,
      SafeApiCall safeApiCall) {
    // A null return from the module fails here with a NullPointerException rather than reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(ConsignmentsRepositoryModule.INSTANCE.provideConsignmentsRepositoryImpl(consignmentsApis, fetchUserMainInfoUseCase, safeApiCall));
  }
}
