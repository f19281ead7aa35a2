/*
 * Declares the app's Room database with thirteen entity tables and one DAO getter per table.
 * Repositories reach a table only through its getter, as SortedConsRepositoryImpl does through
 * sortedConsDao. The version is 1 and exportSchema is false, so no schema file is written.
 * Changing any entity's columns needs a higher version plus a migration or fallback; otherwise
 * Room fails when it opens a database built with the old schema.
 */
package veldetra.app.data.local.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import veldetra.app.data.local.room.dao.AgentsDao
import veldetra.app.data.local.room.dao.BoxesDao
import veldetra.app.data.local.room.dao.CityDao
import veldetra.app.data.local.room.dao.ContentsDao
import veldetra.app.data.local.room.dao.CustomerDao
import veldetra.app.data.local.room.dao.DriversDao
import veldetra.app.data.local.room.dao.NegativeStatusesDao
import veldetra.app.data.local.room.dao.ServicesDao
import veldetra.app.data.local.room.dao.SortedConsDao
import veldetra.app.data.local.room.dao.StateDao
import veldetra.app.data.local.room.dao.StatusesDao
import veldetra.app.data.local.room.dao.TimeDifferenceDao
import veldetra.app.data.local.room.dao.TimeWindowDao
import veldetra.app.data.local.room.tables.Agent
import veldetra.app.data.local.room.tables.Box
import veldetra.app.data.local.room.tables.City
import veldetra.app.data.local.room.tables.Content
import veldetra.app.data.local.room.tables.Customer
import veldetra.app.data.local.room.tables.Driver
import veldetra.app.data.local.room.tables.NegativeStatuses
import veldetra.app.data.local.room.tables.Service
import veldetra.app.data.local.room.tables.SortedConsEntity
import veldetra.app.data.local.room.tables.State
import veldetra.app.data.local.room.tables.Status
import veldetra.app.data.local.room.tables.TimeDifferenceEntity
import veldetra.app.data.local.room.tables.TimeWindowEntity

/**
 * Cache of the reference data downloaded at start, the negative statuses and the driver's order
 * of each sheet.
 */
@Database(
    entities = [
        State::class,
        City::class,
        Customer::class,
        Service::class,
        Status::class,
        Agent::class,
        Driver::class,
        Box::class,
        Content::class,
        TimeWindowEntity::class,
        TimeDifferenceEntity::class,
        NegativeStatuses::class,
        SortedConsEntity::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * The class is abstract because Room generates the subclass, so an instance comes from Room's
 * builder rather than a constructor.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun stateDao(): StateDao
    abstract fun cityDao(): CityDao
    abstract fun customerDao(): CustomerDao
    abstract fun servicesDao(): ServicesDao
    abstract fun statusesDao(): StatusesDao
    abstract fun agentsDao(): AgentsDao
    abstract fun driversDao(): DriversDao
    abstract fun boxesDao(): BoxesDao
    abstract fun contentsDao(): ContentsDao
    abstract fun timeWindowDao(): TimeWindowDao
    abstract fun timeDifferenceDao(): TimeDifferenceDao
    /**
     * This is the one DAO here whose reads return a Flow, so observers see new negative statuses
     * without reading again.
     */
    abstract fun negativeStatusesDao(): NegativeStatusesDao
    /**
     * Its table is keyed by sheet type and consignment number, so the orders of different sheets
     * never overwrite each other.
     */
    abstract fun sortedConsDao(): SortedConsDao
}
