/*
 * Fills four fields of an existing SyncLocationService: the location fetch and send use cases, the
 * user info use case and a Context. create() wraps the four providers. injectMembers() reads each
 * provider once per call and writes the value through a static inject method, and each of those
 * methods can also be called alone to set one field. The service only holds these values after
 * injectMembers() has run, so any code that reads them before that point sees their earlier
 * values.
 */
package veldetra.app.presentation.util.service;

import android.content.Context;

import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;
import veldetra.app.domain.usecase.gps.SendLocationUseCase;
import veldetra.app.domain.usecase.util.FetchLocationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncLocationService_MembersInjector implements MembersInjector<SyncLocationService> {
  private final Provider<FetchLocationUseCase> fetchLocationUseCaseProvider;

  private final Provider<SendLocationUseCase> sendLocationUseCaseProvider;

  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  private final Provider<Context> appContextProvider;

  public SyncLocationService_MembersInjector(
      Provider<FetchLocationUseCase> fetchLocationUseCaseProvider,
      Provider<SendLocationUseCase> sendLocationUseCaseProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<Context> appContextProvider) {
    this.fetchLocationUseCaseProvider = fetchLocationUseCaseProvider;
    this.sendLocationUseCaseProvider = sendLocationUseCaseProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<SyncLocationService> create(
      Provider<FetchLocationUseCase> fetchLocationUseCaseProvider,
      Provider<SendLocationUseCase> sendLocationUseCaseProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<Context> appContextProvider) {
    return new SyncLocationService_MembersInjector(fetchLocationUseCaseProvider, sendLocationUseCaseProvider, fetchUserMainInfoUseCaseProvider, appContextProvider);
  }

  @Override
  public void injectMembers(SyncLocationService instance) {
    // Assignment goes location fetch, location send, user info, context; an exception from one
    // provider leaves the earlier fields set and the later ones untouched.
    injectFetchLocationUseCase(instance, fetchLocationUseCaseProvider.get());
    injectSendLocationUseCase(instance, sendLocationUseCaseProvider.get());
    injectFetchUserMainInfoUseCase(instance, fetchUserMainInfoUseCaseProvider.get());
    // The Context comes from whichever binding appContextProvider was wired to; the injector does
    // no checks on it and stores whatever it gets.
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectFetchLocationUseCase(SyncLocationService instance,
      FetchLocationUseCase fetchLocationUseCase) {
    instance.fetchLocationUseCase = fetchLocationUseCase;
  }

  public static void injectSendLocationUseCase(SyncLocationService instance,
      SendLocationUseCase sendLocationUseCase) {
    instance.sendLocationUseCase = sendLocationUseCase;
  }

  public static void injectFetchUserMainInfoUseCase(SyncLocationService instance,
      FetchUserMainInfoUseCase fetchUserMainInfoUseCase) {
    instance.fetchUserMainInfoUseCase = fetchUserMainInfoUseCase;
  }

  public static void injectAppContext(SyncLocationService instance, Context appContext) {
    // Like the other inject methods, this writes the field directly, so it must stay visible from
    // this package for the code to compile.
    instance.appContext = appContext;
  }
}
