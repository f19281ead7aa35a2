package veldetra.app.data.local.room.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * typeId is the sheet type (ConsignmentType.id) the window belongs to.
 */
@Entity(tableName = "time_windows")
data class TimeWindowEntity(
    @PrimaryKey
    val id: Int,
    val typeId: Int,
    val name: String,
    val start: String,
    val end: String
)
