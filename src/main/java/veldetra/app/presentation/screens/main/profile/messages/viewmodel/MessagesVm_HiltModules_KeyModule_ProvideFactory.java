/*
 * Supplies a Boolean binding by calling MessagesVm_HiltModules.KeyModule.provide() and boxing the
 * primitive result. Every create() call returns the same shared factory.
 */
package veldetra.app.presentation.screens.main.profile.messages.viewmodel;

import dagger.internal.Factory;

public final class MessagesVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MessagesVm_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MessagesVm_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * This is built on the first access to the holder class, which happens inside create(), and is
     * reused afterwards.
     */
    private static final MessagesVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessagesVm_HiltModules_KeyModule_ProvideFactory();
  }
}
