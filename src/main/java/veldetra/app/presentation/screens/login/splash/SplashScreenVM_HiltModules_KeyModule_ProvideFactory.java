/*
 * Yields a boxed Boolean from SplashScreenVM_HiltModules.KeyModule.provide() through one lazily
 * created shared factory.
 */
package veldetra.app.presentation.screens.login.splash;

import dagger.internal.Factory;

public final class SplashScreenVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SplashScreenVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SplashScreenVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SplashScreenVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashScreenVM_HiltModules_KeyModule_ProvideFactory();
  }
}
