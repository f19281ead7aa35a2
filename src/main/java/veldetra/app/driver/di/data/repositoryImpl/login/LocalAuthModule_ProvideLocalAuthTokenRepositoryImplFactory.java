/*
 * Supplies the LocalUserMainInfoRepository binding from a single DataStoreHelper. It hands
 * construction to LocalAuthModule's provider method and rejects a null result. get takes the
 * helper from its provider on every call, so whether the helper is shared depends on how that
 * provider is scoped.
 */
package veldetra.app.driver.di.data.repositoryImpl.login;

import veldetra.app.data.local.dataStore.DataStoreHelper;
import veldetra.app.domain.repository.login.LocalUserMainInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalAuthModule_ProvideLocalAuthTokenRepositoryImplFactory implements Factory<LocalUserMainInfoRepository> {
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public LocalAuthModule_ProvideLocalAuthTokenRepositoryImplFactory(
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public LocalUserMainInfoRepository get() {
    return provideLocalAuthTokenRepositoryImpl(dataStoreHelperProvider.get());
  }

  public static LocalAuthModule_ProvideLocalAuthTokenRepositoryImplFactory create(
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new LocalAuthModule_ProvideLocalAuthTokenRepositoryImplFactory(dataStoreHelperProvider);
  }

  public static LocalUserMainInfoRepository provideLocalAuthTokenRepositoryImpl(
      DataStoreHelper local) {
    // The DataStoreHelper is passed through unchanged. A null return from the module becomes a
    // NullPointerException here instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(LocalAuthModule.INSTANCE.provideLocalAuthTokenRepositoryImpl(local));
  }
}
