/*
 * Maps statuses to the domain list and treats a missing "objects" wrapper as an empty list, so it
 * returns an empty StatusListModel instead.
 */
package veldetra.app.data.remote.dto.response.util.statuses

import veldetra.app.domain.model.util.status.StatusListModel

fun GetStatusesResponseDto.toDomainModel(): StatusListModel {
    return StatusListModel(ArrayList((statusDtoList?.list ?: emptyList()).map { it.toDomainModel() }))
}
