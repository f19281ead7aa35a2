/*
 * Builds the IProfileRepository binding from ProfileApis and SafeApiCall by delegating to
 * ProfileModule.provideOtpRepository and null-checking the result. Every get resolves both
 * providers again, ProfileApis first and then SafeApiCall, and this class caches nothing.
 */
package veldetra.app.driver.di.data.repositoryImpl.profile;

import veldetra.app.data.remote.api.profile.ProfileApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.profile.IProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideOtpRepositoryFactory implements Factory<IProfileRepository> {
  /**
   * Held as a provider rather than an instance, so resolution waits until get is called.
   */
  private final Provider<ProfileApis> profileApiProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  public ProfileModule_ProvideOtpRepositoryFactory(Provider<ProfileApis> profileApiProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.profileApiProvider = profileApiProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public IProfileRepository get() {
    return provideOtpRepository(profileApiProvider.get(), safeApiCallProvider.get());
  }

  public static ProfileModule_ProvideOtpRepositoryFactory create(
      Provider<ProfileApis> profileApiProvider, Provider<SafeApiCall> safeApiCallProvider) {
    return new ProfileModule_ProvideOtpRepositoryFactory(profileApiProvider, safeApiCallProvider);
  }

  public static IProfileRepository provideOtpRepository(ProfileApis profileApi,
      SafeApiCall safeApiCall) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so
    // IProfileRepository consumers can rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideOtpRepository(profileApi, safeApiCall));
  }
}
