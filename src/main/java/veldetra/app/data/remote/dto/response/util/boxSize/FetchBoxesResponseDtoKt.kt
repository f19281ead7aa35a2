/*
 * Builds BoxListModel from mapped boxes in an ArrayList; a null objects field gives an empty list.
 */
package veldetra.app.data.remote.dto.response.util.boxSize

import veldetra.app.domain.model.util.boxes.BoxListModel

fun FetchBoxesResponseDto.toDomainModel(): BoxListModel =
    BoxListModel(
        (boxesDtoList ?: listOf()).map {
            it.toDomainModel()
        }.toCollection(ArrayList())
    )
