package veldetra.app.domain.repository.home.reports

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.reports.ReportsListModel

/**
 * The end of the range comes first; call it with named arguments.
 */
interface FetchReportRepository {
    suspend fun fetchReports(dateTo: Long, dateFrom: Long): Resource<ReportsListModel>
}
