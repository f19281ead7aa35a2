/*
 * Room row for one agent in the agents table, keyed by userNo.
 */
package veldetra.app.data.local.room.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "agents")
data class Agent(
    @PrimaryKey
    val userNo: String,
    val fullName: String,
    val userName: String,
    val email: String,
    val cityName: String,
    val cityNo: String
)
