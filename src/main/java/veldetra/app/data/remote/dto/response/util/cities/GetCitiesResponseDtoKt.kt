/*
 * Maps each city entry of cityList.list to its domain form and wraps the results in a
 * CityListModel.
 */
package veldetra.app.data.remote.dto.response.util.cities

import veldetra.app.domain.model.util.states.CityListModel

fun GetCitiesResponseDto.toDomainModel(): CityListModel {
    return CityListModel(cities = cityList.list.map { it.toDomainModel() } as ArrayList)
}
