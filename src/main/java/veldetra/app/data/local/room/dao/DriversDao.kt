/*
 * Room access to the drivers table: insertDriver overwrites any row with the same userNo, and
 * getAllDrivers returns every row.
 */
package veldetra.app.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import veldetra.app.data.local.room.tables.Driver

@Dao
interface DriversDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDriver(driver: Driver)

    @Query("SELECT * FROM drivers")
    suspend fun getAllDrivers(): List<Driver>
}
