/*
 * Retrofit endpoints for manifests: fetchExpectedData, checkCn, and saveManifest as a multipart
 * call. A non-2xx reply throws HttpException rather than returning a response DTO.
 */
package veldetra.app.data.remote.api.home.manifest

import veldetra.app.data.remote.dto.request.home.manifest.CheckCnRequestDto
import veldetra.app.data.remote.dto.request.home.manifest.FetchExpectedDataRequest
import veldetra.app.data.remote.dto.request.home.manifest.saveManifest.SaveManifestRequestDto
import veldetra.app.data.remote.dto.response.home.manifest.checkCn.CheckCnResponseDto
import veldetra.app.data.remote.dto.response.home.manifest.expectedData.ExpectedDataResponseDto
import veldetra.app.data.remote.dto.response.home.manifest.saveManifest.SaveManifestResponseDto
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ManifestApis {

    /**
     * Posts FetchExpectedDataRequest and returns ExpectedDataResponseDto.
     */
    @POST("manifest/expected")
    suspend fun fetchExpectedData(@Body request: FetchExpectedDataRequest): ExpectedDataResponseDto

    /**
     * Checks one consignment number by posting CheckCnRequestDto and returns CheckCnResponseDto.
     */
    @POST("manifest/check-cn")
    suspend fun checkCn(@Body request: CheckCnRequestDto): CheckCnResponseDto

    /**
     * The signature and the attachments are parts of their own; a null one is left out.
     */
    @Multipart
    @POST("manifest/save")
    suspend fun saveManifest(
        @Part("request") request: SaveManifestRequestDto,
        @Part("signature") signatureBase64: String?,
        @Part("attachments") attachmentsBase64: String?
    ): SaveManifestResponseDto
}
