/*
 * Room access to the statuses table: insertStatus overwrites any row with the same id, and
 * getAllStatuses returns every row.
 */
package veldetra.app.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import veldetra.app.data.local.room.tables.Status

@Dao
interface StatusesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStatus(status: Status)

    @Query("SELECT * FROM statuses")
    suspend fun getAllStatuses(): List<Status>
}
