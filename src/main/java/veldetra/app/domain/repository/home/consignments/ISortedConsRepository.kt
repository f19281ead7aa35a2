package veldetra.app.domain.repository.home.consignments

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.home.consignments.sortedCons.SortedConModel

/**
 * The driver's own order of the consignments of each sheet type, kept on the device.
 */
interface ISortedConsRepository {
    suspend fun fetchSortedCons(consignmentType: Int): List<SortedConModel>

    suspend fun deleteCons(consignmentType: Int)

    suspend fun insertSortedCons(consignmentType: Int, cons: List<ConModel>)
}
