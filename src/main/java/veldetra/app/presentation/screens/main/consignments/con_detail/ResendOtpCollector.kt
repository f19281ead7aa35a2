/*
 * Turns each resend-OTP result into view-model updates: a state reducer for the resending flag
 * and, once the call finishes, a snack bar effect. A loading result only sets state, while success
 * and error first set state and then an effect.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.resendPod.ResendPodModel
import veldetra.app.presentation.components.SnackBar.SnackBarType

internal class ResendOtpCollector(
    private val vm: ConsignmentDetailVm,
){
    operator fun invoke(resource: Resource<ResendPodModel>) {
        if(resource is Resource.Loading){
            vm.setState(SetResendOtpLoadingState(vm))
        }
        if(resource is Resource.Success){
            val data = resource.data
            vm.setState(SetResendOtpSuccessState(vm))
            // A success resource can still carry a false result flag; in that case the model's
            // message is shown in an error-styled snack bar.
            val type = if(data.result) SnackBarType.Success else SnackBarType.Error
            vm.setEffect(ResendOtpSuccessEffect(data,type))
        }
        if(resource is Resource.Error){
            val exception = resource.exception
            vm.setState(SetResendOtpErrorState(vm))
            vm.setEffect(ResendOtpErrorEffect(vm,exception))
        }
    }
}
