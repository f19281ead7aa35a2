/*
 * Builds ManifestVm objects from six Providers. They are stored at construction, and each get()
 * pulls one value from each Provider in parameter order and hands them to newInstance, which calls
 * the ManifestVm constructor. Two Providers have the same type, FetchUserMainInfoUseCase, and they
 * stay separate fields and separate arguments through every step.
 */
package veldetra.app.presentation.screens.main.consignments.manifest;

import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;
import veldetra.app.domain.usecase.home.manifest.ManifestUseCase;
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureLocalDataUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManifestVm_Factory implements Factory<ManifestVm> {
  private final Provider<FetchInfrastructureLocalDataUseCase> fetchInfrastructureLocalDataUseCaseProvider;

  private final Provider<ManifestUseCase> manifestUseCaseProvider;

  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  /**
   * This field has the same type as fetchUserMainInfoUseCaseProvider, so the two are told apart
   * only by position. The compiler cannot catch them being swapped in the constructor, create, get
   * or newInstance.
   */
  private final Provider<FetchUserMainInfoUseCase> userInfoUseCaseProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  public ManifestVm_Factory(
      Provider<FetchInfrastructureLocalDataUseCase> fetchInfrastructureLocalDataUseCaseProvider,
      Provider<ManifestUseCase> manifestUseCaseProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<FetchUserMainInfoUseCase> userInfoUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    this.fetchInfrastructureLocalDataUseCaseProvider = fetchInfrastructureLocalDataUseCaseProvider;
    this.manifestUseCaseProvider = manifestUseCaseProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.userInfoUseCaseProvider = userInfoUseCaseProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
  }

  @Override
  public ManifestVm get() {
    // Each call creates a new ManifestVm, and the Providers decide whether the six dependencies
    // are new objects or shared ones. fetchUserMainInfoUseCaseProvider must stay third and
    // userInfoUseCaseProvider fourth to line up with newInstance.
    return newInstance(fetchInfrastructureLocalDataUseCaseProvider.get(), manifestUseCaseProvider.get(), fetchUserMainInfoUseCaseProvider.get(), userInfoUseCaseProvider.get(), errorMessageMapperProvider.get(), fetchStringResourceProvider.get());
  }

  public static ManifestVm_Factory create(
      Provider<FetchInfrastructureLocalDataUseCase> fetchInfrastructureLocalDataUseCaseProvider,
      Provider<ManifestUseCase> manifestUseCaseProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<FetchUserMainInfoUseCase> userInfoUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    // Static equivalent of the constructor, taking the Providers in the same order.
    return new ManifestVm_Factory(fetchInfrastructureLocalDataUseCaseProvider, manifestUseCaseProvider, fetchUserMainInfoUseCaseProvider, userInfoUseCaseProvider, errorMessageMapperProvider, fetchStringResourceProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies, so a caller holding the objects can
   * skip the Providers. The third and fourth parameters reach ManifestVm in that same order.
   */
  public static ManifestVm newInstance(
      FetchInfrastructureLocalDataUseCase fetchInfrastructureLocalDataUseCase,
      ManifestUseCase manifestUseCase, FetchUserMainInfoUseCase fetchUserMainInfoUseCase,
      FetchUserMainInfoUseCase userInfoUseCase, ErrorMessageMapper errorMessageMapper,
      FetchStringResource fetchStringResource) {
    return new ManifestVm(fetchInfrastructureLocalDataUseCase, manifestUseCase, fetchUserMainInfoUseCase, userInfoUseCase, errorMessageMapper, fetchStringResource);
  }
}
