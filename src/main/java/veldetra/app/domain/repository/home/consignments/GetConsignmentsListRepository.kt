/*
 * Fetches the consignment list of one sheet; the ConsignmentType's type text, such as runsheet,
 * names the sheet in the request.
 */
package veldetra.app.domain.repository.home.consignments

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConsignmentsListModel
import veldetra.app.domain.model.util.conType.ConsignmentType

interface GetConsignmentsListRepository {
    suspend fun getConsList(consignmentType: ConsignmentType): Resource<ConsignmentsListModel>
}
