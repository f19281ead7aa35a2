/*
 * Wraps the boolean from WalletVm_HiltModules.KeyModule.provide() as a Dagger Factory; get() boxes
 * it and create() returns one shared instance.
 */
package veldetra.app.presentation.screens.main.profile.wallet.viewModel;

import dagger.internal.Factory;

public final class WalletVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WalletVm_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WalletVm_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built the first time create() touches this holder, and JVM class initialization
   * makes that creation happen once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final WalletVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new WalletVm_HiltModules_KeyModule_ProvideFactory();
  }
}
