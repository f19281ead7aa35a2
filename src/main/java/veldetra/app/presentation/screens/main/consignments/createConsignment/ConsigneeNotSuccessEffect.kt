/*
 * Snack bar effect for a consignee search that returned but reported no success. It shows the
 * response's own message and leaves type, label and action to ShowSnackBar's defaults.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.domain.model.home.consignments.consignee.SearchConsigneeResponse
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.contract.CreateConMainScreenContract

internal class ConsigneeNotSuccessEffect(
    private val response: SearchConsigneeResponse
) : () -> CreateConBaseEffect {
    override fun invoke(): CreateConBaseEffect {
        return CreateConMainScreenContract.Effect.ShowSnackBar(
            message = response.message
        )
    }

}
