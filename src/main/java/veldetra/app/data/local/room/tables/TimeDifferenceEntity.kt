/*
 * Room row for one time difference, keyed by integer id.
 */
package veldetra.app.data.local.room.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "time_differences")
data class TimeDifferenceEntity(
    @PrimaryKey
    val id: Int,
    val name: String
)
