/*
 * Suspends while the view model's local-data use case reads the stored box list, then returns it.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.domain.model.util.boxes.BoxModel

class CreateConBoxLoader(private val vm: CreateConVm) {
    suspend fun load(): ArrayList<BoxModel> =
        vm.fetchInfrastructureLocalDataUseCase.fetchBoxList().list
}
