package veldetra.app.data.local.room.tables

import androidx.room.Entity

/**
 * Pickup and delivery statuses share the table and may share ids, so isPickup is part of the key.
 */
@Entity(tableName = "negative_statuses", primaryKeys = ["id", "isPickup"])
data class NegativeStatuses(
    val id: String,
    val is_final: Boolean,
    val requireAttachment: Boolean,
    val persianShort: String,
    val persianNote: String,
    val englishNote: String,
    val code: String,
    val isPickup: Boolean
)
