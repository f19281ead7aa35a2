/*
 * Holds one service's number and name, both kept as text.
 */
package veldetra.app.domain.model.util.services

data class ServiceModel(
    val no: String = "",
    val name: String = ""
)
