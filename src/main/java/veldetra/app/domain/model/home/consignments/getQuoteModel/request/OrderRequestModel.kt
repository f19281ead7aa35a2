/*
 * Quote order input. Every field is a non-null string, and nothing has a default, so each field
 * must be supplied.
 */
package veldetra.app.domain.model.home.consignments.getQuoteModel.request

/**
 * Dimensions, weight, value and cod are all strings; the mapper passes them on unparsed.
 */
data class OrderRequestModel(
    val cityTo: String,
    val cityFrom: String,
    val value: String,
    val cod: String,
    val serviceType: String,
    val width: String,
    val length: String,
    val height: String,
    val weight: String,
    val consignorCode: String,
    val consigneeCode: String,
    val packingCost: String,
    val extraCostTo: String,
    val extraCostFrom: String,
    val items: String
)
