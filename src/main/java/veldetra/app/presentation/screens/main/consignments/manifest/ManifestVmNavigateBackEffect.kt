/*
 * Produces the NavigateBackToConsScreen navigation effect, set after a successful save.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

internal object ManifestVmNavigateBackEffect : () -> ManifestContract.Effect {
	override fun invoke() =
		ManifestContract.Effect.NavigationEffect.NavigateBackToConsScreen
}
