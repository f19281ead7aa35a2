/*
 * Room access to the agents table: insertAgent overwrites any row with the same userNo, and
 * getAllAgents reads every row.
 */
package veldetra.app.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import veldetra.app.data.local.room.tables.Agent

@Dao
interface AgentsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAgent(agent: Agent)

    @Query("SELECT * FROM agents")
    suspend fun getAllAgents(): List<Agent>
}
