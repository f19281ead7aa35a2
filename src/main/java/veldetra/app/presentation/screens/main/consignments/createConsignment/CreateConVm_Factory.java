/*
 * Builds CreateConVm objects by keeping eight javax.inject Providers, one for each constructor
 * dependency, and resolving them together on request. Instances come from the constructor or the
 * static create method. get() draws one value from each provider and forwards them to newInstance,
 * which calls the CreateConVm constructor with them unchanged. Apart from the final provider
 * fields there is no shared state, so each get() yields a new CreateConVm.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment;

import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;
import veldetra.app.domain.usecase.home.consignments.createCon.GetQuoteUseCase;
import veldetra.app.domain.usecase.home.consignments.createCon.PickupRequestUseCase;
import veldetra.app.domain.usecase.home.consignments.createCon.SearchConsigneeUseCase;
import veldetra.app.domain.usecase.util.FetchLocationUseCase;
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureLocalDataUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Acts as the Dagger Factory, and therefore Provider, for CreateConVm; it cannot change after
 * construction.
 */
public final class CreateConVm_Factory implements Factory<CreateConVm> {
  /**
   * Resolved first in get(); its value is the first argument to the CreateConVm constructor.
   */
  private final Provider<FetchInfrastructureLocalDataUseCase> fetchInfrastructureLocalDataUseCaseProvider;

  private final Provider<PickupRequestUseCase> pickupRequestUseCaseProvider;

  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  private final Provider<FetchLocationUseCase> fetchLocationUseCaseProvider;

  private final Provider<SearchConsigneeUseCase> searchConsigneeUseCaseProvider;

  private final Provider<GetQuoteUseCase> getQuoteUseCaseProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  /**
   * Only stores the providers; none are invoked or null-checked here, so a bad binding surfaces
   * later, when get() runs. The parameter order matches create and the positional arguments in
   * get().
   */
  public CreateConVm_Factory(
      Provider<FetchInfrastructureLocalDataUseCase> fetchInfrastructureLocalDataUseCaseProvider,
      Provider<PickupRequestUseCase> pickupRequestUseCaseProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<FetchLocationUseCase> fetchLocationUseCaseProvider,
      Provider<SearchConsigneeUseCase> searchConsigneeUseCaseProvider,
      Provider<GetQuoteUseCase> getQuoteUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    this.fetchInfrastructureLocalDataUseCaseProvider = fetchInfrastructureLocalDataUseCaseProvider;
    this.pickupRequestUseCaseProvider = pickupRequestUseCaseProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.fetchLocationUseCaseProvider = fetchLocationUseCaseProvider;
    this.searchConsigneeUseCaseProvider = searchConsigneeUseCaseProvider;
    this.getQuoteUseCaseProvider = getQuoteUseCaseProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
  }

  @Override
  public CreateConVm get() {
    // Arguments are evaluated left to right, so FetchInfrastructureLocalDataUseCase is resolved
    // first and FetchStringResource last; an exception from any provider stops the sequence before
    // the CreateConVm is built.
    return newInstance(fetchInfrastructureLocalDataUseCaseProvider.get(), pickupRequestUseCaseProvider.get(), fetchUserMainInfoUseCaseProvider.get(), fetchLocationUseCaseProvider.get(), searchConsigneeUseCaseProvider.get(), getQuoteUseCaseProvider.get(), errorMessageMapperProvider.get(), fetchStringResourceProvider.get());
  }

  /**
   * Returns a newly allocated factory on every call, wrapping the given providers as they are.
   */
  public static CreateConVm_Factory create(
      Provider<FetchInfrastructureLocalDataUseCase> fetchInfrastructureLocalDataUseCaseProvider,
      Provider<PickupRequestUseCase> pickupRequestUseCaseProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<FetchLocationUseCase> fetchLocationUseCaseProvider,
      Provider<SearchConsigneeUseCase> searchConsigneeUseCaseProvider,
      Provider<GetQuoteUseCase> getQuoteUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    return new CreateConVm_Factory(fetchInfrastructureLocalDataUseCaseProvider, pickupRequestUseCaseProvider, fetchUserMainInfoUseCaseProvider, fetchLocationUseCaseProvider, searchConsigneeUseCaseProvider, getQuoteUseCaseProvider, errorMessageMapperProvider, fetchStringResourceProvider);
  }

  /**
   * Constructs CreateConVm from resolved dependencies without touching any provider; because the
   * call is positional, a change to the CreateConVm constructor's parameters has to be reflected
   * here, in get() and in the fields.
   */
  public static CreateConVm newInstance(
      FetchInfrastructureLocalDataUseCase fetchInfrastructureLocalDataUseCase,
      PickupRequestUseCase pickupRequestUseCase, FetchUserMainInfoUseCase fetchUserMainInfoUseCase,
      FetchLocationUseCase fetchLocationUseCase, SearchConsigneeUseCase searchConsigneeUseCase,
      GetQuoteUseCase getQuoteUseCase, ErrorMessageMapper errorMessageMapperUseCase,
      FetchStringResource fetchStringResourceUseCase) {
    return new CreateConVm(fetchInfrastructureLocalDataUseCase, pickupRequestUseCase, fetchUserMainInfoUseCase, fetchLocationUseCase, searchConsigneeUseCase, getQuoteUseCase, errorMessageMapperUseCase, fetchStringResourceUseCase);
  }
}
