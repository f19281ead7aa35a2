/*
 * Searches for a consignee by mobile number. The nullable mobile and the dir value are wrapped in
 * a SearchConsigneeRequest and sent through ConsignmentsApis. The reply DTO is mapped to the
 * domain SearchConsigneeResponse, and the result comes back as a Resource.
 */
package veldetra.app.data.remote.repository_impl.home.consignments

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis
import veldetra.app.data.remote.dto.request.home.consignments.consignee.SearchConsigneeRequest
import veldetra.app.data.remote.dto.response.home.consignments.searchConsignee.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignee.SearchConsigneeResponse
import veldetra.app.domain.repository.home.consignments.ISearchConsigneeRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchConsigneeRepositoryImpl
@Inject
constructor(
    private val consignmentsApis: ConsignmentsApis,
    private val safeApiCall: SafeApiCall,
) :
    ISearchConsigneeRepository {
    override suspend fun searchConsignee(mobile: String?, dir: Int): Resource<SearchConsigneeResponse> {
        val request = SearchConsigneeRequest(
            mobile = mobile, dir = dir
        )
        return safeApiCall.executeApiCall(
            apiCall = { consignmentsApis.searchConsignee(request) },
            mapper = { dto -> dto.toDomainModel() }
        )
    }
}
