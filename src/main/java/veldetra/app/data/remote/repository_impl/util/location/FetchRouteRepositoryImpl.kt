/*
 * Asks the remote API for a route between an origin and a destination and returns the result as a
 * Resource. When the connectivity checker reports no internet, the request is skipped and a
 * NetworkConnection error is returned. Otherwise the response DTO is mapped to FetchRouteModel.
 * Any failure other than coroutine cancellation is logged and returned as a typed NetworkException
 * error instead of being thrown.
 */
package veldetra.app.data.remote.repository_impl.util.location

import android.util.Log
import veldetra.app.data.remote.api.util.UtilApis
import veldetra.app.data.remote.dto.request.util.fetchRoute.FetchRouteRequestBody
import veldetra.app.data.remote.dto.response.util.location.fetchRouteResponseDto.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.util.location.fetchRoute.FetchRouteModel
import veldetra.app.domain.repository.util.location.FetchRouteRepository
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import java.net.SocketTimeoutException
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

@Singleton
class FetchRouteRepositoryImpl @Inject constructor(
    private val utilApis: UtilApis,
    private val safeApiCall: SafeApiCall
) : FetchRouteRepository {

    override suspend fun fetchRoute(
        origin: String,
        destination: String
    ): Resource<FetchRouteModel> {

        val body = FetchRouteRequestBody(
            origin = origin,
            destination = destination
        )
        // Checked before the request, so an offline caller gets NetworkConnection rather than an
        // IOException that would be mapped to TimeOut.
        if (!safeApiCall.networkConnectivityChecker.isInternetAvailable()) {
            Log.e("safeApiCall", "API call failed due to no internet connection.")
            return Resource.Error(VeldetraException.NetworkException.NetworkConnection)
        }

        return try {
            val response = utilApis.fetchRoute(body)
            val domainModel = response.toDomainModel()
            Resource.Success(domainModel)
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates; without this, the general
            // Exception catch below would turn it into an Error result.
            throw e
        } catch (e: Exception) {
            Log.e("safeApiCall", "API call failed with exception: ${e.message}", e)
            // SocketTimeoutException is matched before its superclass IOException, and both map to
            // TimeOut, so any other I/O failure is also reported as a timeout.
            when (e) {
                is HttpException -> {
                    val code = e.code()
                    // The error body is read once into a string; a missing response or body gives
                    // an empty string.
                    val errorBodyStr = e.response()?.errorBody()?.string().orEmpty()
                    when (code) {
                        // Only a 403 extracts a message: a top-level "message" field that is a
                        // JSON primitive becomes the AuthenticationError text, while malformed
                        // JSON or any other shape leaves it null.
                        403 -> {
                            val json = try {
                                Gson().fromJson(errorBodyStr, JsonObject::class.java)
                            } catch (_: Exception) { null }
                            val msg = json?.get("message")?.takeIf { it.isJsonPrimitive }?.asString
                            Resource.Error(VeldetraException.NetworkException.AuthenticationError(msg))
                        }
                        408 -> Resource.Error(VeldetraException.NetworkException.TimeOut)
                        in 400..499 -> {
                            // The when branches are tried in order, so 403 and 408 never reach
                            // this range; 404, for example, does. The body is parsed as
                            // FetchRouteModel only to choose between Unknown, when parsing
                            // succeeds, and ParseError, when it throws.
                            Log.e("safeApiCall", "HTTP Client Error: $code - $errorBodyStr")
                            try {
                                Gson().fromJson(errorBodyStr, FetchRouteModel::class.java)
                                Resource.Error(VeldetraException.NetworkException.Unknown)
                            } catch (_: Exception) {
                                Resource.Error(VeldetraException.NetworkException.ParseError)
                            }
                        }
                        in 500..599 -> Resource.Error(VeldetraException.NetworkException.ServerError)
                        else -> {
                            Resource.Error(VeldetraException.NetworkException.Unknown)
                        }
                    }
                }

                is SocketTimeoutException -> Resource.Error(VeldetraException.NetworkException.TimeOut)
                is IOException -> Resource.Error(VeldetraException.NetworkException.TimeOut)
                else -> Resource.Error(VeldetraException.NetworkException.Unknown)
            }
        }
    }

}
