/*
 * Creates SplashScreenVM objects from thirteen stored providers: a Context, a build-configuration
 * source and eleven use cases or helpers. The providers are captured once, and each get() queries
 * all thirteen in declaration order. It then constructs a new view model through newInstance, the
 * only place the SplashScreenVM constructor is called. Nothing is cached between calls, so each
 * get() receives whatever objects the providers produce at that moment. The field list,
 * constructor, create(), get() and newInstance all keep one parameter order, which is what puts
 * each value in the right constructor slot.
 */
package veldetra.app.presentation.screens.login.splash;

import android.content.Context;

import veldetra.app.domain.repository.util.IBuildConfigProvider;
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase;
import veldetra.app.domain.usecase.home.consignments.UpdateNegativeStatusesUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchStatusListUseCase;
import veldetra.app.domain.usecase.login.RefreshTokenUseCase;
import veldetra.app.domain.usecase.login.UpdateFcmTokenUseCase;
import veldetra.app.domain.usecase.util.CheckAppVersionUseCase;
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureRemoteDataUseCase;
import veldetra.app.domain.usecase.util.infrastructureData.InsertInfrastructureLocalDataUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashScreenVM_Factory implements Factory<SplashScreenVM> {
  /**
   * Declared as Provider<Context>. The value passed on is whatever Context the provider returns,
   * and nothing here narrows it to a particular kind.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  private final Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider;

  private final Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<CheckAppVersionUseCase> checkAppVersionUseCaseProvider;

  /**
   * Unlike the other fields, this name lacks the Provider suffix yet still holds a Provider. get()
   * calls buildConfigProvider.get() to obtain the IBuildConfigProvider object itself, and
   * newInstance reuses the same name for that unwrapped object.
   */
  private final Provider<IBuildConfigProvider> buildConfigProvider;

  private final Provider<FetchInfrastructureRemoteDataUseCase> fetchInfrastructureRemoteDataUseCaseProvider;

  private final Provider<InsertInfrastructureLocalDataUseCase> insertInfrastructureLocalDataUseCaseProvider;

  private final Provider<FetchStatusListUseCase> fetchStatusListUseCaseProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  private final Provider<UpdateNegativeStatusesUseCase> updateNegativeStatusesUseCaseProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  /**
   * All thirteen arguments are stored as given with no null checks, so a null provider only shows
   * up as an exception when get() calls it.
   */
  public SplashScreenVM_Factory(Provider<Context> applicationContextProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider,
      Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<CheckAppVersionUseCase> checkAppVersionUseCaseProvider,
      Provider<IBuildConfigProvider> buildConfigProvider,
      Provider<FetchInfrastructureRemoteDataUseCase> fetchInfrastructureRemoteDataUseCaseProvider,
      Provider<InsertInfrastructureLocalDataUseCase> insertInfrastructureLocalDataUseCaseProvider,
      Provider<FetchStatusListUseCase> fetchStatusListUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<UpdateNegativeStatusesUseCase> updateNegativeStatusesUseCaseProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.updateUserMainInfoUseCaseProvider = updateUserMainInfoUseCaseProvider;
    this.updateFcmTokenUseCaseProvider = updateFcmTokenUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.checkAppVersionUseCaseProvider = checkAppVersionUseCaseProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.fetchInfrastructureRemoteDataUseCaseProvider = fetchInfrastructureRemoteDataUseCaseProvider;
    this.insertInfrastructureLocalDataUseCaseProvider = insertInfrastructureLocalDataUseCaseProvider;
    this.fetchStatusListUseCaseProvider = fetchStatusListUseCaseProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
    this.updateNegativeStatusesUseCaseProvider = updateNegativeStatusesUseCaseProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
  }

  /**
   * Java evaluates arguments left to right, so the Context provider is asked first and the
   * string-resource provider last. If any provider throws, the ones after it are not queried and
   * no view model is returned. Each successful call builds a separate SplashScreenVM.
   */
  @Override
  public SplashScreenVM get() {
    return newInstance(applicationContextProvider.get(), fetchUserMainInfoUseCaseProvider.get(), updateUserMainInfoUseCaseProvider.get(), updateFcmTokenUseCaseProvider.get(), refreshTokenUseCaseProvider.get(), checkAppVersionUseCaseProvider.get(), buildConfigProvider.get(), fetchInfrastructureRemoteDataUseCaseProvider.get(), insertInfrastructureLocalDataUseCaseProvider.get(), fetchStatusListUseCaseProvider.get(), errorMessageMapperProvider.get(), updateNegativeStatusesUseCaseProvider.get(), fetchStringResourceProvider.get());
  }

  /**
   * Returns a new factory per call with the providers in constructor order, unlike
   * SplashScreenVM_HiltModules_KeyModule_ProvideFactory.create(), which reuses one instance.
   */
  public static SplashScreenVM_Factory create(Provider<Context> applicationContextProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider,
      Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<CheckAppVersionUseCase> checkAppVersionUseCaseProvider,
      Provider<IBuildConfigProvider> buildConfigProvider,
      Provider<FetchInfrastructureRemoteDataUseCase> fetchInfrastructureRemoteDataUseCaseProvider,
      Provider<InsertInfrastructureLocalDataUseCase> insertInfrastructureLocalDataUseCaseProvider,
      Provider<FetchStatusListUseCase> fetchStatusListUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<UpdateNegativeStatusesUseCase> updateNegativeStatusesUseCaseProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    return new SplashScreenVM_Factory(applicationContextProvider, fetchUserMainInfoUseCaseProvider, updateUserMainInfoUseCaseProvider, updateFcmTokenUseCaseProvider, refreshTokenUseCaseProvider, checkAppVersionUseCaseProvider, buildConfigProvider, fetchInfrastructureRemoteDataUseCaseProvider, insertInfrastructureLocalDataUseCaseProvider, fetchStatusListUseCaseProvider, errorMessageMapperProvider, updateNegativeStatusesUseCaseProvider, fetchStringResourceProvider);
  }

  /**
   * Forwards its thirteen arguments by position to the SplashScreenVM constructor. The declared
   * types differ from slot to slot, so a reordered call that puts a value in a slot of another
   * type is rejected at compile time, unless one type is assignable to the other. Arguments are
   * not checked, so a null from any provider reaches the view model unchanged.
   */
  public static SplashScreenVM newInstance(Context context, FetchUserMainInfoUseCase fumiuc,
      UpdateUserMainInfoUseCase uumiuc, UpdateFcmTokenUseCase uftuc, RefreshTokenUseCase rtuc,
      CheckAppVersionUseCase cavuc, IBuildConfigProvider buildConfigProvider,
      FetchInfrastructureRemoteDataUseCase firduc, InsertInfrastructureLocalDataUseCase iilduc,
      FetchStatusListUseCase fsluc, ErrorMessageMapper mapper,
      UpdateNegativeStatusesUseCase unsuc, FetchStringResource resource) {
    return new SplashScreenVM(context, fumiuc, uumiuc, uftuc, rtuc, cavuc, buildConfigProvider, firduc, iilduc, fsluc, mapper, unsuc, resource);
  }
}
