/*
 * Wraps each remote reference-list request in a Flow of Resource so that a collector can show
 * progress and then the outcome. Every public method hands a repository call to fetchFlow.
 * fetchFlow emits Resource.Loading, then whatever Resource the repository returns, or turns a
 * thrown network exception into Resource.Error. Nothing runs until collection starts, and each new
 * collection repeats the request. This class stores nothing locally and caches nothing.
 */
package veldetra.app.domain.usecase.util.infrastructureData

import veldetra.app.domain.infrastructure.VeldetraException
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
import veldetra.app.domain.repository.util.infrasructureData.IFetchRemoteInfrastructureDataRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * One cold flow per reference list: Loading, then the server's list or an Error.
 */
class FetchInfrastructureRemoteDataUseCase @Inject constructor(
    private val fetchRemoteInfrastructureDataRepository: IFetchRemoteInfrastructureDataRepository
) {
    /**
     * Calling a method only builds the flow; no request is sent until a collector collects it.
     */
    fun fetchTimeWindows(): Flow<Resource<TimeWindowListModel>> =
        fetchFlow { fetchRemoteInfrastructureDataRepository.fetchTimeWindowList() }

    fun fetchTimeDifferences(): Flow<Resource<TimeDifferenceListModel>> =
        fetchFlow { fetchRemoteInfrastructureDataRepository.fetchTimeDifferenceList() }

    fun fetchCities(): Flow<Resource<CityListModel>> =
        fetchFlow { fetchRemoteInfrastructureDataRepository.fetchCities() }

    fun fetchStates(): Flow<Resource<StateListModel>> =
        fetchFlow { fetchRemoteInfrastructureDataRepository.fetchStates() }

    fun fetchCustomers(): Flow<Resource<CustomerListModel>> =
        fetchFlow { fetchRemoteInfrastructureDataRepository.fetchCustomers() }

    fun fetchServices(): Flow<Resource<ServiceListModel>> =
        fetchFlow { fetchRemoteInfrastructureDataRepository.fetchServices() }

    fun fetchStatuses(): Flow<Resource<StatusListModel>> =
        fetchFlow { fetchRemoteInfrastructureDataRepository.fetchStatuses() }

    fun fetchAgents(): Flow<Resource<AgentListModel>> =
        fetchFlow { fetchRemoteInfrastructureDataRepository.fetchAgents() }

    fun fetchDrivers(): Flow<Resource<DriverListModel>> =
        fetchFlow { fetchRemoteInfrastructureDataRepository.fetchDrivers() }

    fun fetchBoxes(): Flow<Resource<BoxListModel>> =
        fetchFlow { fetchRemoteInfrastructureDataRepository.fetchBoxes() }

    /**
     * The public name is fetchContents, but the repository method it calls is fetchContentList.
     */
    fun fetchContents(): Flow<Resource<ContentListModel>> =
        fetchFlow { fetchRemoteInfrastructureDataRepository.fetchContentList() }

    /**
     * fetch is a suspend lambda, so the repository call runs inside the flow builder's coroutine,
     * in the collector's context.
     */
    private fun <T> fetchFlow(fetch: suspend () -> Resource<T>): Flow<Resource<T>> = flow {
        // Loading is emitted before the call so that a collector sees it even when the request
        // fails at once.
        emit(Resource.Loading)
        try {
            // The repository's Resource is emitted as is, so an Error that the repository returns
            // itself passes through without being wrapped again.
            emit(fetch())
        } catch (e: VeldetraException.NetworkException) {
            // Only VeldetraException.NetworkException becomes Error; any other exception type
            // propagates to the collector and ends the flow.
            emit(Resource.Error(e))
        }
    }
}
