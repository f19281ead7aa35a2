/*
 * Turns a consignment-list answer into ConsignmentsListModel. result and message are kept, and
 * objects is handed to its own mapper, toConObjectsModel.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import veldetra.app.domain.model.home.consignments.consignmentsList.ConsignmentsListModel

fun ConsignmentsListResponseDto.toConsignmentModel(): ConsignmentsListModel {
    return ConsignmentsListModel(
        result = result,
        message = message,
        objects = objects.toConObjectsModel()
    )
}
