/*
 * Forwards each reference-list model to the matching insert method of the injected local insertion
 * repository, with one suspend method per list type. Each method's return type is inferred from
 * the repository method, so whatever the repository returns passes straight back. Nothing here
 * transforms, validates or batches the data. Each list is written by its own call, so a caller
 * saving several lists gets no shared transaction across them from this class. Whether an insert
 * replaces or adds to existing rows is up to the repository.
 */
package veldetra.app.domain.usecase.util.infrastructureData

import veldetra.app.domain.model.util.agent.AgentListModel
import veldetra.app.domain.model.util.boxes.BoxListModel
import veldetra.app.domain.model.util.content.ContentListModel
import veldetra.app.domain.model.util.customers.CustomerListModel
import veldetra.app.domain.model.util.driver.DriverListModel
import veldetra.app.domain.model.util.services.ServiceListModel
import veldetra.app.domain.model.util.states.CityListModel
import veldetra.app.domain.model.util.states.StateListModel
import veldetra.app.domain.model.util.status.StatusListModel
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceListModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowListModel
import veldetra.app.domain.repository.util.infrasructureData.ILocalInfrastructureDataInsertionRepository
import javax.inject.Inject

/**
 * Stores each downloaded reference list in the local database.
 */
class InsertInfrastructureLocalDataUseCase @Inject constructor(
    private val localInfrastructureDataInsertionRepository: ILocalInfrastructureDataInsertionRepository
) {
    /**
     * The expression body declares no type, so changing the repository method's return type
     * silently changes this method's too.
     */
    suspend fun insertTimeWindowList(timeWindowListModel: TimeWindowListModel) =
        localInfrastructureDataInsertionRepository.insertTimeWindowList(timeWindowListModel)

    suspend fun insertTimeDifferenceList(timeDifferenceListModel: TimeDifferenceListModel) =
        localInfrastructureDataInsertionRepository.insertTimeDifferenceList(timeDifferenceListModel)

    suspend fun insertCityList(cityListModel: CityListModel) =
        localInfrastructureDataInsertionRepository.insertCityList(cityListModel)

    suspend fun insertStateList(stateListModel: StateListModel) =
        localInfrastructureDataInsertionRepository.insertStateList(stateListModel)

    suspend fun insertCustomerList(customerListModel: CustomerListModel) =
        localInfrastructureDataInsertionRepository.insertCustomerList(customerListModel)

    /**
     * The use-case name is plural while the repository method is insertServiceList; statuses and
     * agents follow the same pattern.
     */
    suspend fun insertServicesList(serviceListModel: ServiceListModel) =
        localInfrastructureDataInsertionRepository.insertServiceList(serviceListModel)

    suspend fun insertStatusesList(statusListModel: StatusListModel) =
        localInfrastructureDataInsertionRepository.insertStatusList(statusListModel)

    suspend fun insertAgentsList(agentListModel: AgentListModel) =
        localInfrastructureDataInsertionRepository.insertAgentList(agentListModel)

    /**
     * Forwards to insertDriversList, whose name matches this one, unlike the services, statuses
     * and agents methods.
     */
    suspend fun insertDriversList(driversListModel: DriverListModel) =
        localInfrastructureDataInsertionRepository.insertDriversList(driversListModel)

    suspend fun insertBoxesList(boxListModel: BoxListModel) =
        localInfrastructureDataInsertionRepository.insertBoxesList(boxListModel)

    suspend fun insertContentList(contentListModel: ContentListModel) =
        localInfrastructureDataInsertionRepository.insertContentList(contentListModel)
}
