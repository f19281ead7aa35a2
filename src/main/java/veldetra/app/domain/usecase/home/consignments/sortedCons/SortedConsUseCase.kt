/*
 * Passes sheet-order reads, deletes and inserts straight through to ISortedConsRepository with no
 * extra logic. Each call is keyed by a consignment type id, for example
 * ConsignmentType.RUNSHEET.id, which is 1.
 */
package veldetra.app.domain.usecase.home.consignments.sortedCons

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.repository.home.consignments.ISortedConsRepository
import javax.inject.Inject

/**
 * The driver's own order of each sheet, kept per consignment type id.
 */
class SortedConsUseCase @Inject constructor(
    private val sortedConsRepository: ISortedConsRepository
) {
    suspend fun fetchSortedCons(consignmentType: Int) =
        sortedConsRepository.fetchSortedCons(consignmentType)

    suspend fun deleteCons(consignmentType: Int) =
        sortedConsRepository.deleteCons(consignmentType)

    suspend fun insertSortedCons(consignmentType: Int, cons: List<ConModel>) =
        sortedConsRepository.insertSortedCons(consignmentType, cons)
}
