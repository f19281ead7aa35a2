package veldetra.app.domain.model.home.consignments.consignmentsList

/**
 * One consignment of a sheet. sortingNumber is the driver's saved position and is not part of the
 * server data, so it stays out of the constructor and is set in place. Serializable, so that a
 * screen can hand it to the next one through the saved state.
 */
data class ConModel(
    val color: String = "",
    val cod: String = "",
    val cityFrom: String = "",
    val cityTo: String = "",
    val cityFromNo: String = "",
    val note: String = "",
    val cityToNo: String = "",
    val consignmentNo: String = "",
    val content: String = "",
    val deliveryMan: String = "",
    val eta: String = "",
    val pickupRange: String = "",
    val deliveryRange: String = "",
    val extraFrom: Int = 0,
    val extraTo: Int = 0,
    val fuelCharge: String = "",
    val insurance: String = "",
    val invoiceNo: String = "",
    val negative: Boolean = false,
    val packing: String = "",
    val payable: String = "",
    val pickupDate: String = "",
    val pickupDateG: String = "",
    val pickupMan: String = "",
    val customerSender: Customer = Customer(),
    val reference: String = "",
    val customerReceiver: Customer = Customer(),
    val serviceType: String = "",
    val serviceCharge: String = "",
    val status: String = "",
    val termsOfPayment: Int = 0,
    val total: String = "",
    val transport: String = "",
    val vat: String = "",
    val value: String = "",
    val weight: String = "",
    val isPickup: Boolean = false,
    val item: String = "",
    val itemDetailModels: List<ItemDetail> = emptyList(),
    val replace: String = "",
    val returnStatus: String = "",
    val state: Int = 0,
    val timeDiffId: Int = 0,
    val timeWindowId: Int = 0,
    val needVendorUpdate: Boolean? = null
) : java.io.Serializable {
    var sortingNumber: Int = 0

    val sender: Customer get() = customerSender
    val receiver: Customer get() = customerReceiver
    val itemDetail: List<ItemDetail> get() = itemDetailModels
}
