/*
 * Builds WalletVm objects for Dagger from four stored providers, one per constructor argument.
 * get() reads each provider and hands the values to newInstance(), which only calls the WalletVm
 * constructor and can be used directly with ready dependencies. create() is the static way to wrap
 * the providers. The providers are fixed at construction, so every get() draws from the same four
 * sources.
 */
package veldetra.app.presentation.screens.main.profile.wallet.viewModel;

import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;
import veldetra.app.domain.usecase.home.profile.wallet.WalletUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletVm_Factory implements Factory<WalletVm> {
  private final Provider<FetchUserMainInfoUseCase> fetchUserUseCaseProvider;

  private final Provider<WalletUseCase> walletUseCaseProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  public WalletVm_Factory(Provider<FetchUserMainInfoUseCase> fetchUserUseCaseProvider,
      Provider<WalletUseCase> walletUseCaseProvider,
      Provider<FetchStringResource> fetchStringResourceProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    this.fetchUserUseCaseProvider = fetchUserUseCaseProvider;
    this.walletUseCaseProvider = walletUseCaseProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
  }

  @Override
  public WalletVm get() {
    // Providers are called left to right: user info use case, wallet use case, string resource,
    // then error mapper; an exception from one stops the rest and no WalletVm is returned.
    return newInstance(fetchUserUseCaseProvider.get(), walletUseCaseProvider.get(), fetchStringResourceProvider.get(), errorMessageMapperProvider.get());
  }

  public static WalletVm_Factory create(
      Provider<FetchUserMainInfoUseCase> fetchUserUseCaseProvider,
      Provider<WalletUseCase> walletUseCaseProvider,
      Provider<FetchStringResource> fetchStringResourceProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    return new WalletVm_Factory(fetchUserUseCaseProvider, walletUseCaseProvider, fetchStringResourceProvider, errorMessageMapperProvider);
  }

  /**
   * Unlike the support and report factories, the string resource comes before the error mapper
   * here, matching WalletVm's constructor order; the types differ, so swapping them fails to
   * compile.
   */
  public static WalletVm newInstance(FetchUserMainInfoUseCase fumiuc, WalletUseCase wuc,
      FetchStringResource resource, ErrorMessageMapper mapper) {
    return new WalletVm(fumiuc, wuc, resource, mapper);
  }
}
