/*
 * Room access to time_differences: insertTimeDifference overwrites any row with the same integer
 * id, and getTimeDifferences returns every stored row.
 */
package veldetra.app.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import veldetra.app.data.local.room.tables.TimeDifferenceEntity

@Dao
interface TimeDifferenceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTimeDifference(timeDifference: TimeDifferenceEntity)

    @Query("SELECT * FROM time_differences")
    suspend fun getTimeDifferences(): List<TimeDifferenceEntity>
}
