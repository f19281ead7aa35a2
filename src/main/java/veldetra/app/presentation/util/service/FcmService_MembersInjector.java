/*
 * Fills the two use case fields of an already constructed FcmService, because the service's fields
 * are assigned after it exists rather than through its constructor. create() wraps the providers,
 * and injectMembers() reads each provider and assigns its value through the static inject methods.
 * Those methods can also be called on their own to set a single field.
 */
package veldetra.app.presentation.util.service;

import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;
import veldetra.app.domain.usecase.login.UpdateFcmTokenUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FcmService_MembersInjector implements MembersInjector<FcmService> {
  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  private final Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider;

  public FcmService_MembersInjector(
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider) {
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.updateFcmTokenUseCaseProvider = updateFcmTokenUseCaseProvider;
  }

  public static MembersInjector<FcmService> create(
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider) {
    return new FcmService_MembersInjector(fetchUserMainInfoUseCaseProvider, updateFcmTokenUseCaseProvider);
  }

  @Override
  public void injectMembers(FcmService instance) {
    // Fields are set in order; if the second provider throws, fetchUserMainInfoUseCase is already
    // assigned while updateFcmTokenUseCase keeps its earlier value.
    injectFetchUserMainInfoUseCase(instance, fetchUserMainInfoUseCaseProvider.get());
    injectUpdateFcmTokenUseCase(instance, updateFcmTokenUseCaseProvider.get());
  }

  public static void injectFetchUserMainInfoUseCase(FcmService instance,
      FetchUserMainInfoUseCase fetchUserMainInfoUseCase) {
    // Direct field writes need these fields to be reachable from this package; making them private
    // breaks compilation here.
    instance.fetchUserMainInfoUseCase = fetchUserMainInfoUseCase;
  }

  public static void injectUpdateFcmTokenUseCase(FcmService instance,
      UpdateFcmTokenUseCase updateFcmTokenUseCase) {
    instance.updateFcmTokenUseCase = updateFcmTokenUseCase;
  }
}
