/*
 * Room access to time_windows: insertTimeWindow overwrites any row with the same integer id, and
 * getTimeWindows returns every row.
 */
package veldetra.app.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import veldetra.app.data.local.room.tables.TimeWindowEntity

@Dao
interface TimeWindowDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTimeWindow(timeWindow: TimeWindowEntity)

    @Query("SELECT * FROM time_windows")
    suspend fun getTimeWindows(): List<TimeWindowEntity>
}
