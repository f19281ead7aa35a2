/*
 * Fetches a user's reports for a date range: it looks up the current user's number, packs it with
 * the range into a request body, and sends that through safeApiCall, which maps the response to a
 * ReportsListModel. If the user number can't be obtained, the call ends early with an error
 * Resource and no request is sent.
 */
package veldetra.app.data.remote.repository_impl.home.reports

import android.util.Log

import veldetra.app.data.remote.api.home.reports.ReportsApis
import veldetra.app.data.remote.dto.request.home.reports.FetchReportRequestBody
import veldetra.app.data.remote.dto.response.home.reports.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.reports.ReportsListModel
import veldetra.app.domain.repository.home.reports.FetchReportRepository
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FetchReportsRepositoryImpl @Inject constructor(
    private val fetchReportsApis: ReportsApis,
    private val fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
    private val safeApiCall: SafeApiCall
) : FetchReportRepository {

    override suspend fun fetchReports(dateTo: Long, dateFrom: Long): Resource<ReportsListModel> {
        // Any exception from the user lookup is logged and turned into a NetworkException.Unknown
        // error, returning before a request body is built.
        val userNo = try {
            fetchUserMainInfoUseCase().userNo
        } catch (e: Exception) {
            Log.e("FetchReportsRepo", "Could not fetch userNo for reports: ${e.message}", e)
            return Resource.Error(VeldetraException.NetworkException.Unknown)
        }

        // The parameters arrive as dateTo then dateFrom, while the body takes dateFrom before
        // dateTo.
        val requestBody = FetchReportRequestBody(userNo, dateFrom, dateTo)

        return safeApiCall {
            fetchReportsApis.fetchReports(requestBody).toDomainModel()
        }
    }
}
