/*
 * Room access to the contents table: insertContent overwrites any row with the same no, and
 * getContents returns every row.
 */
package veldetra.app.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import veldetra.app.data.local.room.tables.Content

@Dao
interface ContentsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertContent(content: Content)

    @Query("SELECT * FROM contents")
    suspend fun getContents(): List<Content>
}
