/*
 * Builds AccountVm instances for injection: the factory keeps a provider for the fetch-user use
 * case, and each get() pulls one use case from it and passes it to newInstance, which calls the
 * AccountVm constructor.
 */
package veldetra.app.presentation.screens.main.profile.account.viewModel;

import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountVm_Factory implements Factory<AccountVm> {
  private final Provider<FetchUserMainInfoUseCase> fetchUserUseCaseProvider;

  public AccountVm_Factory(Provider<FetchUserMainInfoUseCase> fetchUserUseCaseProvider) {
    this.fetchUserUseCaseProvider = fetchUserUseCaseProvider;
  }

  @Override
  public AccountVm get() {
    // Each call makes a new AccountVm and asks the provider again for its use case.
    return newInstance(fetchUserUseCaseProvider.get());
  }

  public static AccountVm_Factory create(
      Provider<FetchUserMainInfoUseCase> fetchUserUseCaseProvider) {
    return new AccountVm_Factory(fetchUserUseCaseProvider);
  }

  public static AccountVm newInstance(FetchUserMainInfoUseCase fumiuc) {
    return new AccountVm(fumiuc);
  }
}
