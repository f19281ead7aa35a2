/*
 * Sends a consignment status update. It reads the device location and the current user's name,
 * builds an OrderStatus request body, and posts it through SafeApiCall with the optional signature
 * and attachment strings. The reply is mapped to UpdateStatusResponseModel. Location is fetched
 * before the user name. If reading the user name fails, the method returns a TechnicalError
 * Resource and sends no request.
 */
package veldetra.app.data.remote.repository_impl.home.consignments

import android.util.Log
import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis
import veldetra.app.data.remote.dto.request.home.consignments.updateStatus.Geo
import veldetra.app.data.remote.dto.request.home.consignments.updateStatus.OrderStatus
import veldetra.app.data.remote.dto.request.home.consignments.updateStatus.UpdateStatusRequestBody
import veldetra.app.data.remote.dto.response.home.consignments.updateStatus.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentDetail.UpdateStatusResponseModel
import veldetra.app.domain.repository.home.consignments.UpdateStatusRepository
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.util.FetchLocationUseCase
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UpdateStatusRepositoryImpl
@Inject
constructor(
    private val consignmentsApis: ConsignmentsApis,
    private val fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
    private val fetchLocationUseCase: FetchLocationUseCase,
    private val safeApiCall: SafeApiCall
) : UpdateStatusRepository {

    override suspend fun updateStatus(
        consignmentNo: String,
        status: String,
        otp: String?,
        signatureBase64: String?,
        attachmentsBase64: String?,
        customerName: String
    ): Resource<UpdateStatusResponseModel> {

        // Latitude and longitude are turned into strings for the Geo body. An exception from
        // fetchLocation is not caught here, so it reaches the caller.
        val fetchedUserLatAndLong = fetchLocationUseCase.fetchLocation()
         val inputLat = Geo(lat = fetchedUserLatAndLong.lat.toString(),
             long = fetchedUserLatAndLong.long.toString())

        // Any exception from the user-info use case is logged and turned into Resource.Error, so
        // no status update is posted without a user name.
        val userName = try{
         fetchUserMainInfoUseCase().userName
        } catch (e: Exception) {
            Log.e("UpdateStatusRepo", "Could not fetch userNo for status update: ${e.message}", e)
            return Resource.Error(VeldetraException.GlobalException.TechnicalError)
        }

        Log.d("UpdateStatusRepo", "Attachments Base64: $attachmentsBase64")

        // Falls back to the OTP when no customer name was entered
        val receiverFrom = customerName.ifEmpty { otp }

        // receiverFrom is null when customerName is empty and otp is also null.
        val orderStatus = OrderStatus(
            consignmentNo = consignmentNo,
            sendStatus = status,
            user = userName,
            geo = inputLat,
            receiverFrom = receiverFrom
        )
        val requestBody = UpdateStatusRequestBody(orderStatus = orderStatus)

        // The signature and attachment strings are passed to the API beside the body rather than
        // inside OrderStatus, and either one may be null.
        return safeApiCall.executeApiCall(
            apiCall = {
                consignmentsApis.updateStatus(requestBody, signatureBase64, attachmentsBase64)
            },
            mapper = { dto ->
                dto.toDomainModel()
            }
        )
    }
}
