/*
 * Turns a report request over a time range into a cold flow that emits Loading first, then the
 * repository's Resource. If a NetworkException is thrown, it emits Resource.Error instead. Any
 * other exception is not caught and reaches the collector.
 */
package veldetra.app.domain.usecase.home.reports

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.reports.ReportsListModel
import veldetra.app.domain.repository.home.reports.FetchReportRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchReportsUseCase(
    private val fetchReportRepository: FetchReportRepository
) {
    operator fun invoke(timeStart: Long, timeEnd: Long): Flow<Resource<ReportsListModel>> = flow {
        emit(Resource.Loading)
        try {
            // The repository takes the end of the range first, so the dates go by name.
            emit(fetchReportRepository.fetchReports(dateTo = timeEnd, dateFrom = timeStart))
        } catch (e: VeldetraException.NetworkException) {
            // After this Error the flow completes; the request is not retried.
            emit(Resource.Error(e))
        }
    }
}
