/*
 * Wraps the state list, which starts as an empty mutable ArrayList.
 */
package veldetra.app.domain.model.util.states

data class StateListModel(
    val list: ArrayList<StateModel> = arrayListOf()
)
