/*
 * Creates VerifyOtpVM objects by pulling one value from each of eight stored providers and passing
 * them to its constructor. The providers are captured once, through create() or the constructor.
 * Each get() call queries all eight again and builds a new view model, so no instance is cached
 * here. newInstance is the single place the constructor is called, which lets callers that already
 * hold the dependencies skip the providers.
 */
package veldetra.app.presentation.screens.login.otp;

import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase;
import veldetra.app.domain.usecase.login.UpdateFcmTokenUseCase;
import veldetra.app.domain.usecase.login.VerifyOtpUseCase;
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureRemoteDataUseCase;
import veldetra.app.domain.usecase.util.infrastructureData.InsertInfrastructureLocalDataUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyOtpVM_Factory implements Factory<VerifyOtpVM> {
  /**
   * Provider fields are final and set only in the constructor, and their declaration order matches
   * the order in which get() queries them.
   */
  private final Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider;

  private final Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider;

  private final Provider<FetchInfrastructureRemoteDataUseCase> fetchInfrastructureRemoteDataUseCaseProvider;

  private final Provider<InsertInfrastructureLocalDataUseCase> insertInfrastructureLocalDataUseCaseProvider;

  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  private final Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  public VerifyOtpVM_Factory(Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider,
      Provider<FetchInfrastructureRemoteDataUseCase> fetchInfrastructureRemoteDataUseCaseProvider,
      Provider<InsertInfrastructureLocalDataUseCase> insertInfrastructureLocalDataUseCaseProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    this.verifyOtpUseCaseProvider = verifyOtpUseCaseProvider;
    this.updateUserMainInfoUseCaseProvider = updateUserMainInfoUseCaseProvider;
    this.fetchInfrastructureRemoteDataUseCaseProvider = fetchInfrastructureRemoteDataUseCaseProvider;
    this.insertInfrastructureLocalDataUseCaseProvider = insertInfrastructureLocalDataUseCaseProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.updateFcmTokenUseCaseProvider = updateFcmTokenUseCaseProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in declaration order,
   * from the OTP use case through to the string resource. If any get() throws, the later providers
   * are never asked and no view model is created.
   */
  @Override
  public VerifyOtpVM get() {
    return newInstance(verifyOtpUseCaseProvider.get(), updateUserMainInfoUseCaseProvider.get(), fetchInfrastructureRemoteDataUseCaseProvider.get(), insertInfrastructureLocalDataUseCaseProvider.get(), fetchUserMainInfoUseCaseProvider.get(), updateFcmTokenUseCaseProvider.get(), errorMessageMapperProvider.get(), fetchStringResourceProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike
   * VerifyOtpVM_HiltModules_KeyModule_ProvideFactory.create(), which hands out one shared
   * instance.
   */
  public static VerifyOtpVM_Factory create(
      Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider,
      Provider<FetchInfrastructureRemoteDataUseCase> fetchInfrastructureRemoteDataUseCaseProvider,
      Provider<InsertInfrastructureLocalDataUseCase> insertInfrastructureLocalDataUseCaseProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    return new VerifyOtpVM_Factory(verifyOtpUseCaseProvider, updateUserMainInfoUseCaseProvider, fetchInfrastructureRemoteDataUseCaseProvider, insertInfrastructureLocalDataUseCaseProvider, fetchUserMainInfoUseCaseProvider, updateFcmTokenUseCaseProvider, errorMessageMapperProvider, fetchStringResourceProvider);
  }

  /**
   * Passes its eight arguments to the VerifyOtpVM constructor in the same positions. A change to
   * that constructor's parameter list has to be mirrored here, in get() and in the provider
   * fields, or the orders drift apart. No argument is checked, so a null returned by a provider
   * reaches the view model unchanged.
   */
  public static VerifyOtpVM newInstance(VerifyOtpUseCase vouc,
      UpdateUserMainInfoUseCase uumiuc, FetchInfrastructureRemoteDataUseCase firduc,
      InsertInfrastructureLocalDataUseCase iilduc, FetchUserMainInfoUseCase fumiuc,
      UpdateFcmTokenUseCase uftuc, ErrorMessageMapper mapper, FetchStringResource resource) {
    return new VerifyOtpVM(vouc, uumiuc, firduc, iilduc, fumiuc, uftuc, mapper, resource);
  }
}
