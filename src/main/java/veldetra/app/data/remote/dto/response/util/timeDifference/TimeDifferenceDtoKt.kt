/*
 * Maps a time-difference DTO to TimeDifferenceModel, keeping its id and name.
 */
package veldetra.app.data.remote.dto.response.util.timeDifference

import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel

fun TimeDifferenceDto.toDomainModel(): TimeDifferenceModel =
    TimeDifferenceModel(id = id, name = name)
