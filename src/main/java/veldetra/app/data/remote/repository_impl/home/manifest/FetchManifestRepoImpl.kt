/*
 * Implements the manifest repository over a remote API. Each of the three methods builds a request
 * DTO from its nullable inputs and passes SafeApiCall three pieces: a lambda that calls
 * ManifestApis, a mapper that turns the response DTO into a domain model, and a handler for
 * client-error bodies. In that handler, Gson parses the error body as the same model type. A parse
 * exception yields ParseError; a successful parse still yields Unknown.
 */
package veldetra.app.data.remote.repository_impl.home.manifest

import veldetra.app.data.remote.api.home.manifest.ManifestApis
import veldetra.app.data.remote.dto.request.home.manifest.CheckCnRequestDto
import veldetra.app.data.remote.dto.request.home.manifest.FetchExpectedDataRequest
import veldetra.app.data.remote.dto.request.home.manifest.saveManifest.Order
import veldetra.app.data.remote.dto.request.home.manifest.saveManifest.SaveManifestRequestDto
import veldetra.app.data.remote.dto.response.home.manifest.checkCn.toDomainModel
import veldetra.app.data.remote.dto.response.home.manifest.expectedData.toDomainModel
import veldetra.app.data.remote.dto.response.home.manifest.saveManifest.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.manifest.CheckCnModel
import veldetra.app.domain.model.home.manifest.ExpectedConsListModel
import veldetra.app.domain.model.home.manifest.SaveManifestModel
import veldetra.app.domain.repository.home.manifest.IManifestRepository

import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Marked as a singleton, so the injected API and SafeApiCall are shared by every caller in that
 * scope.
 */
@Singleton
class FetchManifestRepoImpl @Inject constructor(
        private val manifestApis: ManifestApis,
        private val safeApiCall: SafeApiCall
    ) :IManifestRepository {

    override suspend fun fetchExpectedData(
        agentNo: String?,
        statusId: String?
    ): Resource<ExpectedConsListModel> {
        // Null inputs are copied into the request as they are, with no defaults or checks.
        val request = FetchExpectedDataRequest(
            agentNo = agentNo,
            statusId = statusId
        )
        // The API call is wrapped in a lambda, so SafeApiCall decides when to run it; the mapper
        // runs only on the response it accepts.
        return safeApiCall.call(
            apiCall = { manifestApis.fetchExpectedData(request) },
            mapper = { it.toDomainModel() },
            clientErrorDeserializer = { errorBodyString ->
                try {
                    Gson().fromJson(errorBodyString, ExpectedConsListModel::class.java)
                } catch (e: Exception) {
                    // The labelled return exits only the handler lambda passed to call, not
                    // fetchExpectedData, and makes ParseError that lambda's result.
                    return@call Resource.Error(VeldetraException.NetworkException.ParseError)
                }
                Resource.Error(VeldetraException.NetworkException.Unknown)
            }
        )
    }

    override suspend fun checkCn(
        cn: String?,
        agentNo: String?,
        statusId: String?,
        currentUserNo: String?
    ): Resource<CheckCnModel> {
        // All four arguments go into the request unchanged, including a null cn.
        val request = CheckCnRequestDto(
            cn = cn,
            currentUserNo = currentUserNo,
            agentNo = agentNo,
            statusId = statusId
        )
        // Pass the input 'cn' to the mapper.
        return safeApiCall.call(
            apiCall = { manifestApis.checkCn(request) },
            mapper = { response -> response.toDomainModel(cn) },
            clientErrorDeserializer = { errorBodyString ->
                try {
                    Gson().fromJson(errorBodyString, CheckCnModel::class.java)
                } catch (e: Exception) {
                    // As in fetchExpectedData, this labelled return ends only the handler lambda.
                    return@call Resource.Error(VeldetraException.NetworkException.ParseError)
                }
                Resource.Error(VeldetraException.NetworkException.Unknown)
            }
        )
    }

    override suspend fun saveManifest(
        cons: List<String>?,
        agentNo: String?,
        driverNo: String?,
        statusId: String?,
        currentUserNo: String?,
        signatureBase64: String?,
        attachmentsBase64: String?
    ): Resource<SaveManifestModel> {
        // Order is built positionally in the order cons, currentUserNo, agentNo, statusId,
        // driverNo, which differs from this method's parameter order; swapping two String
        // arguments would still compile.
        val orderDto = Order(cons, currentUserNo, agentNo, statusId, driverNo)
        val requestDto = SaveManifestRequestDto(orderDto)
        // The signature and attachment strings travel as separate API arguments beside the wrapped
        // order, not inside SaveManifestRequestDto.
        return safeApiCall.call(
            apiCall = { manifestApis.saveManifest(requestDto, signatureBase64, attachmentsBase64) },
            mapper = { it.toDomainModel() },
            clientErrorDeserializer = { errorBodyString ->
                try {
                    Gson().fromJson(errorBodyString, SaveManifestModel::class.java)
                } catch (e: Exception) {
                    // Ends only the handler lambda, with ParseError as its result.
                    return@call Resource.Error(VeldetraException.NetworkException.ParseError)
                }
                Resource.Error(VeldetraException.NetworkException.Unknown)
            }
        )
    }
}
