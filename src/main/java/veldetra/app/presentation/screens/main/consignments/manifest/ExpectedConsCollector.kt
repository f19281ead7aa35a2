/*
 * Maps each Resource emitted by the expected-consignments flow onto ManifestVm state reducers and
 * effects.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.manifest.ExpectedConsListModel
import kotlinx.coroutines.flow.FlowCollector

class ExpectedConsCollector(private val vm: ManifestVm) : FlowCollector<Resource<ExpectedConsListModel>> {
    override suspend fun emit(value: Resource<ExpectedConsListModel>) {
        if (value is Resource.Loading) {
            vm.setState(FetchConsTableLoadingOn)
        }
        if (value is Resource.Success) {
            val consList = value.data
            // An empty success is treated as a failure: the table is reset, an error effect gets
            // the list, and then navigation goes back, in that order.
            if (consList.cons.isEmpty()) {
                vm.setState(FetchConsTableReset)
                vm.setEffect(ExpectedConsErrorEffect(consList))
                vm.setEffect(NavigateBackEffect)
            } else {//cons found
                vm.setState(ExpectedConsLoaded(consList))
            }
        }
        // Errors reset the table and hand the exception to FetchErrorEffect together with the view
        // model.
        if (value is Resource.Error) {
            val throwable = value.exception
            vm.setState(ConsTableErrorReset)
            vm.setEffect(FetchErrorEffect(vm, throwable))
        }
    }

}
