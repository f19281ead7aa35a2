package veldetra.app.domain.repository.home.consignments

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel

/**
 * Both calls give an empty ConModel (empty consignmentNo) when the consignment is not found.
 */
interface FetchCnRepository {
    suspend fun fetchCn(cn: String): Resource<ConModel>

    suspend fun refreshCn(cn: String): Resource<ConModel>
}
