/*
 * Sends a pickup request to the remote consignments API. The domain PickupModel is turned into a
 * JSON request DTO by private extension mappers, while the signature and attachment Base64 strings
 * go to the API as separate arguments. The call runs inside SafeApiCall.safeCall, and its response
 * is mapped to a PickupResponseModel wrapped in a Resource. No state is kept between calls.
 */
package veldetra.app.data.remote.repository_impl.home.consignments

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis
import veldetra.app.data.remote.dto.request.home.consignments.pickupRequest.AwbRequestDtoModel
import veldetra.app.data.remote.dto.request.home.consignments.pickupRequest.CnRequestModelDto
import veldetra.app.data.remote.dto.request.home.consignments.pickupRequest.CustomerRequestDto
import veldetra.app.data.remote.dto.request.home.consignments.pickupRequest.GeoDto
import veldetra.app.data.remote.dto.request.home.consignments.pickupRequest.PickupRequestJsonDto
import veldetra.app.data.remote.dto.response.home.consignments.pickupRequest.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.pickupModel.Awb
import veldetra.app.domain.model.home.consignments.pickupModel.CnModel
import veldetra.app.domain.model.home.consignments.pickupModel.CustomerModel
import veldetra.app.domain.model.home.consignments.pickupModel.Geo
import veldetra.app.domain.model.home.consignments.pickupModel.PickupModel
import veldetra.app.domain.model.home.consignments.pickupModel.PickupResponseModel
import veldetra.app.domain.repository.home.consignments.IpickupRequestRepository

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository implementation for handling remote pickup requests.
 */
@Singleton
class PickupRequestRepositoryImpl @Inject constructor(
    private val api: ConsignmentsApis,
    private val safeApiCall: SafeApiCall,
) : IpickupRequestRepository {
    override suspend fun pickupRequest(pickupModel: PickupModel): Resource<PickupResponseModel> {
        // 1) DTO برای JSON
        val jsonDto = pickupModel.toJsonDto()
        // The signature and attachments are not part of jsonDto, so the same PickupModel feeds
        // three separate request parts.
        val signatures = pickupModel.signatureBase64String
        val attachments = pickupModel.attachmentsBase64
        // 3) ارسال
        return safeApiCall.safeCall {
            // The response mapping to the domain model runs inside the safeCall lambda, so it is
            // wrapped the same way as the network call itself.
            api.pickupRequest(
                request = jsonDto,
                signatureJson = signatures,
                attachmentsJson = attachments
            ).toDomainModel()
        }
    }

    /**
     * The DTO constructor takes arguments by position, so their order must match its parameter
     * order; pickupMan is passed as is.
     */
    private fun PickupModel.toJsonDto() =
        PickupRequestJsonDto(cn.toJsonDto(), sender.toJsonDto(), receiver.toJsonDto(), pickupMan, awb.toJsonModel())

    /**
     * A null geo stays null in the DTO instead of becoming a GeoDto.
     */
    private fun CustomerModel.toJsonDto() =
        CustomerRequestDto(userNo, fullName, nationalCode, companyName, telephone,
            email, mobile, address, cityNo, postCode, geo?.toJsonModel())

    /**
     * Many of these arguments may share a type, so reordering them would not fail to compile but
     * would send wrong values.
     */
    private fun CnModel.toJsonDto() =
        CnRequestModelDto(boxId, width, length, height, weight, assignedPieces, content, referenceId,
            note, value, invValue, packing, extraService, extraTo, extraFrom, service, paymentTerm)

    private fun Geo.toJsonModel() = GeoDto(lat, lng)
    private fun Awb.toJsonModel() = AwbRequestDtoModel(packageModel)

}
