/*
 * Retrofit endpoints for the version check, account status, reference lists, location uploads and
 * routing. Eleven GETs take no arguments, and each fetches one reference list. The POSTs each send
 * a JSON body. Every suspend call returns its parsed DTO, or throws HttpException on a non-2xx
 * reply.
 */
package veldetra.app.data.remote.api.util

import veldetra.app.data.remote.dto.request.util.checkVersion.CheckVersionRequestBody
import veldetra.app.data.remote.dto.request.util.fetchRoute.FetchRouteRequestBody
import veldetra.app.data.remote.dto.request.util.location.AddGeoRequestBody
import veldetra.app.data.remote.dto.response.home.other.DisableEnableRequest
import veldetra.app.data.remote.dto.response.home.other.DisableEnableResponseDto
import veldetra.app.data.remote.dto.response.util.agent.FetchAgentsResponseDto
import veldetra.app.data.remote.dto.response.util.boxSize.FetchBoxesResponseDto
import veldetra.app.data.remote.dto.response.util.checkVersion.CheckVersionResponseDto
import veldetra.app.data.remote.dto.response.util.cities.GetCitiesResponseDto
import veldetra.app.data.remote.dto.response.util.content.FetchContentResponseDto
import veldetra.app.data.remote.dto.response.util.customers.GetCustomersResponseDto
import veldetra.app.data.remote.dto.response.util.driver.FetchDriversResponseDto
import veldetra.app.data.remote.dto.response.util.location.AddGeoResponseDto
import veldetra.app.data.remote.dto.response.util.location.fetchRouteResponseDto.FetchRouteResponse
import veldetra.app.data.remote.dto.response.util.services.FetchServicesResponseDto
import veldetra.app.data.remote.dto.response.util.states.GetStatesResponseDto
import veldetra.app.data.remote.dto.response.util.statuses.GetStatusesResponseDto
import veldetra.app.data.remote.dto.response.util.timeDifference.FetchTimeDifferenceListDto
import veldetra.app.data.remote.dto.response.util.timeWindow.FetchTimeWindowResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UtilApis {

    /**
     * Posts CheckVersionRequestBody and returns CheckVersionResponseDto.
     */
    @POST("util/check-version")
    suspend fun checkVersion(@Body requestBody: CheckVersionRequestBody): CheckVersionResponseDto

    /**
     * Posts DisableEnableRequest to account-status.
     */
    @POST("util/account-status")
    suspend fun disableEnableUser(@Body request: DisableEnableRequest): DisableEnableResponseDto

    @GET("util/states")
    suspend fun fetchStates(): GetStatesResponseDto

    @GET("util/cities")
    suspend fun fetchCities(): GetCitiesResponseDto

    @GET("util/customers")
    suspend fun fetchCustomers(): GetCustomersResponseDto

    @GET("util/services")
    suspend fun fetchServices(): FetchServicesResponseDto

    /**
     * Returns the same GetStatusesResponseDto type a general statuses list would use.
     */
    @GET("util/manifest-statuses")
    suspend fun fetchManifestStatuses(): GetStatusesResponseDto

    @GET("util/agents")
    suspend fun fetchAgents(): FetchAgentsResponseDto

    @GET("util/drivers")
    suspend fun fetchDrivers(): FetchDriversResponseDto

    @GET("util/box-sizes")
    suspend fun fetchBoxSizes(): FetchBoxesResponseDto

    @GET("util/contents")
    suspend fun fetchContent(): FetchContentResponseDto

    @GET("util/time-windows")
    suspend fun fetchTimeWindowList(): FetchTimeWindowResponseDto

    @GET("util/time-differences")
    suspend fun fetchDifferenceTimeList(): FetchTimeDifferenceListDto

    /**
     * addGeo and submitAro send the same AddGeoRequestBody and read the same AddGeoResponseDto;
     * only the path differs, so one body builder serves both.
     */
    @POST("util/location")
    suspend fun addGeo(@Body body: AddGeoRequestBody): AddGeoResponseDto

    @POST("util/aro")
    suspend fun submitAro(@Body body: AddGeoRequestBody): AddGeoResponseDto

    /**
     * Posts FetchRouteRequestBody and returns FetchRouteResponse.
     */
    @POST("util/route")
    suspend fun fetchRoute(@Body body: FetchRouteRequestBody): FetchRouteResponse
}
