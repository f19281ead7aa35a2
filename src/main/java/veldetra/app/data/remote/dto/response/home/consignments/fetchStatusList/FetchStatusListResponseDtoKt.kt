/*
 * Maps the status-list answer to its domain models field by field, renaming objects to statusList.
 */
package veldetra.app.data.remote.dto.response.home.consignments.fetchStatusList

import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.FetchStatusListResponseModel
import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.StatusModel

fun FetchStatusListResponseDto.toDomainModel(): FetchStatusListResponseModel {
    return FetchStatusListResponseModel(
        result = result,
        message = message,
        statusList = objects.map { it.toDomainModel() }
    )
}

/**
 * Copies all seven fields unchanged; a field the JSON left out arrives here with its DTO default.
 */
fun StatusDto.toDomainModel(): StatusModel {
    return StatusModel(
        id = id,
        isFinal = isFinal,
        requireAttachment = requireAttachment,
        persianShort = persianShort,
        persianNote = persianNote,
        englishNote = englishNote,
        code = code
    )
}
