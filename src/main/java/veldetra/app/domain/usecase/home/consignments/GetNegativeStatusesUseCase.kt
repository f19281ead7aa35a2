/*
 * Streams the stored pickup or delivery status list as Resource values. invoke calls the
 * package-level invoke, imported as negativeStatusesFlow, with isPickup taken from
 * isTrafficStatus. It then rebuilds each emission: Success gets a non-null list, Error keeps its
 * exception, and Loading passes through unchanged. Callers therefore never need a null check on
 * the list.
 */
package veldetra.app.domain.usecase.home.consignments

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.login.NegativeStatusesDomain
import veldetra.app.domain.repository.home.consignments.NegativeStatusesRepository
import veldetra.app.domain.usecase.home.consignments.invoke as negativeStatusesFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetNegativeStatusesUseCase @Inject constructor(
    val repository: NegativeStatusesRepository
) {
    /**
     * isTrafficStatus true reads the pickup statuses, false the delivery ones; a missing list is
     * emitted as an empty one.
     */
    operator fun invoke(isTrafficStatus: Boolean): Flow<Resource<List<NegativeStatusesDomain>>> =
        negativeStatusesFlow(isPickup = isTrafficStatus).map { resource ->
            when (resource) {
                is Resource.Success -> Resource.Success(resource.data.orEmpty())
                is Resource.Error -> Resource.Error(resource.exception)
                // The when needs no else, because these three cases cover every Resource; Loading
                // is a single object, so it is matched without is.
                Resource.Loading -> Resource.Loading
            }
        }
}
