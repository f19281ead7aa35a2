/*
 * Supplies the boolean from GroupDeliveryVm_HiltModules.KeyModule.provide() through Dagger's
 * Factory interface, boxed to Boolean in get(). create() returns one shared instance.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery;

import dagger.internal.Factory;

public final class GroupDeliveryVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GroupDeliveryVm_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GroupDeliveryVm_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on first access, so the single stateless instance is created
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final GroupDeliveryVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupDeliveryVm_HiltModules_KeyModule_ProvideFactory();
  }
}
