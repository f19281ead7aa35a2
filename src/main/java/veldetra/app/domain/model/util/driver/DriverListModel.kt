/*
 * Wraps the driver list; list returns the same drivers instance under another name.
 */
package veldetra.app.domain.model.util.driver

data class DriverListModel(
    val drivers: ArrayList<DriverModel> = arrayListOf()
) {
    val list: ArrayList<DriverModel> get() = drivers
}
