/*
 * Supplies a Boolean taken from PickupAnnouncementVm_HiltModules.KeyModule.provide(). Because the
 * factory keeps no state, create returns a single shared instance.
 */
package veldetra.app.presentation.screens.main.announcement.main.viewmodel;

import dagger.internal.Factory;

public final class PickupAnnouncementVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static PickupAnnouncementVm_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return PickupAnnouncementVm_HiltModules.KeyModule.provide();
    }

    /**
     * Loaded only when create first reads INSTANCE, so the JVM's class initialisation builds the
     * instance exactly once, even across threads.
     */
    private static final class InstanceHolder {
        private static final PickupAnnouncementVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new PickupAnnouncementVm_HiltModules_KeyModule_ProvideFactory();
    }
}
