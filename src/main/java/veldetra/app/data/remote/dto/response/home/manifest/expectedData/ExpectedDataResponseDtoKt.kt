/*
 * Maps the answer to ExpectedConsListModel. A null objects becomes an empty cons list, so the
 * model always gets a list.
 */
package veldetra.app.data.remote.dto.response.home.manifest.expectedData

import veldetra.app.domain.model.home.manifest.ExpectedConsListModel

fun ExpectedDataResponseDto.toDomainModel(): ExpectedConsListModel {
    return ExpectedConsListModel(
        result = result,
        message = message,
        cons = objects ?: emptyList()
    )
}
