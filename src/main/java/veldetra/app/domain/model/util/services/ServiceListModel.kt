/*
 * Wraps the service list, which starts as an empty mutable ArrayList.
 */
package veldetra.app.domain.model.util.services

data class ServiceListModel(
    val list: ArrayList<ServiceModel> = arrayListOf()
)
