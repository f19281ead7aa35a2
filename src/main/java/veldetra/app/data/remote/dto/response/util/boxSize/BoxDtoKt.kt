/*
 * Maps a box size DTO to BoxModel field by field, with no parsing and no new defaults.
 */
package veldetra.app.data.remote.dto.response.util.boxSize

import veldetra.app.domain.model.util.boxes.BoxModel

fun BoxDto.toDomainModel(): BoxModel =
    BoxModel(
        id = id,
        size = size,
        title = title,
        weight = weight,
        width = width,
        length = length,
        height = height
    )
