/*
 * Domain get-quote request, which wraps one order and has no defaults.
 */
package veldetra.app.domain.model.home.consignments.getQuoteModel.request

data class GetQuoteRequestModel(
    val order: OrderRequestModel
)
