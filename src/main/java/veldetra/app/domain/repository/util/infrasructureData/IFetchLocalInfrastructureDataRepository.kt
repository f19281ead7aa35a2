/*
 * Reads each stored reference list back from the device, with one suspend call per list. These
 * calls return plain models rather than Resource, so there is no error value to check. It is the
 * read side of ILocalInfrastructureDataInsertionRepository, which saves the same eleven list
 * types. A list that was never filled still has a usable default, because every list model starts
 * empty.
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
 * Reads the reference data saved on the device.
 */
interface IFetchLocalInfrastructureDataRepository {
    suspend fun fetchStateList(): StateListModel
    suspend fun fetchCityList(): CityListModel
    suspend fun fetchCustomerList(): CustomerListModel
    suspend fun fetchServiceList(): ServiceListModel
    suspend fun fetchStatusList(): StatusListModel
    suspend fun fetchAgentList(): AgentListModel
    suspend fun fetchDriverList(): DriverListModel
    suspend fun fetchBoxList(): BoxListModel
    suspend fun fetchContentsList(): ContentListModel
    /**
     * A TimeWindowModel's typeId matches a ConsignmentType id, so callers can narrow the windows
     * to one sheet, for example typeId 1 for RUNSHEET.
     */
    suspend fun fetchTimeWindowList(): TimeWindowListModel
    suspend fun fetchTimeDifferenceList(): TimeDifferenceListModel
}
