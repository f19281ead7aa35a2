/*
 * Downloads every reference list from the server, each wrapped in a Resource so that success and
 * error reach the caller as values. The result types match those that
 * ILocalInfrastructureDataInsertionRepository saves, so a successful payload can be passed
 * straight to the matching insert call. The one extra call, fetchNegativeStatuses, makes twelve
 * calls here against eleven local lists.
 */
package veldetra.app.domain.repository.util.infrasructureData

import veldetra.app.domain.infrastructure.Resource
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
 * Downloads the reference data from the server.
 */
interface IFetchRemoteInfrastructureDataRepository {
    suspend fun fetchStates(): Resource<StateListModel>
    suspend fun fetchCities(): Resource<CityListModel>
    suspend fun fetchCustomers(): Resource<CustomerListModel>
    suspend fun fetchServices(): Resource<ServiceListModel>
    suspend fun fetchStatuses(): Resource<StatusListModel>
    /**
     * This call returns the same StatusListModel type as fetchStatuses; the local repositories
     * keep no separate list for it.
     */
    suspend fun fetchNegativeStatuses(): Resource<StatusListModel>
    suspend fun fetchAgents(): Resource<AgentListModel>
    suspend fun fetchDrivers(): Resource<DriverListModel>
    suspend fun fetchBoxes(): Resource<BoxListModel>
    suspend fun fetchContentList(): Resource<ContentListModel>
    suspend fun fetchTimeWindowList(): Resource<TimeWindowListModel>
    suspend fun fetchTimeDifferenceList(): Resource<TimeDifferenceListModel>
}
