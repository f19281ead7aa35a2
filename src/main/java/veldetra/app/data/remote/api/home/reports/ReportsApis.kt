/*
 * A single Retrofit endpoint that posts the report filter body to reports; a non-2xx reply throws
 * HttpException.
 */
package veldetra.app.data.remote.api.home.reports

import veldetra.app.data.remote.dto.request.home.reports.FetchReportRequestBody
import veldetra.app.data.remote.dto.response.home.reports.ReportsResponseDto
import retrofit2.http.Body
import retrofit2.http.POST

interface ReportsApis {

    @POST("reports")
    suspend fun fetchReports(@Body requestBody: FetchReportRequestBody): ReportsResponseDto
}
