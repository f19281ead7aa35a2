/*
 * Room row for one service, keyed by no.
 */
package veldetra.app.data.local.room.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "services")
data class Service(
    @PrimaryKey
    val no: String,
    val name: String
)
