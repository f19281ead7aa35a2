/*
 * Converts each entry of the services response list to its domain model and wraps the results in
 * an ArrayList inside ServiceListModel.
 */
package veldetra.app.data.remote.dto.response.util.services

import veldetra.app.domain.model.util.services.ServiceListModel

fun FetchServicesResponseDto.toDomainModel(): ServiceListModel {
    return ServiceListModel(
        ArrayList(serviceList.list.map { it.toDomainModel() }),
    )
}
