/*
 * Copies result and message unchanged into DisableEnableResponseModel; the answer holds nothing
 * else.
 */
package veldetra.app.data.remote.dto.response.home.other

import veldetra.app.domain.model.home.other.DisableEnableResponseModel

fun DisableEnableResponseDto.toDomainModel(): DisableEnableResponseModel {
    return DisableEnableResponseModel(result = result, message = message)
}
