/*
 * Copies a message's title, body and date text unchanged into MessageModel.
 */
package veldetra.app.data.remote.dto.response.profile.fetchMessages

import veldetra.app.domain.model.profile.messages.MessageModel

fun MessageDto.toDomainModel(): MessageModel {
    return MessageModel(title = title, body = body, date = date)
}
