package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import veldetra.app.domain.model.home.consignments.consignmentsList.ConsignmentsListModel

/**
 * Plain-call form of [ConsignmentsListResponseDto.toConsignmentModel]; kept in its own file, as
 * both forms have the same JVM signature.
 */
fun toConsignmentModel(response: ConsignmentsListResponseDto): ConsignmentsListModel =
    response.toConsignmentModel()
