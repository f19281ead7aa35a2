/*
 * Exposes the boolean from ConsignmentsListVm_HiltModules.KeyModule.provide() as a Dagger Factory
 * of Boolean, boxing it on each get() call; create() always returns the one shared instance, built
 * lazily in InstanceHolder.
 */
package veldetra.app.presentation.screens.main.consignments.consList;

import dagger.internal.Factory;

public final class ConsignmentsListVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConsignmentsListVm_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConsignmentsListVm_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ConsignmentsListVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConsignmentsListVm_HiltModules_KeyModule_ProvideFactory();
  }
}
