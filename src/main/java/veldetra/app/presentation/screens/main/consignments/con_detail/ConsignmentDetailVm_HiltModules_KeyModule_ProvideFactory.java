/*
 * Supplies a Boolean obtained from ConsignmentDetailVm_HiltModules.KeyModule.provide(). The
 * factory is stateless, so create returns one shared instance instead of allocating a new one.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail;

import dagger.internal.Factory;

public final class ConsignmentDetailVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static ConsignmentDetailVm_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ConsignmentDetailVm_HiltModules.KeyModule.provide();
    }

    /**
     * The JVM initialises this nested class only when create first touches INSTANCE, so the single
     * instance is created lazily and exactly once.
     */
    private static final class InstanceHolder {
        private static final ConsignmentDetailVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConsignmentDetailVm_HiltModules_KeyModule_ProvideFactory();
    }
}
