/*
 * Keeps negative statuses in a local Room table and reads them back as domain objects. Pickup and
 * delivery statuses share one DAO and one row type, and the two save paths differ only in the
 * isPickup flag they stamp on each row. Saves map each domain item field by field and pass the
 * whole list to the DAO in one call. Reads wrap the DAO's Flow queries and remap every emitted
 * list, so callers get a new list whenever those flows emit.
 */
package veldetra.app.data.local.repository_impl.infrastructureData

import veldetra.app.data.local.room.dao.NegativeStatusesDao
import veldetra.app.data.local.room.tables.NegativeStatuses
import veldetra.app.domain.model.login.NegativeStatusesDomain
import veldetra.app.domain.repository.home.consignments.NegativeStatusesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NegativeStatusesRepositoryImpl @Inject constructor(
    private val negativeStatusesDao: NegativeStatusesDao
): NegativeStatusesRepository {
    /**
     * isPickup is set to true whatever the incoming item carries, so anything passed here is saved
     * as a pickup status; an empty list still reaches the DAO as an empty insert.
     */
    override suspend fun savePickupStatuses(statuses: List<NegativeStatusesDomain>) {
        val negativeStatuses = statuses.map {
            NegativeStatuses(
                id = it.id,
                is_final = it.is_final,
                requireAttachment = it.requireAttachment,
                persianShort = it.persianShort,
                persianNote = it.persianNote,
                englishNote = it.englishNote,
                code = it.code,
                isPickup = true
            )
        }
        negativeStatusesDao.insertAllNegativeStatuses(negativeStatuses)
    }

    /**
     * Same mapping as savePickupStatuses but with isPickup set to false, so both field lists must
     * change together when the row type gains a column.
     */
    override suspend fun saveDeliveryStatuses(statuses: List<NegativeStatusesDomain>) {
        val negativeStatuses = statuses.map {
            NegativeStatuses(
                id = it.id,
                is_final = it.is_final,
                requireAttachment = it.requireAttachment,
                persianShort = it.persianShort,
                persianNote = it.persianNote,
                englishNote = it.englishNote,
                code = it.code,
                isPickup = false
            )
        }
        negativeStatusesDao.insertAllNegativeStatuses(negativeStatuses)
    }

    override fun getPickupStatuses(): Flow<List<NegativeStatusesDomain>> {
        // The outer map transforms the Flow and the inner map converts each emitted list; isPickup
        // is copied from the stored row rather than forced.
        return negativeStatusesDao.getPickupStatuses().map {
            it.map { statuses ->
                NegativeStatusesDomain(
                    id = statuses.id,
                    is_final = statuses.is_final,
                    requireAttachment = statuses.requireAttachment,
                    persianShort = statuses.persianShort,
                    persianNote = statuses.persianNote,
                    englishNote = statuses.englishNote,
                    code = statuses.code,
                    isPickup = statuses.isPickup
                )
            }
        }
    }

    /**
     * Same row-to-domain mapping as getPickupStatuses, applied to the DAO's delivery query.
     */
    override fun getDeliveryStatuses(): Flow<List<NegativeStatusesDomain>> {
        return negativeStatusesDao.getDeliveryStatuses().map {
            it.map { statuses ->
                NegativeStatusesDomain(
                    id = statuses.id,
                    is_final = statuses.is_final,
                    requireAttachment = statuses.requireAttachment,
                    persianShort = statuses.persianShort,
                    persianNote = statuses.persianNote,
                    englishNote = statuses.englishNote,
                    code = statuses.code,
                    isPickup = statuses.isPickup
                )
            }
        }
    }
}
