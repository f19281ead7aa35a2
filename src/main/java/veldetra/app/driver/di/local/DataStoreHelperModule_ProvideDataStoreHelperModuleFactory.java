/*
 * Supplies a DataStoreHelper to the injection graph by taking a Context from its provider and
 * handing it to the single DataStoreHelperModule.INSTANCE, with no caching of its own.
 */
package veldetra.app.driver.di.local;

import android.content.Context;

import veldetra.app.data.local.dataStore.DataStoreHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreHelperModule_ProvideDataStoreHelperModuleFactory implements Factory<DataStoreHelper> {
  private final Provider<Context> contextProvider;

  public DataStoreHelperModule_ProvideDataStoreHelperModuleFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStoreHelper get() {
    // A Context is requested on every call, so any reuse of the Context or helper depends on how
    // the provider is scoped.
    return provideDataStoreHelperModule(contextProvider.get());
  }

  public static DataStoreHelperModule_ProvideDataStoreHelperModuleFactory create(
      Provider<Context> contextProvider) {
    return new DataStoreHelperModule_ProvideDataStoreHelperModuleFactory(contextProvider);
  }

  public static DataStoreHelper provideDataStoreHelperModule(Context context) {
    // A null from the module becomes a NullPointerException here instead of reaching the graph.
    return Preconditions.checkNotNullFromProvides(DataStoreHelperModule.INSTANCE.provideDataStoreHelperModule(context));
  }
}
