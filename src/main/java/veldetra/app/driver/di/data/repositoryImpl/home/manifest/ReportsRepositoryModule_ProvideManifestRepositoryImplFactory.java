/*
 * Supplies an IManifestRepository by taking a ManifestApis and a SafeApiCall from their providers
 * and passing them to ReportsRepositoryModule's manifest provider method. The constructor and
 * create only store the providers, and nothing is resolved until get is called.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.manifest;

import veldetra.app.data.remote.api.home.manifest.ManifestApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.home.manifest.IManifestRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportsRepositoryModule_ProvideManifestRepositoryImplFactory implements Factory<IManifestRepository> {
  /**
   * Kept as an unresolved provider. Every get asks it again, so that provider's scoping decides
   * whether the same ManifestApis is reused.
   */
  private final Provider<ManifestApis> manifestApisProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  public ReportsRepositoryModule_ProvideManifestRepositoryImplFactory(
      Provider<ManifestApis> manifestApisProvider, Provider<SafeApiCall> safeApiCallProvider) {
    this.manifestApisProvider = manifestApisProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public IManifestRepository get() {
    return provideManifestRepositoryImpl(manifestApisProvider.get(), safeApiCallProvider.get());
  }

  public static ReportsRepositoryModule_ProvideManifestRepositoryImplFactory create(
      Provider<ManifestApis> manifestApisProvider, Provider<SafeApiCall> safeApiCallProvider) {
    return new ReportsRepositoryModule_ProvideManifestRepositoryImplFactory(manifestApisProvider, safeApiCallProvider);
  }

  public static IManifestRepository provideManifestRepositoryImpl(ManifestApis api,
      SafeApiCall safe) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(ReportsRepositoryModule.INSTANCE.provideManifestRepositoryImpl(api, safe));
  }
}
