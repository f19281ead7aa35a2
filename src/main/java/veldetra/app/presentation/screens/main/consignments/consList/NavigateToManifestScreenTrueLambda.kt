/*
 * Returns, each time it is invoked, the manifest-screen navigation effect with true as its
 * argument.
 */
package veldetra.app.presentation.screens.main.consignments.consList

object NavigateToManifestScreenTrueLambda : () -> ConsignmentsListContract.Effect {
    override fun invoke(): ConsignmentsListContract.Effect {
        return ConsignmentsListContract.Effect.NavigationEffect.NavigateToManifestScreen(true)
    }
}
