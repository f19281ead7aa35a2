/*
 * Exposes the locally cached reference lists as suspend calls. Each call goes one-to-one to the
 * injected local repository. The six unwrapping helpers call their matching model-returning
 * method, read its list property and copy that into a new ArrayList. Statuses, agents, drivers,
 * time windows and time differences have only the model-returning form, so their callers read the
 * list themselves. The class holds no state beyond the repository reference and needs no call
 * order.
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
import veldetra.app.domain.model.util.boxes.BoxModel
import veldetra.app.domain.model.util.content.ContentModel
import veldetra.app.domain.model.util.customers.CustomerModel
import veldetra.app.domain.model.util.services.ServiceModel
import veldetra.app.domain.model.util.states.CityModel
import veldetra.app.domain.model.util.states.StateModel
import veldetra.app.domain.repository.util.infrasructureData.IFetchLocalInfrastructureDataRepository
import javax.inject.Inject

/**
 * Reads the reference lists cached in the local database; the repository moves each read off the
 * caller's thread. The fetchX() forms give the bare list, the fetchXList() forms the whole model.
 */
class FetchInfrastructureLocalDataUseCase @Inject constructor(
    private val fetchLocalInfrastructureDataRepository: IFetchLocalInfrastructureDataRepository
) {
    /**
     * Adding or removing items in the returned ArrayList leaves the model's list unchanged, but
     * the item objects themselves are shared, not copied. An empty cached list gives an empty
     * ArrayList.
     */
    suspend fun fetchBoxes(): ArrayList<BoxModel> = ArrayList(fetchBoxList().list)

    /**
     * States and cities go through separate repository calls even though both models share one
     * package, so fetching both costs two reads.
     */
    suspend fun fetchStates(): ArrayList<StateModel> = ArrayList(fetchStateList().list)

    suspend fun fetchCities(): ArrayList<CityModel> = ArrayList(fetchCityList().list)

    suspend fun fetchCustomers(): ArrayList<CustomerModel> = ArrayList(fetchCustomerList().list)

    suspend fun fetchServices(): ArrayList<ServiceModel> = ArrayList(fetchServiceList().list)

    suspend fun fetchContents(): ArrayList<ContentModel> = ArrayList(fetchContentList().list)

    /**
     * The model comes back exactly as the repository returned it, with nothing copied or filtered.
     */
    suspend fun fetchBoxList(): BoxListModel = fetchLocalInfrastructureDataRepository.fetchBoxList()

    suspend fun fetchStateList(): StateListModel = fetchLocalInfrastructureDataRepository.fetchStateList()

    suspend fun fetchCityList(): CityListModel = fetchLocalInfrastructureDataRepository.fetchCityList()

    suspend fun fetchCustomerList(): CustomerListModel = fetchLocalInfrastructureDataRepository.fetchCustomerList()

    suspend fun fetchServiceList(): ServiceListModel = fetchLocalInfrastructureDataRepository.fetchServiceList()

    /**
     * This forwards to the repository's fetchContentsList, the one repository name here that
     * differs from the use-case name.
     */
    suspend fun fetchContentList(): ContentListModel = fetchLocalInfrastructureDataRepository.fetchContentsList()

    /**
     * From here on there is no bare-list helper, so changing what these return affects callers
     * directly.
     */
    suspend fun fetchStatusList(): StatusListModel = fetchLocalInfrastructureDataRepository.fetchStatusList()

    suspend fun fetchAgentList(): AgentListModel = fetchLocalInfrastructureDataRepository.fetchAgentList()

    /**
     * The use-case name is plural but it forwards to the repository's singular fetchDriverList.
     */
    suspend fun fetchDriversList(): DriverListModel = fetchLocalInfrastructureDataRepository.fetchDriverList()

    suspend fun fetchTimeWindowList(): TimeWindowListModel = fetchLocalInfrastructureDataRepository.fetchTimeWindowList()

    suspend fun fetchTimeDifferenceList(): TimeDifferenceListModel = fetchLocalInfrastructureDataRepository.fetchTimeDifferenceList()
}
