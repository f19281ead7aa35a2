/*
 * Fetches the pickup notification list from the consignments API and returns it as a
 * ConsignmentsListModel in Resource.Success, or a Resource.Error holding a VeldetraException.
 * Before any request, the injected SafeApiCall's connectivity checker is consulted, and with no
 * connection the API is never called. Any exception other than cancellation, whether from the call
 * or from mapping the response, is logged and then classified. It is sorted first by exception
 * type and then, for HTTP failures, by status code, so callers always receive a Resource instead
 * of a thrown error.
 */
package veldetra.app.data.remote.repository_impl.home.consignments

import android.util.Log

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis
import veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList.toConsignmentModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConsignmentsListModel
import veldetra.app.domain.repository.home.announcement.IFetchPickupAnnouncementRepository

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import java.net.SocketTimeoutException

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.HttpException

/**
 * Implementation of the [IFetchPickupAnnouncementRepository] interface.
 *
 * @property consignmentsApis An instance of [ConsignmentsApis] used to make API calls.
 * @property safeApiCall An instance of [SafeApiCall] used to handle API calls safely.
 */
@Singleton
class FetchPickupAnnouncementRepositoryImpl @Inject constructor(
    private val consignmentsApis: ConsignmentsApis,
    private val safeApiCall: SafeApiCall
) : IFetchPickupAnnouncementRepository {

    /**
     * Asynchronously fetches the pickup announcements as a consignments list.
     *
     */
    override suspend fun fetchPickupAnnouncementRepository(): Resource<ConsignmentsListModel> {
        //Check internet connection
        if (!safeApiCall.networkConnectivityChecker.isInternetAvailable()) {
            Log.e("safeApiCall", "API call failed due to no internet connection.")
            return Resource.Error(VeldetraException.NetworkException.NetworkConnection)
        }
        // Attempt to call the API by fetching
        try {
            // The suspending Retrofit call runs first, and toConsignmentModel converts its raw
            // response into the domain model; anything either step throws lands in the catch
            // blocks below.
            val response = consignmentsApis.pickupNotification()

            val consignmentModel = toConsignmentModel(response)
            return Resource.Success(consignmentModel)
        } catch (throwable: CancellationException) {
            // CancellationException is itself an Exception, so without this rethrow the broad
            // catch below would turn coroutine cancellation into an error Resource and the
            // cancelled caller would keep running.
            throw throwable
        } catch (throwable: Exception) {
            //Native exceptions
            Log.e("safeApiCall", "API call failed with exception: ${throwable.message}", throwable)
            // The when is used as an expression, so each branch's Resource becomes the return
            // value, except the generic 4xx branch, which returns directly.
            return when (throwable) {
                //HttpExceptions
                is HttpException -> {
                    val errorCode = throwable.code()
                    // The body is read once into a string and reused for logging and parsing; a
                    // null response or error body becomes an empty string rather than null.
                    val errorBody = throwable.response()?.errorBody()?.string() ?: ""
                    when {
                        // 403 and 408 are tested before the 400..499 range so they get their own
                        // error types; moving them below it would send them into the generic
                        // client-error branch.
                        errorCode == 403 -> {
                            var errorJson: JsonObject? = null
                            try {
                                val gson = Gson()
                                errorJson = gson.fromJson(errorBody, JsonObject::class.java)
                            } catch (e: Exception) {
                                // An unparsable body leaves the message null
                            }
                            // The message is taken only when it is a JSON primitive, for example
                            // {"message":"Forbidden"} gives "Forbidden", while a nested object, a
                            // missing key or an unparsable body gives null.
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

                        // For other client codes, for example 404, the body is logged and
                        // test-parsed as a ConsignmentsListModel; whether that parse throws
                        // decides the outcome, ParseError if it fails and Unknown if it succeeds.
                        errorCode in 400..499 -> {
                            Log.e("safeApiCall", "HTTP Client Error: $errorCode - $errorBody")
                            try {
                                val gson = Gson()
                                gson.fromJson(errorBody, ConsignmentsListModel::class.java)
                            } catch (e: Exception) {
                                return Resource.Error(VeldetraException.NetworkException.ParseError)
                            }
                            return Resource.Error(VeldetraException.NetworkException.Unknown)
                        }

                        errorCode in 500..599 -> {
                            Resource.Error(VeldetraException.NetworkException.ServerError)
                        }

                        else -> {
                            Resource.Error(VeldetraException.NetworkException.Unknown)
                        }
                    }
                }

                is SocketTimeoutException -> {
                    // SocketTimeoutException is a subclass of IOException, so it has to be matched
                    // before the broader IOException branch.
                    Resource.Error(VeldetraException.NetworkException.TimeOut)
                }

                is IOException -> {
                    // Any remaining IOException is reported as TimeOut as well, not as
                    // NetworkConnection.
                    Resource.Error(VeldetraException.NetworkException.TimeOut)
                }

                else -> {
                    // Anything else, such as a runtime exception from the mapping step, becomes
                    // Unknown.
                    Resource.Error(VeldetraException.NetworkException.Unknown)
                }
            }
        }
    }
}
