/*
 * Copies result and message into PickupResponseModel; nothing else of the answer exists to read.
 */
package veldetra.app.data.remote.dto.response.home.consignments.pickupRequest

import veldetra.app.domain.model.home.consignments.pickupModel.PickupResponseModel

fun PickupResponseDto.toDomainModel(): PickupResponseModel {
    return PickupResponseModel(result = result, message = message)
}
