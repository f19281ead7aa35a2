/*
 * Builds and sends the request that loads a consignment list for the current user. getConsList
 * first reads the user name from FetchUserMainInfoUseCase. It then wraps that name in a
 * pickup-sheet or run-sheet request body depending on the consignment type, and sends it to a path
 * segment taken from the same type. The network call and the mapping to ConsignmentsListModel run
 * inside SafeApiCall, and its result is returned as is.
 */
package veldetra.app.data.remote.repository_impl.home.consignments

import android.util.Log

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis
import veldetra.app.data.remote.dto.request.home.consignments.AnyTypeConsignments
import veldetra.app.data.remote.dto.request.home.consignments.GetPickupSheetConsignmentsRequestBody
import veldetra.app.data.remote.dto.request.home.consignments.GetRunsheetConsignmentsRequestBody
import veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList.toConsignmentModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConsignmentsListModel
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.domain.repository.home.consignments.GetConsignmentsListRepository
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConsignmentsRepositoryImpl @Inject constructor(
    private val consignmentsApis: ConsignmentsApis,
    private val fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
    private val safeApiCall: SafeApiCall
) : GetConsignmentsListRepository {
     override suspend fun getConsList(
        consignmentType: ConsignmentType
    ): Resource<ConsignmentsListModel> {

         // Any exception while reading the user, not only a network one, ends the call early with
         // NetworkException.Unknown, so no request is sent without a user name.
         val userName = try {
             fetchUserMainInfoUseCase.invoke().userName
         } catch (_: Exception) {
             return Resource.Error(VeldetraException.NetworkException.Unknown)
         }

        // Only PICKUP_SHEET gets a pickup-man body; every other ConsignmentType falls through to
        // the delivery-man run-sheet body, so a new enum value would be sent as a run sheet.
        val consignments: AnyTypeConsignments = if (consignmentType == ConsignmentType.PICKUP_SHEET
        )
        GetPickupSheetConsignmentsRequestBody(GetPickupSheetConsignmentsRequestBody.PickupMan(userName))
        else
        GetRunsheetConsignmentsRequestBody(GetRunsheetConsignmentsRequestBody.DeliveryMan(userName))

        val urlPart = consignmentType.type

        return safeApiCall(
            apiCall = {
                val result = consignmentsApis.getConsignments(
                    urlPart = urlPart,
                    consignments = consignments
                )
                val data = result.toConsignmentModel()
                Log.d("response" , data.objects.cons.toString() )
                data
            },
            toDomain = { data -> data },
            tag = "safeApiCall"
        )
    }
}
