/*
 * Loads a single consignment by its number for the current user, from either the plain fetch
 * endpoint or the vendor-update endpoint. Both methods follow the same steps: read userNo from
 * FetchUserMainInfoUseCase, build a FetchCnRequestBody with the given number, call the API inside
 * SafeApiCall and map the first returned item to ConModel. They differ only in which
 * ConsignmentsApis method they call.
 */
package veldetra.app.data.remote.repository_impl.home.consignments

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis
import veldetra.app.data.remote.dto.request.home.consignments.FetchCnRequestBody
import veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList.toConObjectsModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.repository.home.consignments.FetchCnRepository
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FetchCnRepositoryImpl @Inject constructor(
    private val consignmentsApis: ConsignmentsApis,
    private val fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
    private val safeApiCall: SafeApiCall
) : FetchCnRepository {
    @Throws(IOException::class)
    override suspend fun fetchCn(cn: String): Resource<ConModel> {

        // If reading the user throws, the method returns NetworkException.Unknown before the body
        // is built, so the API is never called without a userNo.
        val userNo = try {
            fetchUserMainInfoUseCase.invoke().userNo
        } catch (_: Exception) {
            return Resource.Error(VeldetraException.NetworkException.Unknown)
        }

        // fromElectronCNNo is fixed at 1 here and in refreshCn, and callers have no way to change
        // it.
        val body = FetchCnRequestBody(
            consNo = cn,
            fromElectronCNNo = 1,
            userNo = userNo
        )

        return safeApiCall(
            apiCall = {
                val data = consignmentsApis.fetchCn(fetchCnRequestBody = body)
                val consItem = data.objects.cons
                // An empty result maps to a default ConModel
                val consResult = if (consItem!=null  && consItem.isNotEmpty()) {
                    // Only the first item is mapped; if the response lists several consignments,
                    // the rest are dropped.
                    data.objects.cons[0].toConObjectsModel()
                } else {
                    ConModel()
                }

                consResult
            },
            toDomain = { data -> data },
            tag = "safeApiCall"
        )
    }

    /**
     * Same flow as fetchCn but sent to updateFromVendor; a change to the body or to the
     * empty-result handling has to be made in both methods to keep them in step.
     */
    override suspend fun refreshCn(cn: String): Resource<ConModel> {
        val userNo = try {
            fetchUserMainInfoUseCase.invoke().userNo
        } catch (_: Exception) {
            return Resource.Error(VeldetraException.NetworkException.Unknown)
        }

        val body = FetchCnRequestBody(
            consNo = cn,
            fromElectronCNNo = 1,
            userNo = userNo
        )

        return safeApiCall(
            apiCall = {
                val data = consignmentsApis.updateFromVendor(fetchCnRequestBody = body)
                val consItem = data.objects.cons
                val consResult = if (consItem!=null && consItem.isNotEmpty()) {
                    data.objects.cons[0].toConObjectsModel()
                } else {
                    ConModel()
                }
                consResult
            },
            toDomain = { data -> data },
            tag = "safeApiCall"
        )
    }


}
