/*
 * Fetches pickup announcements as a consignments list, wrapped in Resource so callers get success
 * or error as a value.
 */
package veldetra.app.domain.repository.home.announcement

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConsignmentsListModel

interface IFetchPickupAnnouncementRepository {
    suspend fun fetchPickupAnnouncementRepository(): Resource<ConsignmentsListModel>
}
