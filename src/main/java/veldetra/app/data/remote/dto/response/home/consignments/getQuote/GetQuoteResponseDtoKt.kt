/*
 * Rebuilds the quote answer as GetQuoteResponseModel. New QuoteOrderModel and QuotePriceModel
 * objects are nested around the single copied value, order.price.totalCost. No other part of order
 * is read.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getQuote

import veldetra.app.domain.model.home.consignments.getQuoteModel.response.GetQuoteResponseModel
import veldetra.app.domain.model.home.consignments.getQuoteModel.response.QuoteOrderModel
import veldetra.app.domain.model.home.consignments.getQuoteModel.response.QuotePriceModel

fun GetQuoteResponseDto.toDomainModel(): GetQuoteResponseModel {
    return GetQuoteResponseModel(
        result = result,
        message = message,
        order = QuoteOrderModel(price = QuotePriceModel(totalCost = order.price.totalCost))
    )
}
