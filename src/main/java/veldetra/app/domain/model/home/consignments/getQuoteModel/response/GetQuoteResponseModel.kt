/*
 * A quote reply whose price is nested as order, then price, then totalCost.
 */
package veldetra.app.domain.model.home.consignments.getQuoteModel.response

data class GetQuoteResponseModel(
    val result: Boolean = false,
    val message: String = "",
    val order: QuoteOrderModel = QuoteOrderModel()
)

/**
 * With defaults, a reply without a price still yields an empty totalCost.
 */
data class QuoteOrderModel(
    val price: QuotePriceModel = QuotePriceModel()
)

data class QuotePriceModel(
    val totalCost: String = ""
)
