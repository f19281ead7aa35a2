/*
 * Maps the drivers reply to a DriverListModel, treating a null driversDtoList as zero drivers.
 */
package veldetra.app.data.remote.dto.response.util.driver

import veldetra.app.domain.model.util.driver.DriverListModel

fun FetchDriversResponseDto.toDomainModel(): DriverListModel {
    return DriverListModel(drivers = ((driversDtoList?.list ?: emptyList()).map { it.toDomainModel() } as ArrayList))
}
