/*
 * Turns one consignment record parsed from the network into the domain ConModel the app works
 * with, copying each field across by name. Only note, pickupRange, deliveryRange and reference get
 * a null-to-empty-string default here. The sender, receiver and item-detail entries go through the
 * customer and item-detail mappers, so the resulting ConModel holds domain types for them rather
 * than DTOs.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel

/**
 * Shares its name with ConObjectsDto.toConObjectsModel, and Kotlin picks between the two by
 * receiver type. The list-level mapper calls this one once for each element of cons.
 */
fun ConDto.toConObjectsModel(): ConModel {
    // All other fields pass through unchanged, so a nullable field here must also be nullable on
    // ConModel. The itemDetail list keeps its order, and an empty list maps to an empty list.
    return ConModel(
        color = color,
        cod = cod,
        cityFrom = cityFrom,
        cityTo = cityTo,
        cityFromNo = cityFromNo,
        note = note ?: "",
        cityToNo = cityToNo,
        consignmentNo = consignmentNo,
        content = content,
        deliveryMan = deliveryMan,
        eta = eta,
        pickupRange = pickupRange ?: "",
        deliveryRange = deliveryRange ?: "",
        extraFrom = extraFrom,
        extraTo = extraTo,
        fuelCharge = fuelCharge,
        insurance = insurance,
        invoiceNo = invoiceNo,
        negative = negative,
        packing = packing,
        payable = payable,
        pickupDate = pickupDate,
        pickupDateG = pickupDateG,
        pickupMan = pickupMan,
        customerSender = sender.toCustomerModel(),
        reference = reference ?: "",
        customerReceiver = receiver.toCustomerModel(),
        serviceType = serviceType,
        serviceCharge = serviceCharge,
        status = status,
        termsOfPayment = termsOfPayment,
        total = total,
        transport = transport,
        vat = vat,
        value = value,
        weight = weight,
        isPickup = isPickup,
        item = item,
        itemDetailModels = itemDetail.map { it.toItemDetailModel() },
        replace = replace,
        returnStatus = returnStatus,
        state = state,
        timeDiffId = timeDiffId,
        timeWindowId = timeWindowId,
        needVendorUpdate = needVendorUpdate,
    )
}
