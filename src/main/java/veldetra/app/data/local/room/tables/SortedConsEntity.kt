package veldetra.app.data.local.room.tables

import androidx.room.Entity

/**
 * The driver's own order of one sheet: consignmentType is ConsignmentType.id, so every sheet
 * keeps its order apart from the others.
 */
@Entity(tableName = "sorted_cons", primaryKeys = ["consignmentType", "consignmentNumber"])
data class SortedConsEntity(
    val consignmentType: Int,
    val consignmentNumber: String,
    val sortingNumber: Int
)
