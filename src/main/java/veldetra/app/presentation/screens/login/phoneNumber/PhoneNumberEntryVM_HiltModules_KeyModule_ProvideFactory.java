/*
 * Supplies a boxed Boolean from PhoneNumberEntryVM_HiltModules.KeyModule.provide(). create() hands
 * out one shared factory from the holder class, which the JVM initialises lazily and once. get()
 * calls provide() again each time rather than keeping its result.
 */
package veldetra.app.presentation.screens.login.phoneNumber;

import dagger.internal.Factory;

public final class PhoneNumberEntryVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhoneNumberEntryVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhoneNumberEntryVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PhoneNumberEntryVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneNumberEntryVM_HiltModules_KeyModule_ProvideFactory();
  }
}
