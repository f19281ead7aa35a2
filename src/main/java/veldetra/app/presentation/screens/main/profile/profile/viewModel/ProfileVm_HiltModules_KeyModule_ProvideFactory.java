package veldetra.app.presentation.screens.main.profile.profile.viewModel;

import dagger.internal.Factory;

/**
 * Supplies a Boolean binding whose value comes from ProfileVm_HiltModules.KeyModule.provide(). A
 * single lazily created factory instance is shared by all create() callers.
 */
public final class ProfileVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileVm_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileVm_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM's class-initialization rules create this once, on the holder's first use in
     * create().
     */
    private static final ProfileVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileVm_HiltModules_KeyModule_ProvideFactory();
  }
}
