/*
 * Wraps the city list; list returns the same cities instance under another name.
 */
package veldetra.app.domain.model.util.states

data class CityListModel(
    val cities: ArrayList<CityModel> = arrayListOf()
) {
    val list: ArrayList<CityModel> get() = cities
}
