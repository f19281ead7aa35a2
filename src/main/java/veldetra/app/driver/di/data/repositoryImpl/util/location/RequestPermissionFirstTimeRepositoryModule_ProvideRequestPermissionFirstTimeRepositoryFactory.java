/*
 * Supplies FirstRequestPermissionRepository to Dagger, backed by DataStoreHelper, through
 * RequestPermissionFirstTimeRepositoryModule.INSTANCE. It sits in the location package but binds a
 * type from the domain permission package.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.location;

import veldetra.app.data.local.dataStore.DataStoreHelper;
import veldetra.app.domain.repository.util.permission.FirstRequestPermissionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestPermissionFirstTimeRepositoryModule_ProvideRequestPermissionFirstTimeRepositoryFactory implements Factory<FirstRequestPermissionRepository> {
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public RequestPermissionFirstTimeRepositoryModule_ProvideRequestPermissionFirstTimeRepositoryFactory(
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public FirstRequestPermissionRepository get() {
    // Each call resolves the helper and asks the module again. The factory holds only the
    // provider, never a built repository.
    return provideRequestPermissionFirstTimeRepository(dataStoreHelperProvider.get());
  }

  public static RequestPermissionFirstTimeRepositoryModule_ProvideRequestPermissionFirstTimeRepositoryFactory create(
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new RequestPermissionFirstTimeRepositoryModule_ProvideRequestPermissionFirstTimeRepositoryFactory(dataStoreHelperProvider);
  }

  public static FirstRequestPermissionRepository provideRequestPermissionFirstTimeRepository(
      DataStoreHelper dataStoreHelper) {
    // If the module returns null, the call throws a NullPointerException, so consumers never
    // receive a null repository from this path.
    return Preconditions.checkNotNullFromProvides(RequestPermissionFirstTimeRepositoryModule.INSTANCE.provideRequestPermissionFirstTimeRepository(dataStoreHelper));
  }
}
