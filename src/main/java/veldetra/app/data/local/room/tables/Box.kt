/*
 * Room row for one box size, keyed by id, with weight and dimensions stored as strings.
 */
package veldetra.app.data.local.room.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "boxes")
data class Box(
    @PrimaryKey
    val id: String,
    val size: String,
    val title: String,
    val weight: String,
    val width: String,
    val length: String,
    val height: String
)
