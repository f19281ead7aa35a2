/*
 * Exposes NegativeStatusesRepositoryImpl as the NegativeStatusesRepository interface by passing
 * the implementation, taken from its provider, through LoginModule's provider method. The
 * implementation itself is resolved elsewhere in the graph, so this factory only adapts its type
 * and null-checks the module's result.
 */
package veldetra.app.driver.di.data.repositoryImpl.login;

import veldetra.app.data.local.repository_impl.infrastructureData.NegativeStatusesRepositoryImpl;
import veldetra.app.domain.repository.home.consignments.NegativeStatusesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideNegativeStatusesRepositoryFactory implements Factory<NegativeStatusesRepository> {
  /**
   * The field is typed to the concrete implementation, not the interface. The graph must therefore
   * be able to build NegativeStatusesRepositoryImpl for this factory to work.
   */
  private final Provider<NegativeStatusesRepositoryImpl> negativeStatusesRepositoryImplProvider;

  public LoginModule_ProvideNegativeStatusesRepositoryFactory(
      Provider<NegativeStatusesRepositoryImpl> negativeStatusesRepositoryImplProvider) {
    this.negativeStatusesRepositoryImplProvider = negativeStatusesRepositoryImplProvider;
  }

  @Override
  public NegativeStatusesRepository get() {
    return provideNegativeStatusesRepository(negativeStatusesRepositoryImplProvider.get());
  }

  public static LoginModule_ProvideNegativeStatusesRepositoryFactory create(
      Provider<NegativeStatusesRepositoryImpl> negativeStatusesRepositoryImplProvider) {
    return new LoginModule_ProvideNegativeStatusesRepositoryFactory(negativeStatusesRepositoryImplProvider);
  }

  public static NegativeStatusesRepository provideNegativeStatusesRepository(
      NegativeStatusesRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideNegativeStatusesRepository(impl));
  }
}
