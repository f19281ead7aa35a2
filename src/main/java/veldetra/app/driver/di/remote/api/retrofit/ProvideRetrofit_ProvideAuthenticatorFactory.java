/*
 * Builds an OkHttp Authenticator from the ProvideRetrofit module by combining an
 * UpdateUserMainInfoUseCase, a Context and a provider of AuthRepository. The use case and Context
 * are resolved when get runs, but the AuthRepository provider itself is handed to the module, so
 * when or whether a repository is obtained is decided by the module's authenticator code. No
 * result is cached here.
 */
package veldetra.app.driver.di.remote.api.retrofit;

import android.content.Context;

import veldetra.app.domain.repository.login.AuthRepository;
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;

public final class ProvideRetrofit_ProvideAuthenticatorFactory implements Factory<Authenticator> {
  private final ProvideRetrofit module;

  private final Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider;

  /**
   * Stored as a provider and never resolved in this class; it is forwarded unresolved to the
   * module.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<Context> contextProvider;

  public ProvideRetrofit_ProvideAuthenticatorFactory(ProvideRetrofit module,
      Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.updateUserMainInfoUseCaseProvider = updateUserMainInfoUseCaseProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Authenticator get() {
    // Resolves the use case, then the Context, while passing authRepositoryProvider through as is,
    // so AuthRepository is not created at this point.
    return provideAuthenticator(module, updateUserMainInfoUseCaseProvider.get(), authRepositoryProvider, contextProvider.get());
  }

  public static ProvideRetrofit_ProvideAuthenticatorFactory create(ProvideRetrofit module,
      Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Context> contextProvider) {
    return new ProvideRetrofit_ProvideAuthenticatorFactory(module, updateUserMainInfoUseCaseProvider, authRepositoryProvider, contextProvider);
  }

  /**
   * Takes the AuthRepository provider rather than an instance, so callers building the
   * authenticator directly must supply a provider too.
   */
  public static Authenticator provideAuthenticator(ProvideRetrofit instance,
      UpdateUserMainInfoUseCase updateUserMainInfoUseCase,
      Provider<AuthRepository> authRepositoryProvider, Context context) {
    // A null authenticator from the module fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticator(updateUserMainInfoUseCase, authRepositoryProvider, context));
  }
}
