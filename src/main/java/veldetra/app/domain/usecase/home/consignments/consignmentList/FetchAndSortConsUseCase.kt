package veldetra.app.domain.usecase.home.consignments.consignmentList

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConsignmentsListModel
import veldetra.app.domain.model.home.consignments.consignmentsList.Objects
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.domain.usecase.home.consignments.sortedCons.SortedConsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/**
 * Reorders the fetched consignments by the order stored per consignment type, then saves the
 * result back as the new stored order.
 */
class FetchAndSortConsUseCase @Inject constructor(
    private val getConsignmentsListUseCase: GetConsignmentsListUseCase,
    private val sortedConsUseCase: SortedConsUseCase
) {
    operator fun invoke(consignmentType: ConsignmentType): Flow<Resource<ConsignmentsListModel>> {
        // Upstream collection, the repository call and the stored-order reads and writes all run
        // on Dispatchers.IO because of flowOn.
        return flow {
            getConsignmentsListUseCase.invoke(consignmentType).onEach { resource ->
                if (resource is Resource.Loading) {
                    emit(Resource.Loading)
                }
                if (resource is Resource.Success) {
                    val data = resource.data
                    val consignments = data.objects.cons
                    val typeId = consignmentType.id
                    val sortedCons = sortedConsUseCase.fetchSortedCons(typeId)

                    // Checked after the stored order is read, so a false result or an empty list
                    // leaves the stored order unchanged.
                    if (!data.result || consignments.isEmpty()) {
                        // Emit an empty list if there are no data or result is false.
                        emit(Resource.Success(ConsignmentsListModel()))
                        // Skips only this resource; later resources are still handled.
                        return@onEach
                    }

                    val finalSortedList = if (sortedCons.isEmpty()) {
                        // No stored order yet, assign sequential sorting numbers in fetched order.
                        consignments.forEachIndexed { index, con ->
                            con.sortingNumber = index + 1 // Sequential integer
                        }
                        consignments
                    } else {
                        // A stored order exists, merge it with the fetched consignments.
                        val fetchedIds = consignments.map { it.consignmentNo }.toSet()

                        // Filter out sorting info for consignments that were not fetched.
                        val cachedValidOrder = sortedCons.filter { it.consignmentNumber in fetchedIds }

                        // Create a map for reapplying sorting numbers.
                        val consignmentMap = consignments.associateBy { it.consignmentNo }
                        // Follows the stored order and mutates the fetched objects in place, so
                        // the emitted items carry the reused numbers.
                        val sortedWithCachedOrder = cachedValidOrder.mapNotNull { sortedCon ->
                            consignmentMap[sortedCon.consignmentNumber]?.apply {
                                sortingNumber = sortedCon.sortingNumber
                            }
                        }

                        // Handle new consignments not in the stored order.
                        val maxSortedNumber = sortedWithCachedOrder.maxOfOrNull { it.sortingNumber } ?: 0
                        val cachedIds = cachedValidOrder.map { it.consignmentNumber }.toSet()
                        // New consignments are numbered after the highest reused one, in fetched
                        // order. For example, stored numbers 1, 2 and 5 give two new items 6 and
                        // 7.
                        val newConsignments = consignments.filter { it.consignmentNo !in cachedIds }

                        // Assign sequential sorting numbers to new consignments.
                        newConsignments.forEachIndexed { index, con ->
                            con.sortingNumber = maxSortedNumber + index + 1
                        }

                        sortedWithCachedOrder + newConsignments // Combine sorted and new consignments.
                    }

                    // Sort the final list by sorting number.
                    val sortedList = finalSortedList.sortedBy { it.sortingNumber }

                    val logMessage = "the list is : ${sortedList.map { "${it.consignmentNo} -> ${it.sortingNumber}" }}"
                    println(logMessage)

                    // Replace the stored order.
                    sortedConsUseCase.deleteCons(typeId)
                    // Runs after the delete, so the stored order holds only the consignments just
                    // fetched.
                    sortedConsUseCase.insertSortedCons(typeId, sortedList)

                    // Emit the updated list.
                    val updatedData = data.copy(objects = Objects(sortedList, data.objects.timeDiff))
                    emit(Resource.Success(updatedData))
                }

                if (resource is Resource.Error) {
                    emit(Resource.Error(resource.exception))
                }
            }.collect()
        }.flowOn(Dispatchers.IO)
    }
}
