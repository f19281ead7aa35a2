/*
 * Saves downloaded reference lists on the device, with one suspend call per list type. Each call
 * takes the same model that the remote repository returns and that the local fetch repository
 * later gives back. Nothing is returned, so a call that completes is the only sign that the save
 * finished. There is no insert for the remote negative statuses; only one StatusListModel is
 * stored.
 */
package veldetra.app.domain.repository.util.infrasructureData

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

/**
 * Saves the downloaded reference data on the device.
 */
interface ILocalInfrastructureDataInsertionRepository {
    suspend fun insertStateList(stateListModel: StateListModel)
    suspend fun insertCityList(cityListModel: CityListModel)
    suspend fun insertCustomerList(customerListModel: CustomerListModel)
    suspend fun insertServiceList(serviceListModel: ServiceListModel)
    suspend fun insertStatusList(statusListModel: StatusListModel)
    suspend fun insertAgentList(agentListModel: AgentListModel)
    suspend fun insertDriversList(driversListModel: DriverListModel)
    suspend fun insertBoxesList(boxListModel: BoxListModel)
    suspend fun insertContentList(contentListModel: ContentListModel)
    /**
     * Time windows keep their typeId, which is later matched against a ConsignmentType id.
     */
    suspend fun insertTimeWindowList(timeWindowListModel: TimeWindowListModel)
    suspend fun insertTimeDifferenceList(timeDifferenceListModel: TimeDifferenceListModel)
}
