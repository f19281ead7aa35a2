/*
 * Maps a time-window DTO to TimeWindowModel, carrying over typeId so windows can still be matched
 * to their sheet type.
 */
package veldetra.app.data.remote.dto.response.util.timeWindow

import veldetra.app.domain.model.util.timeWindow.TimeWindowModel

fun TimeWindowDto.toDomainModel(): TimeWindowModel =
    TimeWindowModel(
        id = id,
        name = name,
        typeId = typeId,
        start = start,
        end = end
    )
