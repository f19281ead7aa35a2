/*
 * Supplies IPreferredLanguageRepository to Dagger, backed by DataStoreHelper. get() resolves the
 * helper from its provider and passes it to PreferredLanguageModule's provide method, whose result
 * is checked for null.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.language;

import veldetra.app.data.local.dataStore.DataStoreHelper;
import veldetra.app.domain.repository.util.language.IPreferredLanguageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferredLanguageModule_ProvidePreferredLanguageRepositoryFactory implements Factory<IPreferredLanguageRepository> {
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public PreferredLanguageModule_ProvidePreferredLanguageRepositoryFactory(
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public IPreferredLanguageRepository get() {
    return providePreferredLanguageRepository(dataStoreHelperProvider.get());
  }

  public static PreferredLanguageModule_ProvidePreferredLanguageRepositoryFactory create(
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    // Construction only stores the provider. The DataStoreHelper is not resolved until get() runs,
    // so creating the factory does not touch the data store.
    return new PreferredLanguageModule_ProvidePreferredLanguageRepositoryFactory(dataStoreHelperProvider);
  }

  public static IPreferredLanguageRepository providePreferredLanguageRepository(
      DataStoreHelper dataStoreHelper) {
    // A null repository from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PreferredLanguageModule.INSTANCE.providePreferredLanguageRepository(dataStoreHelper));
  }
}
