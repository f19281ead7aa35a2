/*
 * Handles each emission of a consignee search, keeping the view model's loading flag and consignee
 * list in step and raising snack bar effects on failure. Loading, Success and Error are checked by
 * separate ifs, so any other Resource type changes nothing.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import android.util.Log
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignee.SearchConsigneeResponse

internal class ConsigneeResultHandler(
    private val vm: CreateConVm,
    private val event: CreateConBaseEvent,
) : suspend (Resource<SearchConsigneeResponse>) -> Unit {
    override suspend fun invoke(result: Resource<SearchConsigneeResponse>) {
        if (result is Resource.Loading) {
            vm._receiverConsigneesLoading.value = true
            Log.d("consigneeTest", "loading state ")
        }

        if (result is Resource.Success<SearchConsigneeResponse>) {
            Log.d("consigneeTest", "success  state ${result.data} ")
            vm._receiverConsigneesLoading.value = false

            // A true result replaces the list by clearing it and then adding all, so earlier
            // results never mix with new ones.
            if (result.data.result) {
                vm._receiverConsignees.clear()
                vm._receiverConsignees.addAll(result.data.consignees)
            } else {
                vm.setEffect(ConsigneeNotSuccessEffect(result.data))
            }
        }

        if (result is Resource.Error) {
            vm._receiverConsigneesLoading.value = false

            Log.d("consigneeTest", "error state ")

            // The event is passed on so the retry can repeat the same search.
            val errorMessage: String = vm.errorMessageMapper.mapErrorToMessage(result.exception)

            vm.setEffect(
                ConsigneeErrorEffect(
                    snackBarMessage = errorMessage,
                    vm = vm,
                    event = event
                )
            )
        }
    }


}
