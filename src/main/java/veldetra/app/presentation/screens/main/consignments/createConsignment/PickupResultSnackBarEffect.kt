/*
 * Shows a pickup response as a snack bar with the response's message, using the Success type when
 * result is true and Error otherwise. For example, a false result shows an Error snack bar with
 * that message; no action is attached.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.domain.model.home.consignments.pickupModel.PickupResponseModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.contract.CreateConMainScreenContract

internal class PickupResultSnackBarEffect(
    private val result: PickupResponseModel
) : () -> CreateConBaseEffect {
    override fun invoke(): CreateConBaseEffect {
        return CreateConMainScreenContract.Effect.ShowSnackBar(
            message = result.message,
            snackBarType = if (result.result) SnackBarType.Success else SnackBarType.Error,
        )
    }

}
