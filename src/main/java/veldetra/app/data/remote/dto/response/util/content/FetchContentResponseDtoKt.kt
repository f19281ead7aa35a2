/*
 * Builds a ContentListModel by mapping every item of contentDtoList to its domain model, keeping
 * their order.
 */
package veldetra.app.data.remote.dto.response.util.content

import veldetra.app.domain.model.util.content.ContentListModel

fun FetchContentResponseDto.toDomainModel(): ContentListModel {
    return ContentListModel(contents = contentDtoList.map { it.toDomainModel() } as ArrayList)
}
