package veldetra.app.domain.repository.home.consignments

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.FetchStatusListResponseModel

/**
 * type "1" fetches the pickup statuses, "0" the delivery statuses.
 */
interface FetchStatusListRepository {
    suspend fun fetchStatusList(type: String): Resource<FetchStatusListResponseModel>
}
