/*
 * Copies an add-geo reply's result and message into AddGeoResultModel.
 */
package veldetra.app.data.remote.dto.response.util.location

import veldetra.app.domain.model.util.location.AddGeoResultModel

fun AddGeoResponseDto.toDomainModel(): AddGeoResultModel =
    AddGeoResultModel(result = result, message = message)
