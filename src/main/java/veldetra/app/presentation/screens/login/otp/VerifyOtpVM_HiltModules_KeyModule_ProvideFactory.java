/*
 * Supplies a boxed Boolean taken from VerifyOtpVM_HiltModules.KeyModule.provide(), and create()
 * always returns the one shared factory held by the nested holder class.
 */
package veldetra.app.presentation.screens.login.otp;

import dagger.internal.Factory;

public final class VerifyOtpVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VerifyOtpVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call delegates again, so nothing is cached, and get() autoboxes this primitive result.
   */
  public static boolean provide() {
    return VerifyOtpVM_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this class once, on first use by create(), so INSTANCE is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final VerifyOtpVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyOtpVM_HiltModules_KeyModule_ProvideFactory();
  }
}
