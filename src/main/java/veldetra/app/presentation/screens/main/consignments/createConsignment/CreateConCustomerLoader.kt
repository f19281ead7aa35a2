/*
 * Suspends while the view model's local-data use case reads the stored customer list, then returns
 * it.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.domain.model.util.customers.CustomerModel

class CreateConCustomerLoader(private val vm: CreateConVm) {
    suspend fun load(): ArrayList<CustomerModel> =
        vm.fetchInfrastructureLocalDataUseCase.fetchCustomerList().list
}
