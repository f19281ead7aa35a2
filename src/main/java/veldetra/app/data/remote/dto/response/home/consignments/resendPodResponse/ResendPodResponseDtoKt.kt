/*
 * Copies result and message unchanged into ResendPodModel; together they are the whole answer.
 */
package veldetra.app.data.remote.dto.response.home.consignments.resendPodResponse

import veldetra.app.domain.model.home.consignments.resendPod.ResendPodModel

fun ResendPodResponseDto.toDomainModel(): ResendPodModel {
    return ResendPodModel(result = result, message = message)
}
