/*
 * Room access to the services table: insertService overwrites any row with the same no, and
 * getAllServices returns every stored service.
 */
package veldetra.app.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import veldetra.app.data.local.room.tables.Service

@Dao
interface ServicesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertService(service: Service)

    @Query("SELECT * FROM services")
    suspend fun getAllServices(): List<Service>
}
