/*
 * Builds the same error snackbar effect as ShowMessageEffect from a consignments list model's
 * message. No action label or click handler is passed, so the effect's defaults apply.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.domain.model.home.consignments.consignmentsList.ConsignmentsListModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

class ShowMessageEffectAlt(
    private val consignmentsListModel: ConsignmentsListModel
): () -> MapsRunshhetContract.Effect {
    override fun invoke(): MapsRunshhetContract.Effect {
        return MapsRunshhetContract.Effect.ShowSnackBarMessage(message = consignmentsListModel.message, snackBarType = SnackBarType.Error)
    }
}
