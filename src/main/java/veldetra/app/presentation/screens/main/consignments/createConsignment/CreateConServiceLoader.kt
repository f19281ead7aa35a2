/*
 * Suspends while the view model's local-data use case reads the stored service list, then returns
 * it.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.domain.model.util.services.ServiceModel

class CreateConServiceLoader(private val vm: CreateConVm) {
    suspend fun load(): ArrayList<ServiceModel> =
        vm.fetchInfrastructureLocalDataUseCase.fetchServiceList().list
}
