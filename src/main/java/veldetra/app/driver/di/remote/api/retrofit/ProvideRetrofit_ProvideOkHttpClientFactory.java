/*
 * Builds an OkHttpClient by resolving a Context, an Interceptor and an Authenticator from their
 * providers and passing them to a held ProvideRetrofit module. No client is cached here, so each
 * get call builds through the module again.
 */
package veldetra.app.driver.di.remote.api.retrofit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ProvideRetrofit_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Shared by every call for the factory's life.
   */
  private final ProvideRetrofit module;

  private final Provider<Context> contextProvider;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public ProvideRetrofit_ProvideOkHttpClientFactory(ProvideRetrofit module,
      Provider<Context> contextProvider, Provider<Interceptor> interceptorProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.interceptorProvider = interceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolves Context, then Interceptor, then Authenticator on every call; if those providers are
    // unscoped, each client gets its own interceptor and authenticator.
    return provideOkHttpClient(module, contextProvider.get(), interceptorProvider.get(), authenticatorProvider.get());
  }

  public static ProvideRetrofit_ProvideOkHttpClientFactory create(ProvideRetrofit module,
      Provider<Context> contextProvider, Provider<Interceptor> interceptorProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new ProvideRetrofit_ProvideOkHttpClientFactory(module, contextProvider, interceptorProvider, authenticatorProvider);
  }

  /**
   * Lets callers that already hold all three dependencies build a client without going through the
   * providers.
   */
  public static OkHttpClient provideOkHttpClient(ProvideRetrofit instance, Context context,
      Interceptor interceptor, Authenticator authenticator) {
    // A null client from the module fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context, interceptor, authenticator));
  }
}
