/*
 * Wraps the boolean from ReportVm_HiltModules.KeyModule.provide() as a Dagger Factory; get() boxes
 * it and create() returns one shared instance.
 */
package veldetra.app.presentation.screens.main.reports;

import dagger.internal.Factory;

public final class ReportVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReportVm_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReportVm_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built on first access to this holder, and JVM class initialization makes that
   * one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final ReportVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportVm_HiltModules_KeyModule_ProvideFactory();
  }
}
