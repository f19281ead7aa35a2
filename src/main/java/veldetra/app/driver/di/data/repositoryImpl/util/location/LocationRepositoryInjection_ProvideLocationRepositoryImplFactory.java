/*
 * Supplies LocationRepository to Dagger from four dependencies: UtilApis,
 * LocalUserMainInfoRepository, IBuildConfigProvider and SafeApiCall. get() resolves all four
 * providers in that order and forwards them to
 * LocationRepositoryInjection.INSTANCE.provideLocationRepositoryImpl, whose result must be
 * non-null. It has the widest set of inputs in this location package, combining remote API access,
 * local user data and build settings.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.location;

import veldetra.app.data.remote.api.util.UtilApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.login.LocalUserMainInfoRepository;
import veldetra.app.domain.repository.util.IBuildConfigProvider;
import veldetra.app.domain.repository.util.location.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationRepositoryInjection_ProvideLocationRepositoryImplFactory implements Factory<LocationRepository> {
  private final Provider<UtilApis> utilApisProvider;

  private final Provider<LocalUserMainInfoRepository> localUserMainInfoRepositoryProvider;

  /**
   * This field holds the IBuildConfigProvider dependency. Unlike the other fields it is not named
   * after its type plus Provider, and the matching parameter of the static method is called
   * buildConfig.
   */
  private final Provider<IBuildConfigProvider> buildConfigProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  public LocationRepositoryInjection_ProvideLocationRepositoryImplFactory(
      Provider<UtilApis> utilApisProvider,
      Provider<LocalUserMainInfoRepository> localUserMainInfoRepositoryProvider,
      Provider<IBuildConfigProvider> buildConfigProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.utilApisProvider = utilApisProvider;
    this.localUserMainInfoRepositoryProvider = localUserMainInfoRepositoryProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public LocationRepository get() {
    // Java evaluates the arguments left to right before the module runs. If one provider throws,
    // the later ones are not asked and no repository is created.
    return provideLocationRepositoryImpl(utilApisProvider.get(), localUserMainInfoRepositoryProvider.get(), buildConfigProvider.get(), safeApiCallProvider.get());
  }

  public static LocationRepositoryInjection_ProvideLocationRepositoryImplFactory create(
      Provider<UtilApis> utilApisProvider,
      Provider<LocalUserMainInfoRepository> localUserMainInfoRepositoryProvider,
      Provider<IBuildConfigProvider> buildConfigProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new LocationRepositoryInjection_ProvideLocationRepositoryImplFactory(utilApisProvider, localUserMainInfoRepositoryProvider, buildConfigProvider, safeApiCallProvider);
  }

  public static LocationRepository provideLocationRepositoryImpl(UtilApis utilApis,
      LocalUserMainInfoRepository localUserMainInfoRepository, IBuildConfigProvider buildConfig,
      SafeApiCall safeApiCall) {
    return Preconditions.checkNotNullFromProvides(LocationRepositoryInjection.INSTANCE.provideLocationRepositoryImpl(utilApis, localUserMainInfoRepository, buildConfig, safeApiCall));
  }
}
