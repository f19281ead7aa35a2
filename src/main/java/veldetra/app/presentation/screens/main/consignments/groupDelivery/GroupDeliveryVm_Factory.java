/*
 * Builds GroupDeliveryVm objects for Dagger from five Providers. The constructor or create only
 * stores them. Each get() call pulls one value from every Provider and passes them to newInstance,
 * which runs the GroupDeliveryVm constructor. Nothing is fetched until get() runs, so each
 * Provider decides whether its dependency is fresh or shared, while the view model itself is new
 * on every call.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery;

import android.content.Context;

import veldetra.app.domain.repository.login.LocalUserMainInfoRepository;
import veldetra.app.domain.usecase.home.consignments.GetNegativeStatusesUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchCnUseCase;
import veldetra.app.domain.usecase.home.manifest.ManifestUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupDeliveryVm_Factory implements Factory<GroupDeliveryVm> {
  /**
   * Each Provider field is read only inside get(). The constructor does no null checks, so a null
   * Provider surfaces as a NullPointerException on the first get().
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<FetchCnUseCase> fetchCnUseCaseProvider;

  private final Provider<GetNegativeStatusesUseCase> getNegativeStatusesUseCaseProvider;

  private final Provider<ManifestUseCase> manifestUseCaseProvider;

  private final Provider<LocalUserMainInfoRepository> localUserMainInfoRepositoryProvider;

  public GroupDeliveryVm_Factory(Provider<Context> applicationContextProvider,
      Provider<FetchCnUseCase> fetchCnUseCaseProvider,
      Provider<GetNegativeStatusesUseCase> getNegativeStatusesUseCaseProvider,
      Provider<ManifestUseCase> manifestUseCaseProvider,
      Provider<LocalUserMainInfoRepository> localUserMainInfoRepositoryProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.fetchCnUseCaseProvider = fetchCnUseCaseProvider;
    this.getNegativeStatusesUseCaseProvider = getNegativeStatusesUseCaseProvider;
    this.manifestUseCaseProvider = manifestUseCaseProvider;
    this.localUserMainInfoRepositoryProvider = localUserMainInfoRepositoryProvider;
  }

  @Override
  public GroupDeliveryVm get() {
    // Values are pulled in the same order as newInstance's parameters. All five types differ, so a
    // reordering would fail to compile rather than mix up dependencies.
    return newInstance(applicationContextProvider.get(), fetchCnUseCaseProvider.get(), getNegativeStatusesUseCaseProvider.get(), manifestUseCaseProvider.get(), localUserMainInfoRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the Providers in the same order.
   */
  public static GroupDeliveryVm_Factory create(Provider<Context> applicationContextProvider,
      Provider<FetchCnUseCase> fetchCnUseCaseProvider,
      Provider<GetNegativeStatusesUseCase> getNegativeStatusesUseCaseProvider,
      Provider<ManifestUseCase> manifestUseCaseProvider,
      Provider<LocalUserMainInfoRepository> localUserMainInfoRepositoryProvider) {
    return new GroupDeliveryVm_Factory(applicationContextProvider, fetchCnUseCaseProvider, getNegativeStatusesUseCaseProvider, manifestUseCaseProvider, localUserMainInfoRepositoryProvider);
  }

  /**
   * Builds the view model straight from dependencies that are already resolved, so a caller
   * holding them can skip the Providers.
   */
  public static GroupDeliveryVm newInstance(Context applicationContext,
      FetchCnUseCase fetchCnUseCase, GetNegativeStatusesUseCase getNegativeStatusesUseCase,
      ManifestUseCase manifestUseCase,
      LocalUserMainInfoRepository localUserMainInfoRepository) {
    return new GroupDeliveryVm(applicationContext, fetchCnUseCase, getNegativeStatusesUseCase, manifestUseCase, localUserMainInfoRepository);
  }
}
