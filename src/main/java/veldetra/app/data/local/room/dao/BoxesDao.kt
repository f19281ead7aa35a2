/*
 * Room access to the boxes table: insertBox overwrites any row with the same id, and getAllBoxes
 * returns every row.
 */
package veldetra.app.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import veldetra.app.data.local.room.tables.Box

@Dao
interface BoxesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBox(box: Box)

    @Query("SELECT * FROM boxes")
    suspend fun getAllBoxes(): List<Box>
}
