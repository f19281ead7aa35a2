/*
 * Wraps a suspend network call into a Resource. When the connectivity checker reports no validated
 * internet, the call is skipped with NetworkConnection. Otherwise the call runs, and any exception
 * is mapped to a NetworkException case by HTTP status or exception type. performApiCall does this
 * inline with a reified type. Every other entry point forwards to run with a log tag, a mapper
 * applied inside the same try, and a handler for other 4xx bodies. Coroutine cancellation is
 * rethrown rather than mapped.
 */
package veldetra.app.data.remote.repository_impl.util.network

import android.util.Log
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * Kept public because the public inline performApiCall is expanded at its call sites and may only
 * touch public members.
 */
class SafeApiCall @Inject constructor(
    val networkConnectivityChecker: NetworkConnectivityChecker // Injected dependency
) {
    /**
     * T is reified only so that a 4xx error body can be test-parsed as T below; the success value
     * is returned as is, without mapping.
     */
    suspend inline fun <reified T> performApiCall(apiCall: suspend () -> T): Resource<T> {

        // Use the injected dependency to check for connectivity.
        if (!networkConnectivityChecker.isInternetAvailable()) {
            Log.e("safeApiCall", "API call failed due to no internet connection.")
            return Resource.Error(VeldetraException.NetworkException.NetworkConnection)
        }

        return try {
            val response = apiCall.invoke()
            Resource.Success(response)
        } catch (e: CancellationException) {
            // Rethrown so that cancellation keeps propagating; otherwise the Exception catch below
            // would turn it into Unknown.
            throw e
        } catch (e: Exception) {
            Log.e("safeApiCall", "API call failed with exception: ${e.message}", e)

            // The first matching branch wins. SocketTimeoutException is itself an IOException, so
            // both branches give TimeOut, and any other exception falls to Unknown.
            when (e) {
                is HttpException -> {
                    val statusCode = e.code()
                    // An HTTP error without a body yields an empty string here; the body is read
                    // into a string once and reused for parsing and logging.
                    val errorBody = e.response()?.errorBody()?.string() ?: ""

                    // 403 and 408 come before the 400..499 range, so they get their own results;
                    // for example, 404 reaches the range branch and 503 gives ServerError.
                    when (statusCode) {
                        // Handle 403 Forbidden errors (authentication required)
                        403 -> {
                            val errorMessage = try {
                                val jsonObject = Gson().fromJson(errorBody, JsonObject::class.java)
                                // A missing message key or a null parse result yields null through
                                // ?.; a message that is an object, array or JSON null makes
                                // asString throw, and the catch turns that into null.
                                jsonObject?.get("message")?.asString
                            } catch (parseException: Exception) {
                                // If we can't parse JSON, use null as the message
                                null
                            }
                            Resource.Error(VeldetraException.NetworkException.AuthenticationError(errorMessage))
                        }

                        // Handle 408 Request Timeout
                        408 -> Resource.Error(
                            VeldetraException.NetworkException.TimeOut
                        )

                        // Handle other 4xx client errors
                        in 400..499 -> {
                            Log.e("safeApiCall", "HTTP Client Error: $statusCode - $errorBody")
                            // A body that cannot be parsed as T is reported as a parse error
                            try {
                                // The parsed value is discarded, because only whether Gson throws
                                // decides between Unknown and ParseError; a truncated body such as
                                // {"a": gives ParseError.
                                Gson().fromJson(errorBody, T::class.java)
                                Resource.Error(VeldetraException.NetworkException.Unknown)
                            } catch (parseException: Exception) {
                                Resource.Error(VeldetraException.NetworkException.ParseError)
                            }
                        }

                        // Handle 5xx server errors
                        in 500..599 -> Resource.Error(
                            VeldetraException.NetworkException.ServerError
                        )

                        // Catch-all for other HTTP errors
                        else -> Resource.Error(
                            VeldetraException.NetworkException.Unknown
                        )
                    }
                }

                is SocketTimeoutException -> Resource.Error(
                    VeldetraException.NetworkException.TimeOut
                )

                is IOException -> Resource.Error(
                    VeldetraException.NetworkException.TimeOut
                )

                else -> Resource.Error(
                    VeldetraException.NetworkException.Unknown
                )
            }
        }
    }

    /**
     * Runs the call and maps its answer; the mapping shares the try, so a failure there is an
     * error too. tag is the log tag.
     */
    suspend operator fun <T, R> invoke(
        apiCall: suspend () -> T,
        toDomain: (T) -> R,
        tag: String
    ): Resource<R> = run(tag, apiCall, toDomain, ::clientError)

    /**
     * This and the five entry points below differ only in name and mapper; all log under the tag
     * safeApiCall and send other 4xx bodies to clientError.
     */
    suspend operator fun <T> invoke(apiCall: suspend () -> T): Resource<T> =
        run("safeApiCall", apiCall, { it }, ::clientError)

    suspend fun <T> safeCall(block: suspend () -> T): Resource<T> =
        run("safeApiCall", block, { it }, ::clientError)

    suspend fun <T> safeApiCall(block: suspend () -> T): Resource<T> =
        run("safeApiCall", block, { it }, ::clientError)

    suspend fun <T> execute(block: suspend () -> T): Resource<T> =
        run("safeApiCall", block, { it }, ::clientError)

    suspend fun <T, R> executeApiCall(apiCall: suspend () -> T, mapper: (T) -> R): Resource<R> =
        run("safeApiCall", apiCall, mapper, ::clientError)

    suspend fun <T, R> apiCall(apiCall: suspend () -> T, mapper: (T) -> R): Resource<R> =
        run("safeApiCall", apiCall, mapper, ::clientError)

    /**
     * As the others, but a 4xx other than 403 and 408 is turned into a result by
     * clientErrorDeserializer, which gets the error body.
     */
    suspend fun <T, R> call(
        apiCall: suspend () -> T,
        mapper: (T) -> R,
        clientErrorDeserializer: (String) -> Resource<R>
    ): Resource<R> = run("safeApiCall", apiCall, mapper, clientErrorDeserializer)

    /**
     * Same outcome as performApiCall: a 4xx body that reads as JSON gives Unknown, one that does
     * not gives ParseError.
     */
    private fun clientError(errorBody: String): Resource<Nothing> =
        try {
            // Parsing to JsonElement checks JSON syntax only, not shape. Resource<Nothing> fits
            // Resource<R> because Resource is covariant, which lets ::clientError serve for any R.
            Gson().fromJson(errorBody, JsonElement::class.java)
            Resource.Error(VeldetraException.NetworkException.Unknown)
        } catch (parseException: Exception) {
            Resource.Error(VeldetraException.NetworkException.ParseError)
        }

    /**
     * Shared body of the calls above; maps failures exactly as performApiCall does.
     */
    private suspend fun <T, R> run(
        tag: String,
        apiCall: suspend () -> T,
        mapper: (T) -> R,
        clientErrorDeserializer: (String) -> Resource<R>
    ): Resource<R> {
        // Checked before apiCall is invoked, so an offline device never issues the request.
        if (!networkConnectivityChecker.isInternetAvailable()) {
            Log.e(tag, "API call failed due to no internet connection.")
            return Resource.Error(VeldetraException.NetworkException.NetworkConnection)
        }

        return try {
            // The mapper runs inside the try, so an exception it throws, say from a missing field,
            // is logged and mapped like a failed call, usually to Unknown.
            Resource.Success(mapper(apiCall()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(tag, "API call failed with exception: ${e.message}", e)
            when (e) {
                is HttpException -> {
                    val statusCode = e.code()
                    // Read into a string once, so the same text serves the 403 message, the log
                    // line and the 4xx handler.
                    val errorBody = e.response()?.errorBody()?.string() ?: ""
                    when (statusCode) {
                        403 -> {
                            val errorMessage = try {
                                Gson().fromJson(errorBody, JsonObject::class.java)?.get("message")?.asString
                            } catch (parseException: Exception) {
                                null
                            }
                            Resource.Error(VeldetraException.NetworkException.AuthenticationError(errorMessage))
                        }

                        408 -> Resource.Error(VeldetraException.NetworkException.TimeOut)

                        in 400..499 -> {
                            Log.e(tag, "HTTP Client Error: $statusCode - $errorBody")
                            // The handler runs inside the catch block, outside the try, so an
                            // exception it throws propagates to the caller; clientError avoids
                            // that by catching its own parse failure.
                            clientErrorDeserializer(errorBody)
                        }

                        in 500..599 -> Resource.Error(VeldetraException.NetworkException.ServerError)

                        else -> Resource.Error(VeldetraException.NetworkException.Unknown)
                    }
                }

                is SocketTimeoutException -> Resource.Error(VeldetraException.NetworkException.TimeOut)

                is IOException -> Resource.Error(VeldetraException.NetworkException.TimeOut)

                else -> Resource.Error(VeldetraException.NetworkException.Unknown)
            }
        }
    }
}
