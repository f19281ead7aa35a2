/*
 * Holds one agent's user number, names, email and city, all as text.
 */
package veldetra.app.domain.model.util.agent

data class AgentModel(
    val userNo: String = "",
    val fullName: String = "",
    val userName: String = "",
    val email: String = "",
    val cityName: String = "",
    val cityNo: String = ""
)
