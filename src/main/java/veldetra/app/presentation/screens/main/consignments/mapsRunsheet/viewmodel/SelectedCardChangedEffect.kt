/*
 * Turns a marker click into an effect that carries the clicked marker's index as the newly
 * selected card.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

internal class SelectedCardChangedEffect(
    private val event: MapsRunshhetContract.Event
) : () -> MapsRunshhetContract.Effect {
    /**
     * The event must be Event.OnMarkerClick; otherwise the cast throws ClassCastException before
     * any effect is built.
     */
    override fun invoke(): MapsRunshhetContract.Effect =
        MapsRunshhetContract.Effect.SelectedCardChanged(
            (event as MapsRunshhetContract.Event.OnMarkerClick).markerIndex
        )
}
