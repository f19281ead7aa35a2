/*
 * Produces the error snackbar effect for a failed status fetch. The message follows the same rule
 * as FetchStatusesFailed: the exception's message, or a fixed fallback when the exception or its
 * message is null.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.presentation.components.SnackBar.SnackBarType

internal class FetchStatusesFailedSnackBar(
    private val exception: VeldetraException?,
) : () -> GroupDeliveryContract.Effect {

    override fun invoke(): GroupDeliveryContract.Effect {
        val msg = exception?.message ?: "Failed to fetch statuses."
        return GroupDeliveryContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
            msg = msg,
            type = SnackBarType.Error
        )
    }
}
