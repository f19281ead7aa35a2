/*
 * Supplies a Boolean binding by delegating to AccountVm_HiltModules.KeyModule.provide() and boxing
 * its result; create() returns one shared factory object.
 */
package veldetra.app.presentation.screens.main.profile.account.viewModel;

import dagger.internal.Factory;

public final class AccountVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AccountVm_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccountVm_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder only when create() first reads it, so the single instance is
     * made once.
     */
    private static final AccountVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountVm_HiltModules_KeyModule_ProvideFactory();
  }
}
