/*
 * Suspends while the view model's local-data use case reads the stored city list, then returns it.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.domain.model.util.states.CityModel

class CreateConCityLoader(private val vm: CreateConVm) {
    suspend fun load(): ArrayList<CityModel> =
        vm.fetchInfrastructureLocalDataUseCase.fetchCityList().list
}
