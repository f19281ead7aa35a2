/*
 * Produces ConsignmentsApis by handing a Retrofit from its provider to a held
 * ConsignmentsApisModule instance. The module is an object passed in, not a singleton, so its
 * state decides the result.
 */
package veldetra.app.driver.di.remote.api.home.consignments;

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ConsignmentsApisModule_ProvideConsignmentsApisFactory implements Factory<ConsignmentsApis> {
  /**
   * This module instance is fixed for the factory's life and reused on every get call.
   */
  private final ConsignmentsApisModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ConsignmentsApisModule_ProvideConsignmentsApisFactory(ConsignmentsApisModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConsignmentsApis get() {
    // Retrofit is requested on every call, so how many ConsignmentsApis exist depends on the
    // provider's scope.
    return provideConsignmentsApis(module, retrofitProvider.get());
  }

  public static ConsignmentsApisModule_ProvideConsignmentsApisFactory create(
      ConsignmentsApisModule module, Provider<Retrofit> retrofitProvider) {
    return new ConsignmentsApisModule_ProvideConsignmentsApisFactory(module, retrofitProvider);
  }

  public static ConsignmentsApis provideConsignmentsApis(ConsignmentsApisModule instance,
      Retrofit retrofit) {
    // A null from the module's method fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConsignmentsApis(retrofit));
  }
}
