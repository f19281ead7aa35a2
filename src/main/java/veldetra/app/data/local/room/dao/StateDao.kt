/*
 * Room access to the states table: insertState overwrites any row with the same no, and
 * getAllStates returns every row.
 */
package veldetra.app.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import veldetra.app.data.local.room.tables.State

@Dao
interface StateDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertState(state: State)

    @Query("SELECT * FROM states")
    suspend fun getAllStates(): List<State>
}
