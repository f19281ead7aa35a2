/*
 * Copies lists of reference data (states, cities, customers, services, statuses, agents, drivers,
 * boxes, contents, time windows and time differences) from domain list models into Room tables.
 * Each method follows one pattern. It maps every item of the model's list to a table entity on the
 * caller's dispatcher, then switches to Dispatchers.IO. There it inserts the entities one at a
 * time through that table's DAO from AppDatabase and logs whether the database is open. The
 * methods share no state but the database, and this class imposes no order in which they must be
 * called.
 */
package veldetra.app.data.local.repository_impl.infrastructureData

import android.util.Log

import veldetra.app.data.local.room.database.AppDatabase
import veldetra.app.data.local.room.tables.Agent
import veldetra.app.data.local.room.tables.Box
import veldetra.app.data.local.room.tables.City
import veldetra.app.data.local.room.tables.Content
import veldetra.app.data.local.room.tables.Customer
import veldetra.app.data.local.room.tables.Driver
import veldetra.app.data.local.room.tables.Service
import veldetra.app.data.local.room.tables.State
import veldetra.app.data.local.room.tables.Status
import veldetra.app.data.local.room.tables.TimeDifferenceEntity
import veldetra.app.data.local.room.tables.TimeWindowEntity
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every insert goes through the single AppDatabase passed in at construction; the class holds no
 * other fields.
 */
class LocalInsertInfrastructureDataRepositoryImpl(private val appDatabase: AppDatabase) :
    ILocalInfrastructureDataInsertionRepository {
    /**
     * For a two-item list the map yields two State rows, built positionally from no and name, and
     * the loop then issues two separate insertState calls.
     */
    override suspend fun insertStateList(stateListModel: StateListModel) {
        stateListModel.list.map {
            State(it.no, it.name)
        }.apply {
            // Only the DAO calls and the log run on the IO dispatcher; the mapping above stays on
            // whichever dispatcher called this suspend function, and execution resumes there once
            // the block finishes.
            withContext(Dispatchers.IO) {
                // this@apply names the mapped entity list, because inside withContext a plain this
                // would refer to the coroutine scope. No transaction is opened here, so if one
                // insert throws, the loop stops and rows already inserted are not rolled back by
                // this code.
                for (state in this@apply) {
                    appDatabase.stateDao().insertState(state)
                }
                // Runs even for an empty list, so the log line appears with zero rows written;
                // isOpen reports whether the database connection was open at that moment.
                Log.d("appDB", appDatabase.isOpen.toString() + " inserted states")
            }
        }
    }

    override suspend fun insertCityList(cityListModel: CityListModel) {
        cityListModel.list.map {
            // Arguments are positional, so they must follow the City constructor order: number,
            // state number, name, land time, air time.
            City(it.no, it.stateNo, it.name, it.landTime, it.airTime)
        }.apply {
            withContext(Dispatchers.IO) {
                for (city in this@apply) {
                    appDatabase.cityDao().insertCity(city)
                }
                Log.d("appDB", appDatabase.isOpen.toString() + " inserted cities")
            }
        }
    }

    override suspend fun insertCustomerList(customerListModel: CustomerListModel) {
        customerListModel.list.map {
            // Eleven customer fields are copied positionally, so a change to the Customer
            // constructor order would silently swap values of matching types.
            Customer(
                it.userNo,
                it.userName,
                it.fullName,
                it.companyName,
                it.telephone,
                it.email,
                it.mobile,
                it.address,
                it.cityNo,
                it.regionNo,
                it.paymentMethod
            )
        }.apply {
            withContext(Dispatchers.IO) {
                for (customer in this@apply) {
                    appDatabase.customerDao().insertCustomer(customer)
                }
                Log.d("appDB", appDatabase.isOpen.toString() + " inserted customers")
            }
        }
    }

    override suspend fun insertServiceList(serviceListModel: ServiceListModel) {
        serviceListModel.list.map {
            Service(it.no, it.name)
        }.apply {
            withContext(Dispatchers.IO) {
                for (service in this@apply) {
                    appDatabase.servicesDao().insertService(service)
                }
                Log.d("appDB", appDatabase.isOpen.toString() + " inserted services")
            }
        }
    }

    override suspend fun insertStatusList(statusListModel: StatusListModel) {
        statusListModel.list.map {
            // Status keeps only the id, the code and the persianShort text from each item.
            Status(it.id, it.code, it.persianShort)
        }.apply {
            withContext(Dispatchers.IO) {
                for (status in this@apply) {
                    appDatabase.statusesDao().insertStatus(status)
                }
                Log.d("appDB", appDatabase.isOpen.toString() + " inserted statuses")
            }
        }
    }


    override suspend fun insertAgentList(agentListModel: AgentListModel) {
        agentListModel.list.map {
            // Values go in constructor order, with fullName ahead of userName and the city name
            // before the city number.
            Agent(it.userNo, it.fullName, it.userName, it.email, it.cityName, it.cityNo)
        }.apply {
            withContext(Dispatchers.IO) {
                for (agent in this@apply) {
                    appDatabase.agentsDao().insertAgent(agent)
                }
                Log.d("appDB", appDatabase.isOpen.toString() + " inserted agents")
            }
        }
    }

    override suspend fun insertDriversList(driversListModel: DriverListModel) {
        driversListModel.list.map {
            // The explicit String types make the compiler reject these reads if any of the model's
            // fields becomes nullable or changes type.
            val userNo: String = it.userNo
            val userName: String = it.userName
            val fullName: String = it.fullName
            val email: String = it.email
            val status: String = it.status
            // Driver receives fullName before userName, so swapping these two positional arguments
            // would store each value in the other's column without a compile error.
            Driver(userNo, fullName, userName, email, status)
        }.apply {
            withContext(Dispatchers.IO) {
                for (driver in this@apply) {
                    appDatabase.driversDao().insertDriver(driver)
                }
                Log.d("appDB", appDatabase.isOpen.toString() + " drivers services")
            }
        }
    }

    override suspend fun insertBoxesList(boxListModel: BoxListModel) {
        boxListModel.list.map {
            val id: String = it.id
            val size: String = it.size
            val title: String = it.title
            val weight: String = it.weight
            val width: String = it.width
            val height: String = it.height
            val length: String = it.length
            // The positional order here is width, length, height, which differs from the order the
            // locals are read, so the Box constructor's parameter order decides which dimension
            // lands in which column.
            Box(id, size, title, weight, width, length, height)
        }.apply {
            withContext(Dispatchers.IO) {
                for (box in this@apply) {
                    appDatabase.boxesDao().insertBox(box)
                }
                Log.d("appDB", appDatabase.isOpen.toString() + " drivers boxes")
            }
        }
    }

    override suspend fun insertContentList(contentListModel: ContentListModel) {
        contentListModel.list.map {
            // Content rows take only the item's no and name, the same two-field shape used for
            // State and Service.
            Content(it.no, it.name)
        }.apply {
            withContext(Dispatchers.IO) {
                for (content in this@apply) {
                    appDatabase.contentsDao().insertContent(content)
                }
                Log.d("appDB", appDatabase.isOpen.toString() + " drivers contents")
            }
        }
    }

    override suspend fun insertTimeWindowList(timeWindowListModel: TimeWindowListModel) {
        timeWindowListModel.list.map {
            // Named arguments bind each value to its parameter by name, so reordering
            // TimeWindowEntity's parameters would not shift values between columns.
            TimeWindowEntity(
                id = it.id,
                typeId = it.typeId,
                name = it.name,
                start = it.start,
                end = it.end
            )
        }.apply {
            withContext(Dispatchers.IO) {
                for (timeWindow in this@apply) {
                    appDatabase.timeWindowDao().insertTimeWindow(timeWindow)
                }
                Log.d("appDB", appDatabase.isOpen.toString() + " time windows ")
            }
        }
    }

    override suspend fun insertTimeDifferenceList(timeDifferenceListModel: TimeDifferenceListModel) {
        timeDifferenceListModel.list.map {
            // Named arguments here likewise keep id and name bound to the right parameters
            // regardless of constructor order.
            TimeDifferenceEntity(id = it.id, name = it.name)
        }.apply {
            withContext(Dispatchers.IO) {
                for (time in this@apply) {
                    // Each time difference row is inserted with its own DAO call, as in the other
                    // loops.
                    appDatabase.timeDifferenceDao().insertTimeDifference(time)
                }
                Log.d("appDB", appDatabase.isOpen.toString() + " time d ")
            }
        }
    }
}
