/*
 * Builds an OkHttp Interceptor by passing a FetchUserMainInfoUseCase from its provider to a held
 * ProvideRetrofit module, invoking the module method again on every get with no caching.
 */
package veldetra.app.driver.di.remote.api.retrofit;

import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ProvideRetrofit_ProvideInterceptorFactory implements Factory<Interceptor> {
  /**
   * The same module object is used for every call.
   */
  private final ProvideRetrofit module;

  /**
   * Resolved lazily, only when get runs.
   */
  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  public ProvideRetrofit_ProvideInterceptorFactory(ProvideRetrofit module,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider) {
    this.module = module;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
  }

  @Override
  public Interceptor get() {
    // A fresh use case is requested on each call, so reuse depends on that provider's scope.
    return provideInterceptor(module, fetchUserMainInfoUseCaseProvider.get());
  }

  public static ProvideRetrofit_ProvideInterceptorFactory create(ProvideRetrofit module,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider) {
    return new ProvideRetrofit_ProvideInterceptorFactory(module, fetchUserMainInfoUseCaseProvider);
  }

  public static Interceptor provideInterceptor(ProvideRetrofit instance,
      FetchUserMainInfoUseCase fetchUserMainInfoUseCase) {
    // A null interceptor from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInterceptor(fetchUserMainInfoUseCase));
  }
}
