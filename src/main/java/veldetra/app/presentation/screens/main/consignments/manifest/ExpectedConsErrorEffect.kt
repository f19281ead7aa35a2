/*
 * Builds an error snackbar showing the message carried by the expected-consignments result itself;
 * it passes no action label or action, unlike the other error effects.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import veldetra.app.domain.model.home.manifest.ExpectedConsListModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.Effect

class ExpectedConsErrorEffect(
    private val model: ExpectedConsListModel
) : () -> Effect {
    override fun invoke(): Effect {
        return Effect.ShowSnackBarMessage(
            message = model.message,
            type = SnackBarType.Error
        )
    }
}
