/*
 * Turns a quote response into a snack bar showing the response's message, with no action label or
 * retry. The type is always Error, whatever the response holds.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.domain.model.home.consignments.getQuoteModel.response.GetQuoteResponseModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.contract.CreateConMainScreenContract

internal class GetQuoteResponseSnackBarEffect(
    private val result: GetQuoteResponseModel
) : () -> CreateConBaseEffect {
    override fun invoke(): CreateConBaseEffect {
        return CreateConMainScreenContract.Effect.ShowSnackBar(
            message = result.message,
            snackBarType = SnackBarType.Error
        )
    }
}
