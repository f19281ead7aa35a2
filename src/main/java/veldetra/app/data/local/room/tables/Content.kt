/*
 * Room row for one content type, keyed by no.
 */
package veldetra.app.data.local.room.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "contents")
data class Content(
    @PrimaryKey
    val no: String,
    val name: String
)
