/*
 * Maps a fetch-messages response to MessagesList, converting each item and keeping result and
 * message as received.
 */
package veldetra.app.data.remote.dto.response.profile.fetchMessages

import veldetra.app.domain.model.profile.messages.MessagesList

fun FetchMessagesResponseDto.toDomainModel() =
    MessagesList(
        items = this.items.map {
            it.toDomainModel()
        },
        result = this.result,
        message = this.message
    )
