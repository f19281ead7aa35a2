/*
 * Suspends while the view model's local-data use case reads the stored state list, then returns
 * it.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.domain.model.util.states.StateModel

class CreateConStateLoader(private val vm: CreateConVm) {
    suspend fun load(): ArrayList<StateModel> =
        vm.fetchInfrastructureLocalDataUseCase.fetchStateList().list
}
