/*
 * Converts each state entry to its domain model and wraps the results in an ArrayList inside
 * StateListModel.
 */
package veldetra.app.data.remote.dto.response.util.states

import veldetra.app.domain.model.util.states.StateListModel

fun GetStatesResponseDto.toDomainModel(): StateListModel {
    return StateListModel(ArrayList(stateList.list.map { it.toDomainModel() }))
}
