/*
 * Builds ConsignmentsListVm objects for Dagger. It holds one javax.inject Provider for each
 * constructor dependency and resolves them all whenever an instance is requested. The constructor,
 * or the static create method, stores the thirteen providers. get() then pulls one value from each
 * provider in a fixed order and hands them to newInstance, which calls the ConsignmentsListVm
 * constructor. newInstance can also be called directly with dependencies that are already built,
 * skipping the providers entirely. The factory keeps no state besides the providers, and every
 * get() call builds a new view model.
 */
package veldetra.app.presentation.screens.main.consignments.consList;

import android.content.Context;

import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchCnUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentList.FetchAndSortConsUseCase;
import veldetra.app.domain.usecase.home.consignments.sortedCons.SortedConsUseCase;
import veldetra.app.domain.usecase.home.other.DisableEnableUserUseCase;
import veldetra.app.domain.usecase.login.RefreshTokenUseCase;
import veldetra.app.domain.usecase.util.FetchLocationUseCase;
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureLocalDataUseCase;
import veldetra.app.domain.usecase.util.permission.RequestPermissionFirstTimeUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph can treat it as a Provider of ConsignmentsListVm; all
 * fields are final, so an instance cannot change once constructed.
 */
public final class ConsignmentsListVm_Factory implements Factory<ConsignmentsListVm> {
  /**
   * Supplies the application Context that becomes the first constructor argument; like every
   * provider field here it is read only inside get(), so resolution waits until a view model is
   * actually requested.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  private final Provider<FetchInfrastructureLocalDataUseCase> fetchInfrastructureLocalDataUseCaseProvider;

  private final Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<FetchAndSortConsUseCase> fetchAndSortConsUseCaseProvider;

  private final Provider<FetchCnUseCase> fetchCnUseCaseProvider;

  private final Provider<RequestPermissionFirstTimeUseCase> requestPermissionFirstTimeUseCaseProvider;

  private final Provider<DisableEnableUserUseCase> disableEnableUserUseCaseProvider;

  private final Provider<FetchLocationUseCase> fetchLocationUseCaseProvider;

  private final Provider<SortedConsUseCase> sortedConsUseCaseProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  /**
   * Stores the providers without calling them or checking them for null, so a missing binding or a
   * null provider only shows up, as an exception, when get() runs. The parameter order must stay
   * the same as in create and in the positional call inside get().
   */
  public ConsignmentsListVm_Factory(
      Provider<Context> applicationContextProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<FetchInfrastructureLocalDataUseCase> fetchInfrastructureLocalDataUseCaseProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<FetchAndSortConsUseCase> fetchAndSortConsUseCaseProvider,
      Provider<FetchCnUseCase> fetchCnUseCaseProvider,
      Provider<RequestPermissionFirstTimeUseCase> requestPermissionFirstTimeUseCaseProvider,
      Provider<DisableEnableUserUseCase> disableEnableUserUseCaseProvider,
      Provider<FetchLocationUseCase> fetchLocationUseCaseProvider,
      Provider<SortedConsUseCase> sortedConsUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.fetchInfrastructureLocalDataUseCaseProvider = fetchInfrastructureLocalDataUseCaseProvider;
    this.updateUserMainInfoUseCaseProvider = updateUserMainInfoUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.fetchAndSortConsUseCaseProvider = fetchAndSortConsUseCaseProvider;
    this.fetchCnUseCaseProvider = fetchCnUseCaseProvider;
    this.requestPermissionFirstTimeUseCaseProvider = requestPermissionFirstTimeUseCaseProvider;
    this.disableEnableUserUseCaseProvider = disableEnableUserUseCaseProvider;
    this.fetchLocationUseCaseProvider = fetchLocationUseCaseProvider;
    this.sortedConsUseCaseProvider = sortedConsUseCaseProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
  }

  /**
   * Called by the graph each time a ConsignmentsListVm is needed; nothing is cached here, so two
   * calls give two distinct ConsignmentsListVm objects.
   */
  @Override
  public ConsignmentsListVm get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order,
    // from Context to FetchStringResource; if one throws, the ones after it are not queried and no
    // view model is created. Whether each provider returns a new dependency or a shared one
    // depends on how that type is bound, not on this factory.
    return newInstance(applicationContextProvider.get(), fetchUserMainInfoUseCaseProvider.get(), fetchInfrastructureLocalDataUseCaseProvider.get(), updateUserMainInfoUseCaseProvider.get(), refreshTokenUseCaseProvider.get(), fetchAndSortConsUseCaseProvider.get(), fetchCnUseCaseProvider.get(), requestPermissionFirstTimeUseCaseProvider.get(), disableEnableUserUseCaseProvider.get(), fetchLocationUseCaseProvider.get(), sortedConsUseCaseProvider.get(), errorMessageMapperProvider.get(), fetchStringResourceProvider.get());
  }

  /**
   * Static entry point that wraps the same thirteen providers in a factory; each call allocates a
   * new factory rather than reusing one.
   */
  public static ConsignmentsListVm_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<FetchInfrastructureLocalDataUseCase> fetchInfrastructureLocalDataUseCaseProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<FetchAndSortConsUseCase> fetchAndSortConsUseCaseProvider,
      Provider<FetchCnUseCase> fetchCnUseCaseProvider,
      Provider<RequestPermissionFirstTimeUseCase> requestPermissionFirstTimeUseCaseProvider,
      Provider<DisableEnableUserUseCase> disableEnableUserUseCaseProvider,
      Provider<FetchLocationUseCase> fetchLocationUseCaseProvider,
      Provider<SortedConsUseCase> sortedConsUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    return new ConsignmentsListVm_Factory(applicationContextProvider, fetchUserMainInfoUseCaseProvider, fetchInfrastructureLocalDataUseCaseProvider, updateUserMainInfoUseCaseProvider, refreshTokenUseCaseProvider, fetchAndSortConsUseCaseProvider, fetchCnUseCaseProvider, requestPermissionFirstTimeUseCaseProvider, disableEnableUserUseCaseProvider, fetchLocationUseCaseProvider, sortedConsUseCaseProvider, errorMessageMapperProvider, fetchStringResourceProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies, so a caller can bypass providers
   * altogether. Arguments pass through unchanged and in the same order to the ConsignmentsListVm
   * constructor, so any change to that constructor's parameter list has to be mirrored here, in
   * get() and in the fields.
   */
  public static ConsignmentsListVm newInstance(Context applicationContext,
      FetchUserMainInfoUseCase fetchUserMainInfoUseCase,
      FetchInfrastructureLocalDataUseCase fetchInfrastructureLocalDataUseCase,
      UpdateUserMainInfoUseCase updateUserMainInfoUseCase,
      RefreshTokenUseCase refreshTokenUseCase, FetchAndSortConsUseCase fetchAndSortConsUseCase,
      FetchCnUseCase fetchCnUseCase, RequestPermissionFirstTimeUseCase requestPermissionFirstTimeUseCase,
      DisableEnableUserUseCase disableEnableUserUseCase, FetchLocationUseCase fetchLocationUseCase,
      SortedConsUseCase sortedConsUseCase, ErrorMessageMapper errorMessageMapperUseCase,
      FetchStringResource fetchStringResourceUseCase) {
    return new ConsignmentsListVm(applicationContext, fetchUserMainInfoUseCase, fetchInfrastructureLocalDataUseCase, updateUserMainInfoUseCase, refreshTokenUseCase, fetchAndSortConsUseCase, fetchCnUseCase, requestPermissionFirstTimeUseCase, disableEnableUserUseCase, fetchLocationUseCase, sortedConsUseCase, errorMessageMapperUseCase, fetchStringResourceUseCase);
  }
}
