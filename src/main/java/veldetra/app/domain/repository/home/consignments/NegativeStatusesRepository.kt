package veldetra.app.domain.repository.home.consignments

import kotlinx.coroutines.flow.Flow
import veldetra.app.domain.model.login.NegativeStatusesDomain

/**
 * The stored pickup and delivery status lists. Saving a list replaces the stored one.
 */
interface NegativeStatusesRepository {
    suspend fun savePickupStatuses(statuses: List<NegativeStatusesDomain>)

    suspend fun saveDeliveryStatuses(statuses: List<NegativeStatusesDomain>)

    fun getPickupStatuses(): Flow<List<NegativeStatusesDomain>>

    fun getDeliveryStatuses(): Flow<List<NegativeStatusesDomain>>
}
