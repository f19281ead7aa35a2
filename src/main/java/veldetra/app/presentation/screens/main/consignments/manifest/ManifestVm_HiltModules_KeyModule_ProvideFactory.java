/*
 * Supplies the boolean from ManifestVm_HiltModules.KeyModule.provide() through Dagger's Factory
 * interface, boxed to Boolean in get(). create() returns one shared instance.
 */
package veldetra.app.presentation.screens.main.consignments.manifest;

import dagger.internal.Factory;

public final class ManifestVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ManifestVm_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ManifestVm_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE lazily on first access to this holder, and only once.
   */
  private static final class InstanceHolder {
    private static final ManifestVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManifestVm_HiltModules_KeyModule_ProvideFactory();
  }
}
