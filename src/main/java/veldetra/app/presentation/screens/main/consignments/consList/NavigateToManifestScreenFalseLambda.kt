/*
 * Returns, each time it is invoked, the manifest-screen navigation effect with false as its
 * argument.
 */
package veldetra.app.presentation.screens.main.consignments.consList

object NavigateToManifestScreenFalseLambda : () -> ConsignmentsListContract.Effect {
    override fun invoke(): ConsignmentsListContract.Effect {
        return ConsignmentsListContract.Effect.NavigationEffect.NavigateToManifestScreen(false)
    }
}
