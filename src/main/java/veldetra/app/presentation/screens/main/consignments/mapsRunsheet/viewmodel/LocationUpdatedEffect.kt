/*
 * Zero-argument effect factory; each invoke builds a locationUpdated effect carrying the same
 * coordinates given at construction.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract
import org.neshan.common.model.LatLng

internal class LocationUpdatedEffect(
    private val currentLatLng: LatLng
) : () -> MapsRunshhetContract.Effect {
    override fun invoke(): MapsRunshhetContract.Effect =
        MapsRunshhetContract.Effect.locationUpdated(currentLatLng)
}
