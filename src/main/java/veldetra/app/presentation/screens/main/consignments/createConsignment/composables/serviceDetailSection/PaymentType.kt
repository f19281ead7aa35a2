package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.serviceDetailSection

import veldetra.app.presentation.R

/** When the customer pays for the consignment. */
enum class PaymentType(val nameStringResId: Int) {
    BEFORE_DELIVERY(R.string.beforeDelivery),
    AFTER_DELIVERY(R.string.afterDelivery)
}
