/*
 * Effect factory that, when invoked, returns a navigation effect to the consignment detail screen
 * using the clicked consignment's consignmentNo.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

internal class OrderDetailClickEffect(val event : MapsRunshhetContract.Event): ()-> MapsRunshhetContract.Effect{
    override fun invoke(): MapsRunshhetContract.Effect {
        // The event must be OnOrderDetailClick, or the cast throws.
        return MapsRunshhetContract.Effect.NavigationEffect.NavigateToConsignmentDetailScreen(
            consignmentId = (event as MapsRunshhetContract.Event.OnOrderDetailClick).con.consignmentNo
        )    }

}
