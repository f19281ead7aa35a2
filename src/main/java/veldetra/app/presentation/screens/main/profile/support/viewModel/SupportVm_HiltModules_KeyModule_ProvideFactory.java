/*
 * Wraps the boolean from SupportVm_HiltModules.KeyModule.provide() as a Dagger Factory; get()
 * boxes it and create() returns one shared instance.
 */
package veldetra.app.presentation.screens.main.profile.support.viewModel;

import dagger.internal.Factory;

public final class SupportVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SupportVm_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SupportVm_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built on the first create() call, and JVM class initialization makes
   * that one-time construction thread-safe.
   */
  private static final class InstanceHolder {
    private static final SupportVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupportVm_HiltModules_KeyModule_ProvideFactory();
  }
}
