/*
 * Maps a consignee search answer, and each consignee in it, to the domain models.
 */
package veldetra.app.data.remote.dto.response.home.consignments.searchConsignee

import veldetra.app.domain.model.home.consignments.consignee.ConsigneeModel
import veldetra.app.domain.model.home.consignments.consignee.SearchConsigneeResponse

/**
 * A null objects becomes an empty consignees list, so the model always holds a list. For example,
 * objects null gives consignees [].
 */
fun SearchConsigneeResponseDto.toDomainModel(): SearchConsigneeResponse {
    return SearchConsigneeResponse(
        result = result,
        message = message,
        consignees = (objects ?: emptyList()).map { it.toDomainModel() }
    )
}

/**
 * Only address gets a fallback, turning null into empty text. The other nullable fields stay null
 * in the model.
 */
fun ConsigneeDto.toDomainModel(): ConsigneeModel {
    return ConsigneeModel(
        code = code,
        company = company,
        region = region,
        city = city,
        address = address ?: "",
        contact = contact,
        telephone = telephone,
        email = email,
        postcode = postcode,
        mobile = mobile
    )
}
