/*
 * A callback that re-runs the view model's consignment fetch for the consignment type captured
 * when it was built.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.domain.model.util.conType.ConsignmentType

class RetryFetchConsAction(
    private val vm: MapsRusnheetVM,
    private val consignmentTypeId: ConsignmentType
) : () -> Unit {
    override fun invoke() {
        vm.fetchCons(consignmentTypeId)
    }
}
