/*
 * Copies a status DTO's id, code and title into StatusModel.
 */
package veldetra.app.data.remote.dto.response.util.statuses

import veldetra.app.domain.model.util.status.StatusModel

fun StatusDto.toDomainModel(): StatusModel =
    StatusModel(id = id, code = code, title = title)
