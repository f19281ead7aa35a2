/*
 * Produces ReportsApis by passing a Retrofit from its provider to a held ReportsApisModule
 * instance. Nothing is cached, so each get call invokes the module method again.
 */
package veldetra.app.driver.di.remote.api.home.reports;

import veldetra.app.data.remote.api.home.reports.ReportsApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ReportsApisModule_ProvideReportsApisFactory implements Factory<ReportsApis> {
  /**
   * The module object is fixed at construction and used for every call.
   */
  private final ReportsApisModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ReportsApisModule_ProvideReportsApisFactory(ReportsApisModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReportsApis get() {
    // Retrofit is resolved on each call, so sharing depends on that provider's scope.
    return provideReportsApis(module, retrofitProvider.get());
  }

  public static ReportsApisModule_ProvideReportsApisFactory create(ReportsApisModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ReportsApisModule_ProvideReportsApisFactory(module, retrofitProvider);
  }

  public static ReportsApis provideReportsApis(ReportsApisModule instance, Retrofit retrofit) {
    // A null returned by the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideReportsApis(retrofit));
  }
}
