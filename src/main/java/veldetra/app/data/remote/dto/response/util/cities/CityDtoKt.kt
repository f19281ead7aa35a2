/*
 * Maps a city DTO to CityModel unchanged, keeping stateNo so each city stays linked to its state.
 */
package veldetra.app.data.remote.dto.response.util.cities

import veldetra.app.domain.model.util.states.CityModel

fun CityDto.toDomainModel(): CityModel =
    CityModel(
        stateNo = stateNo,
        no = no,
        name = name,
        landTime = landTime,
        airTime = airTime
    )
