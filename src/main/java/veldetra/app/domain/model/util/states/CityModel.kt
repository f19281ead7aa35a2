/*
 * Holds one city with stateNo, its number, its name, and land and air times, all as text.
 */
package veldetra.app.domain.model.util.states

data class CityModel(
    val stateNo: String = "",
    val no: String = "",
    val name: String = "",
    val landTime: String = "",
    val airTime: String = ""
)
