/*
 * Maps a content DTO to ContentModel, keeping only its no and name.
 */
package veldetra.app.data.remote.dto.response.util.content

import veldetra.app.domain.model.util.content.ContentModel

fun ContentDto.toDomainModel(): ContentModel =
    ContentModel(no = no, name = name)
