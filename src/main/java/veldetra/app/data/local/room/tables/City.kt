/*
 * Room row for one city, keyed by no, with stateNo and the land and air times.
 */
package veldetra.app.data.local.room.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cities")
data class City(
    @PrimaryKey
    val no: String,
    val stateNo: String,
    val name: String,
    val landTime: String,
    val airTime: String
)
