/*
 * Wraps the result of CreateConVm_HiltModules.KeyModule.provide() in a Dagger Factory of Boolean;
 * get() delegates to provide() and autoboxes the value, while create() returns a single instance
 * built lazily through InstanceHolder.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment;

import dagger.internal.Factory;

public final class CreateConVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateConVm_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateConVm_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CreateConVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateConVm_HiltModules_KeyModule_ProvideFactory();
  }
}
