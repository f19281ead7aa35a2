/*
 * Reads reference tables from the local Room database and turns each row into a domain model,
 * wrapped in a list model for the domain layer. Each fetch method asks one DAO for all its rows,
 * maps every row field by field into its model and wraps the result. No state is kept between
 * calls apart from the shared database handle. Seven fetches switch to the IO dispatcher, while
 * the box, content, time window and time difference fetches run on whatever dispatcher calls them.
 */
package veldetra.app.data.local.repository_impl.infrastructureData

import veldetra.app.data.local.room.database.AppDatabase
import veldetra.app.domain.model.util.agent.AgentListModel
import veldetra.app.domain.model.util.agent.AgentModel
import veldetra.app.domain.model.util.boxes.BoxListModel
import veldetra.app.domain.model.util.boxes.BoxModel
import veldetra.app.domain.model.util.content.ContentListModel
import veldetra.app.domain.model.util.content.ContentModel
import veldetra.app.domain.model.util.customers.CustomerListModel
import veldetra.app.domain.model.util.customers.CustomerModel
import veldetra.app.domain.model.util.driver.DriverListModel
import veldetra.app.domain.model.util.driver.DriverModel
import veldetra.app.domain.model.util.services.ServiceListModel
import veldetra.app.domain.model.util.services.ServiceModel
import veldetra.app.domain.model.util.states.CityListModel
import veldetra.app.domain.model.util.states.CityModel
import veldetra.app.domain.model.util.states.StateListModel
import veldetra.app.domain.model.util.states.StateModel
import veldetra.app.domain.model.util.status.StatusListModel
import veldetra.app.domain.model.util.status.StatusModel
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceListModel
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowListModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowModel
import veldetra.app.domain.repository.util.infrasructureData.IFetchLocalInfrastructureDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds only the database handle and asks it for a DAO on each call, so results reflect the tables
 * at that moment; an empty table yields an empty list model.
 */
class LocalFetchInfrastructureDataRepositoryImpl(
    private val appDatabase: AppDatabase

) : IFetchLocalInfrastructureDataRepository {

    /**
     * Moves the query onto the IO dispatcher so the calling coroutine is suspended rather than
     * blocked while the table is read.
     */
    override suspend fun fetchStateList(): StateListModel = withContext(Dispatchers.IO) {
        // The mapped List is cast to ArrayList because the list model takes that type; each state
        // keeps only its number and name.
        StateListModel(appDatabase.stateDao().getAllStates().map { state -> StateModel(state.no, state.name) } as ArrayList<StateModel>)
    }

    /**
     * Carries the parent state number and the land and air time values with each city, so no
     * second query is needed to link a city to its state.
     */
    override suspend fun fetchCityList(): CityListModel = withContext(Dispatchers.IO) {
        CityListModel(appDatabase.cityDao().getAllCities().map { city ->
            CityModel(
                stateNo = city.stateNo,
                no = city.no,
                name = city.name,
                landTime = city.landTime,
                airTime = city.airTime
            )
        } as ArrayList<CityModel>)
    }

    /**
     * Copies each named customer column one to one, including city and region numbers and the
     * payment method; columns not named here are not carried into the model.
     */
    override suspend fun fetchCustomerList(): CustomerListModel = withContext(Dispatchers.IO) {
        CustomerListModel(appDatabase.customerDao().getAllCustomers().map { customer ->
            CustomerModel(
                userNo = customer.userNo,
                userName = customer.userName,
                fullName = customer.fullName,
                companyName = customer.companyName,
                telephone = customer.telephone,
                mobile = customer.mobile,
                email = customer.email,
                address = customer.address,
                cityNo = customer.cityNo,
                regionNo = customer.regionNo,
                paymentMethod = customer.paymentMethod
            )
        } as ArrayList<CustomerModel>)
    }

    /**
     * Each service keeps only its number and name.
     */
    override suspend fun fetchServiceList(): ServiceListModel = withContext(Dispatchers.IO) {
        ServiceListModel(appDatabase.servicesDao().getAllServices().map { service ->
            ServiceModel(
                no = service.no,
                name = service.name
            )
        } as ArrayList<ServiceModel>)
    }

    /**
     * The model's title is taken from the persianShort column, so the status row's other text
     * columns are not carried over.
     */
    override suspend fun fetchStatusList(): StatusListModel = withContext(Dispatchers.IO) {
        StatusListModel(appDatabase.statusesDao().getAllStatuses().map { status ->
            StatusModel(
                id = status.id,
                code = status.code,
                title = status.persianShort
            )
        } as ArrayList<StatusModel>)
    }

    /**
     * Each agent carries both its city name and city number as stored in its own row, with no
     * lookup against the city table.
     */
    override suspend fun fetchAgentList(): AgentListModel = withContext(Dispatchers.IO) {
        AgentListModel(appDatabase.agentsDao().getAllAgents().map { agent ->
            AgentModel(
                userNo = agent.userNo,
                fullName = agent.fullName,
                userName = agent.userName,
                email = agent.email,
                cityName = agent.cityName,
                cityNo = agent.cityNo
            )
        } as ArrayList<AgentModel>)
    }

    /**
     * The driver status is copied as stored, with no mapping to the status list fetched above.
     */
    override suspend fun fetchDriverList(): DriverListModel = withContext(Dispatchers.IO) {
        DriverListModel(appDatabase.driversDao().getAllDrivers().map { driver ->
            DriverModel(
                userNo = driver.userNo,
                userName = driver.userName,
                fullName = driver.fullName,
                email = driver.email,
                status = driver.status
            )
        } as ArrayList<DriverModel>)
    }

    /**
     * Unlike the fetches above, this one does not switch dispatchers, so the DAO call runs in the
     * caller's context; all seven size, weight and dimension fields are copied.
     */
    override suspend fun fetchBoxList(): BoxListModel {
        return BoxListModel(appDatabase.boxesDao().getAllBoxes().map { box ->
            BoxModel(
                id = box.id,
                size = box.size,
                title = box.title,
                weight = box.weight,
                width = box.width,
                length = box.length,
                height = box.height
            )
        } as ArrayList<BoxModel>)
    }

    /**
     * Also runs on the caller's dispatcher; the DAO method here is getContents rather than a
     * getAll name, and each row keeps number and name.
     */
    override suspend fun fetchContentsList(): ContentListModel {
        return ContentListModel(appDatabase.contentsDao().getContents().map { content ->
            ContentModel(
                no = content.no,
                name = content.name
            )
        } as ArrayList<ContentModel>)
    }

    /**
     * No cast is applied because this list model accepts the plain List from map; typeId, start
     * and end are copied unchanged.
     */
    override suspend fun fetchTimeWindowList(): TimeWindowListModel {
        return TimeWindowListModel(appDatabase.timeWindowDao().getTimeWindows().map { timeWindow ->
            TimeWindowModel(
                id = timeWindow.id,
                name = timeWindow.name,
                typeId = timeWindow.typeId,
                start = timeWindow.start,
                end = timeWindow.end
            )
        })
    }

    /**
     * Builds each model from name and id only, on the caller's dispatcher, and passes the List
     * from map straight to the list model.
     */
    override suspend fun fetchTimeDifferenceList(): TimeDifferenceListModel {
        return TimeDifferenceListModel(appDatabase.timeDifferenceDao().getTimeDifferences().map { timeDifference ->
            TimeDifferenceModel(
                name = timeDifference.name,
                id = timeDifference.id
            )
        })
    }
}
