/*
 * Turns the domain get-quote request into the DTO sent to the server. It copies all fifteen order
 * fields one-to-one and does no validation or formatting, so values must already be in the form
 * the server expects.
 */
package veldetra.app.data.remote.repository_impl.home.consignments

import veldetra.app.data.remote.dto.request.home.consignments.getQuote.GetQuoteRequestDto
import veldetra.app.data.remote.dto.request.home.consignments.getQuote.OrderRequestDto
import veldetra.app.domain.model.home.consignments.getQuoteModel.request.GetQuoteRequestModel

/**
 * Fields are matched by name. A field added to OrderRequestModel is not sent until it is also
 * copied here.
 */
fun GetQuoteRequestModel.toDtoModel(): GetQuoteRequestDto =
    GetQuoteRequestDto(
        order = OrderRequestDto(
            cityTo = order.cityTo,
            cityFrom = order.cityFrom,
            value = order.value,
            cod = order.cod,
            serviceType = order.serviceType,
            width = order.width,
            length = order.length,
            height = order.height,
            weight = order.weight,
            consignorCode = order.consignorCode,
            consigneeCode = order.consigneeCode,
            packingCost = order.packingCost,
            extraCostTo = order.extraCostTo,
            extraCostFrom = order.extraCostFrom,
            items = order.items
        )
    )
