/*
 * Maps the reports answer to ReportsListModel, copying the five figures into a ReportsModel.
 */
package veldetra.app.data.remote.dto.response.home.reports

import veldetra.app.domain.model.home.reports.ReportsListModel
import veldetra.app.domain.model.home.reports.ReportsModel

fun ReportsResponseDto.toDomainModel(): ReportsListModel {
    // A null objects is replaced by a default ReportsDto, so every figure then reads "0" and
    // mapping goes on.
    val reportsDto = objects ?: ReportsDto()
    return ReportsListModel(
        result = result,
        message = message,
        reports = ReportsModel(
            total = reportsDto.total,
            cancelled = reportsDto.cancelled,
            returned = reportsDto.returned,
            delay = reportsDto.delay,
            onTime = reportsDto.onTime
        )
    )
}
