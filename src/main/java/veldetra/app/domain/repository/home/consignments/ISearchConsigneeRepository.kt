/*
 * Looks up a consignee by mobile number, which may be null; dir picks the sender or the receiver
 * side.
 */
package veldetra.app.domain.repository.home.consignments

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignee.SearchConsigneeResponse

/**
 * dir 0 searches senders, 1 receivers.
 */
interface ISearchConsigneeRepository {
    suspend fun searchConsignee(mobile: String?, dir: Int): Resource<SearchConsigneeResponse>
}
