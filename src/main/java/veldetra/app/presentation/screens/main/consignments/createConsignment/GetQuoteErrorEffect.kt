package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.contract.CreateConMainScreenContract

/**
 * Error snack bar for a failed quote call, with a retry that asks for the quote again. The retry
 * label is read from string resources when this is invoked.
 */
internal class GetQuoteErrorEffect(
    private val vm: CreateConVm,
    private val e: VeldetraException
) : () -> CreateConBaseEffect {
    override fun invoke(): CreateConBaseEffect {
        return CreateConMainScreenContract.Effect.ShowSnackBar(
            message = vm.errorMessageMapper.mapErrorToMessage(e),
            snackBarType = SnackBarType.Error,
            actionLabel = vm.fetchStringResource.idToMessage(R.string.retry),
            actionEvent = GetQuoteRetryAction(vm)
        )
    }
}
