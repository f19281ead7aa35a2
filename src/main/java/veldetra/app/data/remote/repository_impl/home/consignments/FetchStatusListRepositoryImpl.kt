/*
 * Requests the status list for one status type from the consignments API and maps the reply to a
 * FetchStatusListResponseModel. The request body is built first, then the SafeApiCall connectivity
 * checker gates the network call so that an offline device gets NetworkConnection without any
 * request being made. Success is wrapped in Resource.Success. Every other exception except
 * coroutine cancellation is logged and converted into a Resource.Error, choosing the
 * VeldetraException by exception type and, for HTTP errors, by status code.
 */
package veldetra.app.data.remote.repository_impl.home.consignments

import android.util.Log

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis
import veldetra.app.data.remote.dto.request.home.consignments.fetchStatusList.FetchStatusListRequestBody
import veldetra.app.data.remote.dto.response.home.consignments.fetchStatusList.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.FetchStatusListResponseModel
import veldetra.app.domain.repository.home.consignments.FetchStatusListRepository

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import java.net.SocketTimeoutException

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.HttpException

/**
 * Implementation of FetchStatusListRepository that requests one status type and turns every
 * failure into a VeldetraException wrapped in Resource.Error.
 */
@Singleton
class FetchStatusListRepositoryImpl @Inject constructor(
    private val consignmentsApis: ConsignmentsApis,
    private val safeApiCall: SafeApiCall
) : FetchStatusListRepository {

    /**
     * The type string is passed through unchanged as statusType, and the page is always 1, so only
     * the first page is ever requested by this method.
     */
    override suspend fun fetchStatusList(
        type: String
    ): Resource<FetchStatusListResponseModel> {

//        Create FetchStatusListRequestBody with the status type and page number
        val requestBody = FetchStatusListRequestBody(statusType = type, page = 1)

//        Check internet connection
        if (!safeApiCall.networkConnectivityChecker.isInternetAvailable()) {
            // The request body is built above this check but is never sent when offline.
            Log.e("safeApiCall", "API call failed due to no internet connection.")
            return Resource.Error(VeldetraException.NetworkException.NetworkConnection)
        }

//        Attempt to call the API by fetching
        try {
            val response = consignmentsApis.fetchStatusList(requestBody)

//            Map the response to domain model
            val modelResponse = response.toDomainModel()

//            Return success with the model response
            return Resource.Success(modelResponse)

        } catch (throwable: CancellationException) {
            // Cancellation is rethrown so structured concurrency still works; the Exception catch
            // below would otherwise absorb it.
            throw throwable
        } catch (throwable: Exception) {

//            Native exceptions
            Log.e("safeApiCall", "API call failed with exception: ${throwable.message}", throwable)
            // Each branch yields the Resource that is returned, except the generic 4xx branch,
            // which uses explicit returns.
            return when (throwable) {

//                  HttpExceptions
                is HttpException -> {
                    val errorCode = throwable.code()
                    // A null response or error body falls back to an empty string so logging and
                    // parsing always have text to work on.
                    val errorBody = throwable.response()?.errorBody()?.string() ?: ""
                    when {
                        // Exact codes come before the 400..499 range check because the when picks
                        // the first matching condition.
                        errorCode == 403 -> {
                            var errorJson: JsonObject? = null
                            try {
                                val gson = Gson()
                                errorJson = gson.fromJson(errorBody, JsonObject::class.java)
                            } catch (e: Exception) {
                                // An unparsable body leaves the message null
                            }
                            // Only a primitive "message" value is read, for example
                            // {"message":"Token expired"} yields "Token expired", while an array,
                            // an object, an absent key or a body Gson rejects all give a null
                            // message.
                            val errorMessage = errorJson?.get("message")?.takeIf { it.isJsonPrimitive }?.asString
                            Resource.Error(
                                VeldetraException.NetworkException.AuthenticationError(
                                    message = errorMessage
                                )
                            )
                        }

                        errorCode == 408 -> {
                            Resource.Error(VeldetraException.NetworkException.TimeOut)
                        }

                        // Any other 4xx, such as 400 or 404, is logged with its body and then
                        // test-parsed into FetchStatusListResponseModel to decide between
                        // ParseError and Unknown.
                        errorCode in 400..499 -> {
                            Log.e("safeApiCall", "HTTP Client Error: $errorCode - $errorBody")
                            try {
                                val gson = Gson()
                                val errorModel = gson.fromJson(
                                    errorBody,
                                    FetchStatusListResponseModel::class.java
                                )
                            } catch (e: Exception) {
                                // This return exits the whole function, not just the when branch.
                                return Resource.Error(VeldetraException.NetworkException.ParseError)
                            }
                            // Reached only when the body parsed without an exception.
                            return Resource.Error(VeldetraException.NetworkException.Unknown)
                        }

                        // Codes from 500 through 599 are reported as ServerError; codes outside
                        // 400..599, for example 3xx, fall to Unknown.
                        errorCode in 500..599 -> {
                            Resource.Error(VeldetraException.NetworkException.ServerError)
                        }

                        else -> {
                            Resource.Error(VeldetraException.NetworkException.Unknown)
                        }
                    }
                }

                is SocketTimeoutException -> {
                    // Must stay ahead of the IOException branch, since SocketTimeoutException
                    // extends IOException.
                    Resource.Error(VeldetraException.NetworkException.TimeOut)
                }

                is IOException -> {
                    // Other I/O failures are also reported as TimeOut.
                    Resource.Error(VeldetraException.NetworkException.TimeOut)
                }

                else -> {
                    Resource.Error(VeldetraException.NetworkException.Unknown)
                }
            }
        }
    }
}
