/*
 * Maps a state DTO to StateModel, keeping only its no and name.
 */
package veldetra.app.data.remote.dto.response.util.states

import veldetra.app.domain.model.util.states.StateModel

fun StateDto.toDomainModel(): StateModel =
    StateModel(no = no, name = name)
