/*
 * Describes the body of the quote request: every shipment figure is nested under an "order" key,
 * and the JSON keys come from the SerializedName names.
 */
package veldetra.app.data.remote.dto.request.home.consignments.getQuote

import com.google.gson.annotations.SerializedName

/**
 * Holds only the order, so the JSON is {"order": {...}} rather than a flat object of fields.
 */
data class GetQuoteRequestDto(
    @SerializedName("order")
    val order: OrderRequestDto
)

/**
 * All figures, dimensions, costs and codes are text, so the caller formats numbers before building
 * this. No field is nullable, so every value must be supplied.
 */
data class OrderRequestDto(
    @SerializedName("cityTo")
    val cityTo: String,
    @SerializedName("cityFrom")
    val cityFrom: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("cod")
    val cod: String,
    @SerializedName("serviceType")
    val serviceType: String,
    @SerializedName("width")
    val width: String,
    @SerializedName("length")
    val length: String,
    @SerializedName("height")
    val height: String,
    @SerializedName("weight")
    val weight: String,
    @SerializedName("consignorCode")
    val consignorCode: String,
    @SerializedName("consigneeCode")
    val consigneeCode: String,
    @SerializedName("packingCost")
    val packingCost: String,
    @SerializedName("extraCostTo")
    val extraCostTo: String,
    @SerializedName("extraCostFrom")
    val extraCostFrom: String,
    @SerializedName("items")
    val items: String
)
