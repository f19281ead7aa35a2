package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.util

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_information.isPhoneNumberValidForCall

/**
 * Whether the number the card's phone button calls can be dialled: the sender's on a pickup, the
 * receiver's otherwise, as OnOrderMobileClick chooses.
 */
fun isNumberValid(item: ConModel): Boolean =
    isPhoneNumberValidForCall(if (item.isPickup) item.sender.mobile else item.receiver.mobile)
