package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import com.google.gson.annotations.SerializedName

/**
 * One consignment. Every field has a default, so a field missing from the answer keeps it; note,
 * pickupRange, deliveryRange and reference may also come as null, and the mapper turns them into
 * empty strings.
 */
data class ConDto(
    @SerializedName("color")
    val color: String = "",
    @SerializedName("cod")
    val cod: String = "",
    @SerializedName("cityFrom")
    val cityFrom: String = "",
    @SerializedName("cityTo")
    val cityTo: String = "",
    @SerializedName("cityFromNo")
    val cityFromNo: String = "",
    @SerializedName("note")
    val note: String? = null,
    @SerializedName("cityToNo")
    val cityToNo: String = "",
    @SerializedName("consignmentNo")
    val consignmentNo: String = "",
    @SerializedName("content")
    val content: String = "",
    @SerializedName("deliveryMan")
    val deliveryMan: String = "",
    @SerializedName("eta")
    val eta: String = "",
    @SerializedName("pickupRange")
    val pickupRange: String? = null,
    @SerializedName("deliveryRange")
    val deliveryRange: String? = null,
    @SerializedName("extraFrom")
    val extraFrom: Int = 0,
    @SerializedName("extraTo")
    val extraTo: Int = 0,
    @SerializedName("fuelCharge")
    val fuelCharge: String = "",
    @SerializedName("insurance")
    val insurance: String = "",
    @SerializedName("invoiceNo")
    val invoiceNo: String = "",
    @SerializedName("negative")
    val negative: Boolean = false,
    @SerializedName("packing")
    val packing: String = "",
    @SerializedName("payable")
    val payable: String = "",
    @SerializedName("pickupDate")
    val pickupDate: String = "",
    @SerializedName("pickupDateG")
    val pickupDateG: String = "",
    @SerializedName("pickupMan")
    val pickupMan: String = "",
    @SerializedName("sender")
    val sender: CustomerDto = CustomerDto(null, null, null, null, null, null, GeoDto(), null, null),
    @SerializedName("reference")
    val reference: String? = null,
    @SerializedName("receiver")
    val receiver: CustomerDto = CustomerDto(null, null, null, null, null, null, GeoDto(), null, null),
    @SerializedName("serviceType")
    val serviceType: String = "",
    @SerializedName("serviceCharge")
    val serviceCharge: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("termsOfPayment")
    val termsOfPayment: Int = 0,
    @SerializedName("total")
    val total: String = "",
    @SerializedName("transport")
    val transport: String = "",
    @SerializedName("vat")
    val vat: String = "",
    @SerializedName("value")
    val value: String = "",
    @SerializedName("weight")
    val weight: String = "",
    @SerializedName("isPickup")
    val isPickup: Boolean = false,
    @SerializedName("item")
    val item: String = "",
    @SerializedName("itemDetail")
    val itemDetail: List<ItemDetailDto> = emptyList(),
    @SerializedName("replace")
    val replace: String = "",
    @SerializedName("returnStatus")
    val returnStatus: String = "",
    @SerializedName("state")
    val state: Int = 0,
    @SerializedName("timeDiffId")
    val timeDiffId: Int = 0,
    @SerializedName("timeWindowId")
    val timeWindowId: Int = 0,
    @SerializedName("needVendorUpdate")
    val needVendorUpdate: Boolean? = null
)
