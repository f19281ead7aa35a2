/*
 * Maps one item detail to the domain ItemDetail, copying its scalar fields as they are and
 * converting each reason, in order, with toReasonModel.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import veldetra.app.domain.model.home.consignments.consignmentsList.ItemDetail

fun ItemDetailDto.toItemDetailModel(): ItemDetail {
    return ItemDetail(
        name = name,
        oId = oId,
        pId = pId,
        qty = qty,
        reason = reason.map { it.toReasonModel() }
    )
}
