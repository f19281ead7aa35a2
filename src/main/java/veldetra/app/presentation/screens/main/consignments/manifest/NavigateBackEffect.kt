/*
 * Supplies the single effect that navigates from this screen back to the consignments screen.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.Effect

object NavigateBackEffect : () -> Effect {
    override fun invoke(): Effect {
        return Effect.NavigationEffect.NavigateBackToConsScreen
    }
}
