/*
 * Wraps a consignment so that invoking it yields a navigation effect to the detail screen. The
 * effect carries only the consignment number, not the whole model.
 */
package veldetra.app.presentation.screens.main.consignments.consList

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel

class NavigateToConsignmentEffect(
    private val model:ConModel
):Function0<ConsignmentsListContract.Effect>{
    override fun invoke(): ConsignmentsListContract.Effect {
        return ConsignmentsListContract
            .Effect
            .NavigationEffect
            .NavigateToConsignmentDetailScreen(
                model.consignmentNo
            )
    }
}
