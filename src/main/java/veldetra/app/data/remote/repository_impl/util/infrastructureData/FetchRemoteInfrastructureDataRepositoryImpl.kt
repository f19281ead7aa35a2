package veldetra.app.data.remote.repository_impl.util.infrastructureData

import veldetra.app.data.remote.api.util.UtilApis
import veldetra.app.data.remote.dto.response.util.agent.toDomainModel
import veldetra.app.data.remote.dto.response.util.boxSize.toDomainModel
import veldetra.app.data.remote.dto.response.util.cities.toDomainModel
import veldetra.app.data.remote.dto.response.util.content.toDomainModel
import veldetra.app.data.remote.dto.response.util.customers.toDomainModel
import veldetra.app.data.remote.dto.response.util.driver.toDomainModel
import veldetra.app.data.remote.dto.response.util.services.toDomainModel
import veldetra.app.data.remote.dto.response.util.states.toDomainModel
import veldetra.app.data.remote.dto.response.util.statuses.toDomainModel
import veldetra.app.data.remote.dto.response.util.timeDifference.toDomainModel
import veldetra.app.data.remote.dto.response.util.timeWindow.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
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
import javax.inject.Singleton

/** Repository for fetching infrastructure data from the remote server. */
@Singleton
class FetchRemoteInfrastructureDataRepositoryImpl @Inject constructor(
    private val  utilApis: UtilApis,
    private val safeApiCall: SafeApiCall
) : IFetchRemoteInfrastructureDataRepository {

    override suspend fun fetchStates(): Resource<StateListModel> {
        // The mapping runs inside the execute block, so an exception thrown while converting the
        // DTO is raised inside execute, the same place a failed API call raises it.
        return safeApiCall.execute {
            utilApis.fetchStates().toDomainModel()
        }
    }

    override suspend fun fetchCities(): Resource<CityListModel> {
        return safeApiCall.execute {
            utilApis.fetchCities().toDomainModel()
        }
    }

    override suspend fun fetchCustomers(): Resource<CustomerListModel> {
        return safeApiCall.execute {
            utilApis.fetchCustomers().toDomainModel()
        }
    }

    override suspend fun fetchServices(): Resource<ServiceListModel> {
        return safeApiCall.execute {
            utilApis.fetchServices().toDomainModel()
        }
    }

    override suspend fun fetchStatuses(): Resource<StatusListModel> {
        return safeApiCall.execute {
            // The data comes from the API's manifest-statuses endpoint, and the repository returns
            // it as a StatusListModel.
            utilApis.fetchManifestStatuses().toDomainModel()
        }
    }

    override suspend fun fetchNegativeStatuses(): Resource<StatusListModel> {
        return safeApiCall.execute {
            utilApis.fetchManifestStatuses().toDomainModel()
        }
    }

    override suspend fun fetchAgents(): Resource<AgentListModel> {
        return safeApiCall.execute {
            utilApis.fetchAgents().toDomainModel()
        }
    }

    override suspend fun fetchDrivers(): Resource<DriverListModel> {
        return safeApiCall.execute {
            utilApis.fetchDrivers().toDomainModel()
        }
    }

    override suspend fun fetchBoxes(): Resource<BoxListModel> {
        return safeApiCall.execute {
            // The box list comes from the box-sizes endpoint and is turned into a BoxListModel by
            // the extension in the boxSize package.
            utilApis.fetchBoxSizes().toDomainModel()
        }
    }

    override suspend fun fetchContentList(): Resource<ContentListModel> {
        return safeApiCall.execute {
            utilApis.fetchContent().toDomainModel()
        }
    }

    override suspend fun fetchTimeWindowList(): Resource<TimeWindowListModel> {
        return safeApiCall.execute {
            // The extension from the timeWindow package maps this response, so changing the DTO's
            // shape means changing that mapper too.
            utilApis.fetchTimeWindowList().toDomainModel()
        }
    }

    override suspend fun fetchTimeDifferenceList(): Resource<TimeDifferenceListModel> {
        return safeApiCall.execute {
            // The API function is named fetchDifferenceTimeList, in the reverse order of this
            // method's name, and its response is mapped into a TimeDifferenceListModel.
            utilApis.fetchDifferenceTimeList().toDomainModel()
        }
    }
}
