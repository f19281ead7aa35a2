/*
 * Builds MapsRusnheetVM objects from seven Providers. The constructor or create only stores them.
 * Each get() then asks every Provider for one value and passes the values to newInstance, which
 * calls the MapsRusnheetVM constructor, so every call returns a new view model.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel;

import veldetra.app.domain.usecase.gps.FetchRouteUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentList.FetchAndSortConsUseCase;
import veldetra.app.domain.usecase.home.consignments.sortedCons.SortedConsUseCase;
import veldetra.app.domain.usecase.util.FetchLocationUseCase;
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureLocalDataUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapsRusnheetVM_Factory implements Factory<MapsRusnheetVM> {
  /**
   * The Providers are stored, not queried, so building the factory touches none of the
   * dependencies. Each one is first resolved when get() runs.
   */
  private final Provider<SortedConsUseCase> sortedConsUseCaseProvider;

  private final Provider<FetchLocationUseCase> fetchLocationUseCaseProvider;

  private final Provider<FetchRouteUseCase> fetchRouteUseCaseProvider;

  private final Provider<FetchAndSortConsUseCase> fetchAndSortConsUseCaseProvider;

  private final Provider<FetchInfrastructureLocalDataUseCase> fetchInfrastructureLocalDataUseCaseProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  /**
   * Here errorMessageMapperProvider comes last, with fetchStringResourceProvider before it, which
   * is the reverse of ManifestVm_Factory's order. Argument lists copied between the two factories
   * need care, though the distinct types make the compiler reject a swap.
   */
  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  public MapsRusnheetVM_Factory(Provider<SortedConsUseCase> sortedConsUseCaseProvider,
      Provider<FetchLocationUseCase> fetchLocationUseCaseProvider,
      Provider<FetchRouteUseCase> fetchRouteUseCaseProvider,
      Provider<FetchAndSortConsUseCase> fetchAndSortConsUseCaseProvider,
      Provider<FetchInfrastructureLocalDataUseCase> fetchInfrastructureLocalDataUseCaseProvider,
      Provider<FetchStringResource> fetchStringResourceProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    // There are no null checks here, so a null Provider fails only at the first get(), with a
    // NullPointerException.
    this.sortedConsUseCaseProvider = sortedConsUseCaseProvider;
    this.fetchLocationUseCaseProvider = fetchLocationUseCaseProvider;
    this.fetchRouteUseCaseProvider = fetchRouteUseCaseProvider;
    this.fetchAndSortConsUseCaseProvider = fetchAndSortConsUseCaseProvider;
    this.fetchInfrastructureLocalDataUseCaseProvider = fetchInfrastructureLocalDataUseCaseProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
  }

  @Override
  public MapsRusnheetVM get() {
    // Makes one get() call per Provider, seven in all, in the exact order of newInstance's
    // parameters. If a Provider throws, construction stops and the exception propagates out of
    // get().
    return newInstance(sortedConsUseCaseProvider.get(), fetchLocationUseCaseProvider.get(), fetchRouteUseCaseProvider.get(), fetchAndSortConsUseCaseProvider.get(), fetchInfrastructureLocalDataUseCaseProvider.get(), fetchStringResourceProvider.get(), errorMessageMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static MapsRusnheetVM_Factory create(Provider<SortedConsUseCase> sortedConsUseCaseProvider,
      Provider<FetchLocationUseCase> fetchLocationUseCaseProvider,
      Provider<FetchRouteUseCase> fetchRouteUseCaseProvider,
      Provider<FetchAndSortConsUseCase> fetchAndSortConsUseCaseProvider,
      Provider<FetchInfrastructureLocalDataUseCase> fetchInfrastructureLocalDataUseCaseProvider,
      Provider<FetchStringResource> fetchStringResourceProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    return new MapsRusnheetVM_Factory(sortedConsUseCaseProvider, fetchLocationUseCaseProvider, fetchRouteUseCaseProvider, fetchAndSortConsUseCaseProvider, fetchInfrastructureLocalDataUseCaseProvider, fetchStringResourceProvider, errorMessageMapperProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies, skipping the Providers, for a
   * caller that already holds them.
   */
  public static MapsRusnheetVM newInstance(SortedConsUseCase sortedConsUseCase,
      FetchLocationUseCase fetchLocationUseCase, FetchRouteUseCase fetchRouteUseCase,
      FetchAndSortConsUseCase fetchAndSortConsUseCase,
      FetchInfrastructureLocalDataUseCase fetchInfrastructureLocalDataUseCase,
      FetchStringResource fetchStringResource, ErrorMessageMapper errorMessageMapper) {
    return new MapsRusnheetVM(sortedConsUseCase, fetchLocationUseCase, fetchRouteUseCase, fetchAndSortConsUseCase, fetchInfrastructureLocalDataUseCase, fetchStringResource, errorMessageMapper);
  }
}
