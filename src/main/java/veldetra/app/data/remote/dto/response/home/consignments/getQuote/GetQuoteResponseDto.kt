/*
 * Describes the quote answer, where the price sits two levels deep as order.price.totalCost, a
 * text.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getQuote

import com.google.gson.annotations.SerializedName

/**
 * Each level defaults to an empty object, so a missing order or price key still yields a totalCost
 * of empty text.
 */
data class GetQuoteResponseDto(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("order")
    val order: QuoteOrderDto = QuoteOrderDto()
)

data class QuoteOrderDto(
    @SerializedName("price")
    val price: QuotePriceDto = QuotePriceDto()
)

data class QuotePriceDto(
    @SerializedName("totalCost")
    val totalCost: String = ""
)
