/*
 * Wraps the agent list, which starts as an empty mutable ArrayList.
 */
package veldetra.app.domain.model.util.agent

data class AgentListModel(
    val list: ArrayList<AgentModel> = arrayListOf()
)
