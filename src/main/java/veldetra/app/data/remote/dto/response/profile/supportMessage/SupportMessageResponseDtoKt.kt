/*
 * Copies the support-message reply's result and message unchanged into the domain
 * SupportMessageModel.
 */
package veldetra.app.data.remote.dto.response.profile.supportMessage

import veldetra.app.domain.model.profile.supportMessgae.SupportMessageModel

fun SupportMessageResponseDto.toDomainModel(): SupportMessageModel {
    return SupportMessageModel(result = result, message = message)
}
