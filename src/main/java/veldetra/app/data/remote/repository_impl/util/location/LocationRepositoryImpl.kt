/*
 * Sends the device position for the logged-in user to two remote endpoints that share one request
 * shape and one error mapping. Each call reads the stored user number, joins lat and lng into one
 * string with the app version code, checks connectivity and calls the API. Responses map to
 * AddGeoResultModel, and any failure other than cancellation is logged and returned as a typed
 * NetworkException error.
 */
package veldetra.app.data.remote.repository_impl.util.location

import android.util.Log
import veldetra.app.data.remote.api.util.UtilApis
import veldetra.app.data.remote.dto.request.util.location.AddGeoRequestBody
import veldetra.app.data.remote.dto.response.util.location.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.util.location.AddGeoResultModel
import veldetra.app.domain.repository.login.LocalUserMainInfoRepository
import veldetra.app.domain.repository.util.IBuildConfigProvider
import veldetra.app.domain.repository.util.location.LocationRepository
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import java.net.SocketTimeoutException
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

@Singleton
class LocationRepositoryImpl @Inject constructor(
  private val utilApis: UtilApis,
  private val localUserMainInfoRepository: LocalUserMainInfoRepository,
  private val buildConfigProvider: IBuildConfigProvider,
  private val safeApiCall: SafeApiCall
) : LocationRepository {

  /**
   * Posts one position fix to the addGeo endpoint; lat, lng, accuracy and speed are passed through
   * as strings with no numeric checks.
   */
  override suspend fun addGeo(
    accuracy: String,
    lat: String,
    lng: String,
    speed: String
  ): Resource<AddGeoResultModel> {

    // Read before the connectivity check and outside any try, so an exception from
    // fetchUserMainInfo reaches the caller instead of becoming a Resource.Error.
    val userNo = localUserMainInfoRepository.fetchUserMainInfo().userNo

    // latLng joins the two strings with a comma and no space: lat "12.5" and lng "77.1" give
    // "12.5,77.1".
    val body = AddGeoRequestBody(
      accuracy = accuracy,
      latLng = "$lat,$lng",
      speed = speed,
      userNo = userNo,
      versionCode = buildConfigProvider.versionCode

    )
    // An offline device is reported as NetworkConnection before any request, rather than later as
    // an IOException mapped to TimeOut.
    if (!safeApiCall.networkConnectivityChecker.isInternetAvailable()) {
      Log.e("safeApiCall", "API call failed due to no internet connection.")
      return Resource.Error(VeldetraException.NetworkException.NetworkConnection)
    }

    return try {
      val response = utilApis.addGeo(body)
      val domainModel = response.toDomainModel()
      Resource.Success(domainModel)
    } catch (e: CancellationException) {
      // Rethrown so that coroutine cancellation propagates; the Exception catch below would
      // otherwise turn it into an Error result.
      throw e
    } catch (e: Exception) {
      Log.e("safeApiCall", "API call failed with exception: ${e.message}", e)
      // SocketTimeoutException is matched before its superclass IOException, and both give
      // TimeOut, so any other I/O failure is also reported as a timeout.
      when (e) {
        is HttpException -> {
          val code = e.code()
          // The error body is read once into a string; a missing response or body gives an empty
          // string.
          val errorBodyStr = e.response()?.errorBody()?.string().orEmpty()
          when (code) {
            // A 403 becomes AuthenticationError carrying the top-level "message" field when that
            // field is a JSON primitive; an unparseable body or any other shape gives a null
            // message.
            403 -> {
              val json = try {
                Gson().fromJson(errorBodyStr, JsonObject::class.java)
              } catch (_: Exception) { null }
              val msg = json?.get("message")?.takeIf { it.isJsonPrimitive }?.asString
              Resource.Error(VeldetraException.NetworkException.AuthenticationError(msg))
            }
            408 -> Resource.Error(VeldetraException.NetworkException.TimeOut)
            in 400..499 -> {
              // Branches are tried in order, so only client errors other than 403 and 408 reach
              // here, such as 401 or 404. Parsing the body as AddGeoResultModel only chooses
              // between Unknown, when parsing succeeds, and ParseError, when it throws.
              Log.e("safeApiCall", "HTTP Client Error: $code - $errorBodyStr")
              try {
                Gson().fromJson(errorBodyStr, AddGeoResultModel::class.java)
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

  /**
   * Builds the same request as addGeo but posts it to the submitAro endpoint; note that the
   * parameters arrive in the order lat, lng, accuracy, speed.
   */
  override suspend fun submitAro(
    lat: String,
    lng: String,
    accuracy: String,
    speed: String
  ): Resource<AddGeoResultModel> {

    // 1. Fetch userNo using a try-catch block
    val userNo = try {
      // Unlike in addGeo, a failure to read the stored user returns Unknown here instead of
      // throwing to the caller.
      localUserMainInfoRepository.fetchUserMainInfo().userNo
    } catch (e: Exception) {
      Log.e("LocationRepo", "Could not fetch userNo for submitAro: ${e.message}", e)
      // Return an error immediately if userNo is not available
      return Resource.Error(VeldetraException.NetworkException.Unknown)
    }

    val body = AddGeoRequestBody(
      accuracy = accuracy,
      latLng = "$lat,$lng",
      speed = speed,
      userNo = userNo,
      versionCode = buildConfigProvider.versionCode
    )

    // As in addGeo, the offline check comes after the body is built, so the user lookup still runs
    // when there is no connection.
    if (!safeApiCall.networkConnectivityChecker.isInternetAvailable()) {
      Log.e("safeApiCall", "API call failed due to no internet connection.")
      return Resource.Error(VeldetraException.NetworkException.NetworkConnection)
    }

    // 2. Perform the network call and map failures to errors
    return try {
      val response = utilApis.submitAro(body)
      val domainModel = response.toDomainModel()
      Resource.Success(domainModel)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      Log.e("safeApiCall", "API call failed with exception: ${e.message}", e)
      when (e) {
        is HttpException -> {
          val code = e.code()
          val errorBodyStr = e.response()?.errorBody()?.string().orEmpty()
          // Status codes map exactly as in addGeo: 403 gives AuthenticationError with a message,
          // 408 and 5xx give their own errors, other 4xx depend on the parse outcome, and the rest
          // give Unknown.
          when (code) {
            403 -> {
              val json = try {
                Gson().fromJson(errorBodyStr, JsonObject::class.java)
              } catch (_: Exception) { null }
              val msg = json?.get("message")?.takeIf { it.isJsonPrimitive }?.asString
              Resource.Error(VeldetraException.NetworkException.AuthenticationError(msg))
            }
            408 -> Resource.Error(VeldetraException.NetworkException.TimeOut)
            in 400..499 -> {
              Log.e("safeApiCall", "HTTP Client Error: $code - $errorBodyStr")
              try {
                Gson().fromJson(errorBodyStr, AddGeoResultModel::class.java)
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
