/*
 * Retrofit endpoints for consignments: sheets, single lookups, pickup announcements, status lists,
 * quotes, pickup requests, resendPod, consignee search and status updates. Each call is a suspend
 * function that returns the parsed body; on a non-2xx reply Retrofit throws HttpException instead,
 * so callers must catch it. getConsignments, fetchCn, updateFromVendor and pickupNotification all
 * return ConsignmentsListResponseDto, so one mapping serves all four. pickupRequest and
 * updateStatus are the multipart calls: each sends its JSON body plus optional signature and
 * attachments parts.
 */
package veldetra.app.data.remote.api.home.consignments

import veldetra.app.data.remote.dto.request.home.consignments.FetchCnRequestBody
import veldetra.app.data.remote.dto.request.home.consignments.consignee.SearchConsigneeRequest
import veldetra.app.data.remote.dto.request.home.consignments.fetchStatusList.FetchStatusListRequestBody
import veldetra.app.data.remote.dto.request.home.consignments.getQuote.GetQuoteRequestDto
import veldetra.app.data.remote.dto.request.home.consignments.pickupRequest.PickupRequestJsonDto
import veldetra.app.data.remote.dto.request.home.consignments.resendPod.ResendPodRequest
import veldetra.app.data.remote.dto.request.home.consignments.updateStatus.UpdateStatusRequestBody
import veldetra.app.data.remote.dto.response.home.consignments.fetchStatusList.FetchStatusListResponseDto
import veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList.ConsignmentsListResponseDto
import veldetra.app.data.remote.dto.response.home.consignments.getQuote.GetQuoteResponseDto
import veldetra.app.data.remote.dto.response.home.consignments.pickupRequest.PickupResponseDto
import veldetra.app.data.remote.dto.response.home.consignments.resendPodResponse.ResendPodResponseDto
import veldetra.app.data.remote.dto.response.home.consignments.searchConsignee.SearchConsigneeResponseDto
import veldetra.app.data.remote.dto.response.home.consignments.updateStatus.UpdateStatusResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ConsignmentsApis {

    /**
     * urlPart is ConsignmentType.type. The body is declared as Any because Gson writes a value
     * declared as an interface (AnyTypeConsignments) as "{}"; as Any it writes the real fields.
     */
    @POST("consignments/{urlPart}")
    suspend fun getConsignments(
        @Path("urlPart") urlPart: String,
        @Body consignments: Any
    ): ConsignmentsListResponseDto

    /**
     * Looks up consignments by consNo and returns the list DTO, so even one match arrives as a
     * list.
     */
    @POST("consignments/find")
    suspend fun fetchCn(@Body fetchCnRequestBody: FetchCnRequestBody): ConsignmentsListResponseDto

    /**
     * Takes the same body and returns the same response type as fetchCn, posted to
     * update-from-vendor.
     */
    @POST("consignments/update-from-vendor")
    suspend fun updateFromVendor(@Body fetchCnRequestBody: FetchCnRequestBody): ConsignmentsListResponseDto

    /**
     * A GET that takes no arguments and returns the same list DTO as the sheet calls.
     */
    @GET("consignments/pickup-announcements")
    suspend fun pickupNotification(): ConsignmentsListResponseDto

    /**
     * Each call returns one page, chosen by the body's page field.
     */
    @POST("consignments/status-list")
    suspend fun fetchStatusList(@Body requestBody: FetchStatusListRequestBody): FetchStatusListResponseDto

    /**
     * Posts GetQuoteRequestDto and returns the parsed quote; nothing is stored locally here.
     */
    @POST("consignments/quote")
    suspend fun getQuote(@Body requestBody: GetQuoteRequestDto): GetQuoteResponseDto

    /**
     * The signature and the attachments (a JSON array of Base64 images) are parts of their own;
     * a null one is left out.
     */
    @Multipart
    @POST("consignments/pickup-request")
    suspend fun pickupRequest(
        @Part("request") request: PickupRequestJsonDto,
        @Part("signature") signatureJson: String?,
        @Part("attachments") attachmentsJson: String?
    ): PickupResponseDto

    /**
     * Posts ResendPodRequest as JSON and returns ResendPodResponseDto.
     */
    @POST("consignments/resend-pod")
    suspend fun resendPod(@Body request: ResendPodRequest): ResendPodResponseDto

    /**
     * Posts SearchConsigneeRequest; its dir field picks which side is searched.
     */
    @POST("consignments/search-consignee")
    suspend fun searchConsignee(@Body request: SearchConsigneeRequest): SearchConsigneeResponseDto

    /**
     * Works like pickupRequest: the status body goes in the orderStatus part, and the signature
     * and attachments parts are left out when null.
     */
    @Multipart
    @POST("consignments/update-status")
    suspend fun updateStatus(
        @Part("orderStatus") requestBody: UpdateStatusRequestBody,
        @Part("signature") signatureBase64: String?,
        @Part("attachments") attachmentsBase64: String?
    ): UpdateStatusResponseDto
}
