/*
 * Room access to sorted_cons: the read and the delete touch one consignmentType only, and the read
 * is ascending by sortingNumber. The insert replaces rows that share a type and consignment
 * number.
 */
package veldetra.app.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import veldetra.app.data.local.room.tables.SortedConsEntity

@Dao
interface SortedConsDao {

    @Query("SELECT * FROM sorted_cons WHERE consignmentType = :consignmentType ORDER BY sortingNumber")
    suspend fun getSortedCons(consignmentType: Int): List<SortedConsEntity>

    @Query("DELETE FROM sorted_cons WHERE consignmentType = :consignmentType")
    suspend fun deleteSortedCons(consignmentType: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSortedCons(list: List<SortedConsEntity>)
}
