/*
 * Supplies a Boolean whose value comes from UserNameLoginVm_HiltModules.KeyModule.provide(). The
 * factory holds no state, so create hands out one shared instance.
 */
package veldetra.app.presentation.screens.login.username_password;

import dagger.internal.Factory;

public final class UserNameLoginVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static UserNameLoginVm_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return UserNameLoginVm_HiltModules.KeyModule.provide();
    }

    /**
     * The JVM initialises this holder class only on the first call to create, so INSTANCE is built
     * once, lazily, under class-initialisation locking.
     */
    private static final class InstanceHolder {
        private static final UserNameLoginVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserNameLoginVm_HiltModules_KeyModule_ProvideFactory();
    }
}
