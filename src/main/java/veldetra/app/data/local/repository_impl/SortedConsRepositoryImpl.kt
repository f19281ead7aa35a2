/*
 * Converts between domain models and SortedConsEntity rows, going through sortedConsDao only.
 */
package veldetra.app.data.local.repository_impl

import veldetra.app.data.local.room.database.AppDatabase
import veldetra.app.data.local.room.tables.SortedConsEntity
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.home.consignments.sortedCons.SortedConModel
import veldetra.app.domain.repository.home.consignments.ISortedConsRepository

/**
 * Keeps the driver's order of each sheet in Room, under the sheet's type id. Each consignment is
 * stored with the sortingNumber it carries.
 */
class SortedConsRepositoryImpl(private val appDatabase: AppDatabase) : ISortedConsRepository {

    /**
     * Rows come back ascending by sortingNumber, and a type with no rows gives an empty list. For
     * example, stored A (2) and B (1) under type 3 read back as B, then A.
     */
    override suspend fun fetchSortedCons(consignmentType: Int): List<SortedConModel> =
        appDatabase.sortedConsDao().getSortedCons(consignmentType).map {
            SortedConModel(
                consignmentType = it.consignmentType,
                consignmentNumber = it.consignmentNumber,
                sortingNumber = it.sortingNumber
            )
        }

    override suspend fun deleteCons(consignmentType: Int) {
        appDatabase.sortedConsDao().deleteSortedCons(consignmentType)
    }

    /**
     * Each row replaces any row with the same type and consignment number, but rows missing from
     * cons stay. To store a whole new order, call deleteCons first. A repeated consignmentNo keeps
     * its last sortingNumber.
     */
    override suspend fun insertSortedCons(consignmentType: Int, cons: List<ConModel>) {
        appDatabase.sortedConsDao().insertAllSortedCons(cons.map {
            SortedConsEntity(
                consignmentType = consignmentType,
                consignmentNumber = it.consignmentNo,
                sortingNumber = it.sortingNumber
            )
        })
    }
}
