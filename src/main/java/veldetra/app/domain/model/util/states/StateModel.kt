/*
 * Holds one state's number and name, both kept as text.
 */
package veldetra.app.domain.model.util.states

data class StateModel(
    val no: String = "",
    val name: String = ""
)
