/*
 * Room access to negative_statuses: the insert writes a whole list and replaces rows with the same
 * id and isPickup. The two reads split the table on isPickup, which is stored as 1 or 0.
 */
package veldetra.app.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import veldetra.app.data.local.room.tables.NegativeStatuses

@Dao
interface NegativeStatusesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllNegativeStatuses(list: List<NegativeStatuses>)

    /**
     * The Flow emits again whenever the table changes.
     */
    @Query("SELECT * FROM negative_statuses WHERE isPickup = 1")
    fun getPickupStatuses(): Flow<List<NegativeStatuses>>

    @Query("SELECT * FROM negative_statuses WHERE isPickup = 0")
    fun getDeliveryStatuses(): Flow<List<NegativeStatuses>>
}
