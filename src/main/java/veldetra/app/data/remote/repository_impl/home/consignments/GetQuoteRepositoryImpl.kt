/*
 * Sends a quote request built from a GetQuoteRequestModel to the consignments API and returns the
 * mapped GetQuoteResponseModel inside Resource.Success. The SafeApiCall connectivity checker is
 * checked first, and no network work or request conversion happens while offline. Request
 * conversion, the call and response mapping all sit in one try block. Any failure there except
 * cancellation is logged and translated into a Resource.Error, first by exception type and then,
 * for HTTP errors, by status code.
 */
package veldetra.app.data.remote.repository_impl.home.consignments

import android.util.Log

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis
import veldetra.app.data.remote.dto.response.home.consignments.getQuote.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.getQuoteModel.request.GetQuoteRequestModel
import veldetra.app.domain.model.home.consignments.getQuoteModel.response.GetQuoteResponseModel
import veldetra.app.domain.repository.home.consignments.IGetQuoteRepository

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import java.net.SocketTimeoutException

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.HttpException

/**
 * Implementation of the [IGetQuoteRepository] interface.
 *
 * @property consignmentsApis An instance of [ConsignmentsApis] used to make API calls.
 * @property safeApiCall An instance of [SafeApiCall] used to handle API calls safely.
 */
@Singleton
class GetQuoteRepositoryImpl @Inject constructor(
    private val consignmentsApis: ConsignmentsApis,
    private val safeApiCall: SafeApiCall
) : IGetQuoteRepository {

    /**
     * Asynchronously fetches quotes from the server based on the provided request model.
     *
     * @param getQuoteRequestModel The model containing the details of the quote request.
     * @return A [Resource] object containing either a success with a [GetQuoteResponseModel]
     *         or an error with a specific [VeldetraException].
     */
    override suspend fun getQuote(getQuoteRequestModel: GetQuoteRequestModel): Resource<GetQuoteResponseModel> {
        // Check internet connection
        if (safeApiCall.networkConnectivityChecker.isInternetAvailable().not()) {
            Log.e("safeApiCall", "API call failed due to no internet connection.")
            return Resource.Error(VeldetraException.NetworkException.NetworkConnection)
        }

        // Attempt to call the getQuote API
        try {
            // Converting the request model to its DTO is inside the try block, so an exception
            // thrown during conversion is caught and classified like a failed call.
            val requestBody = getQuoteRequestModel.toDtoModel()
            val response = consignmentsApis.getQuote(requestBody)
            val domainData = response.toDomainModel()
            return Resource.Success(domainData)
        } catch (throwable: CancellationException) {
            // Rethrowing keeps coroutine cancellation working; otherwise the Exception catch below
            // would turn it into an Unknown error.
            throw throwable
        } catch (throwable: Exception) {
            // Log and handle specific exceptions
            Log.e("safeApiCall", "API call failed with exception: ${throwable.message}", throwable)
            // The when is an expression whose branch result is returned, except where the 4xx
            // branch returns on its own.
            return when (throwable) {
                is HttpException -> {
                    val errorCode = throwable.code()
                    // orEmpty turns a missing response or error body into an empty string; the
                    // body is read once here and reused below.
                    val errorBody = throwable.response()?.errorBody()?.string().orEmpty()

                    when {
                        // The 403 and 408 checks must precede the 400..499 range, because the
                        // first matching condition wins.
                        errorCode == 403 -> {
                            // The try expression yields null when Gson throws, so an unparsable
                            // 403 body still produces an AuthenticationError, just without a
                            // message.
                            val errorJson = try {
                                Gson().fromJson(errorBody, JsonObject::class.java)
                            } catch (e: Exception) {
                                null
                            }
                            // For example, {"message":"Access denied"} gives "Access denied",
                            // while {"message":null} or {"message":{}} gives null because the
                            // value is not a primitive.
                            val errorMessage = errorJson?.get("message")?.takeIf { it.isJsonPrimitive }?.asString
                            Resource.Error(VeldetraException.NetworkException.AuthenticationError(errorMessage))
                        }
                        errorCode == 408 -> {
                            Resource.Error(VeldetraException.NetworkException.TimeOut)
                        }
                        // Remaining client errors are logged and the body is test-parsed as a
                        // GetQuoteResponseModel; only whether this throws matters.
                        errorCode in 400..499 -> {
                            Log.e("safeApiCall", "HTTP Client Error: $errorCode - $errorBody")
                            try {
                                Gson().fromJson(errorBody, GetQuoteResponseModel::class.java)
                            } catch (e: Exception) {
                                // A body Gson cannot parse ends the function with ParseError.
                                return Resource.Error(VeldetraException.NetworkException.ParseError)
                            }
                            // A body that parses cleanly still ends with Unknown, since no field
                            // of it is inspected.
                            return Resource.Error(VeldetraException.NetworkException.Unknown)
                        }
                        // Any 5xx code maps to ServerError; codes outside 400..599 go to Unknown.
                        errorCode in 500..599 -> {
                            Resource.Error(VeldetraException.NetworkException.ServerError)
                        }
                        else -> {
                            Resource.Error(VeldetraException.NetworkException.Unknown)
                        }
                    }
                }
                is SocketTimeoutException -> {
                    // This branch is listed before IOException because SocketTimeoutException is
                    // one of its subclasses.
                    Resource.Error(VeldetraException.NetworkException.TimeOut)
                }
                is IOException -> {
                    // Every other IOException is grouped under TimeOut too.
                    Resource.Error(VeldetraException.NetworkException.TimeOut)
                }
                else -> {
                    Resource.Error(VeldetraException.NetworkException.Unknown)
                }
            }
        }
    }
}
