/*
 * Supplies the boolean from MapsRusnheetVM_HiltModules.KeyModule.provide() through Dagger's
 * Factory interface. get() boxes it, provide() offers it unboxed, and create() returns one shared
 * instance.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel;

import dagger.internal.Factory;

public final class MapsRusnheetVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MapsRusnheetVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MapsRusnheetVM_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on first use, so INSTANCE is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final MapsRusnheetVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapsRusnheetVM_HiltModules_KeyModule_ProvideFactory();
  }
}
