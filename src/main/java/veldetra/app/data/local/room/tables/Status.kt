/*
 * Room row for one status, keyed by id, with its code.
 */
package veldetra.app.data.local.room.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "statuses")
data class Status(
    @PrimaryKey
    val id: String,
    val code: String,
    val persianShort: String
)
