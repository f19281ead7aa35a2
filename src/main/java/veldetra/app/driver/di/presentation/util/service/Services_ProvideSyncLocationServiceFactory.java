/*
 * Builds a SyncLocationService by taking a FetchLocationUseCase and a SendLocationUseCase from
 * their providers and passing both to Services.INSTANCE. The create method and the constructor
 * yield the same factory, and the static provide method lets callers that already hold both use
 * cases build the service directly. Nothing is cached, so each get call runs the module method
 * again.
 */
package veldetra.app.driver.di.presentation.util.service;

import veldetra.app.domain.usecase.gps.SendLocationUseCase;
import veldetra.app.domain.usecase.util.FetchLocationUseCase;
import veldetra.app.presentation.util.service.SyncLocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Services_ProvideSyncLocationServiceFactory implements Factory<SyncLocationService> {
  /**
   * Held as a provider rather than an instance, so the use case is resolved only when get runs,
   * not when the factory is built.
   */
  private final Provider<FetchLocationUseCase> fetchLocationUseCaseProvider;

  private final Provider<SendLocationUseCase> sendLocationUseCaseProvider;

  public Services_ProvideSyncLocationServiceFactory(
      Provider<FetchLocationUseCase> fetchLocationUseCaseProvider,
      Provider<SendLocationUseCase> sendLocationUseCaseProvider) {
    this.fetchLocationUseCaseProvider = fetchLocationUseCaseProvider;
    this.sendLocationUseCaseProvider = sendLocationUseCaseProvider;
  }

  @Override
  public SyncLocationService get() {
    // The fetch use case is resolved before the send use case, and both are requested again on
    // every call.
    return provideSyncLocationService(fetchLocationUseCaseProvider.get(), sendLocationUseCaseProvider.get());
  }

  public static Services_ProvideSyncLocationServiceFactory create(
      Provider<FetchLocationUseCase> fetchLocationUseCaseProvider,
      Provider<SendLocationUseCase> sendLocationUseCaseProvider) {
    return new Services_ProvideSyncLocationServiceFactory(fetchLocationUseCaseProvider, sendLocationUseCaseProvider);
  }

  public static SyncLocationService provideSyncLocationService(
      FetchLocationUseCase fetchLocationUseCase, SendLocationUseCase sendLocationUseCase) {
    // Any null returned by Services.INSTANCE is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(Services.INSTANCE.provideSyncLocationService(fetchLocationUseCase, sendLocationUseCase));
  }
}
