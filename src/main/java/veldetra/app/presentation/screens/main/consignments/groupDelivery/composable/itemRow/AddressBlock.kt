/*
 * Renders the address part of one consignment row on the group delivery screen and turns taps on
 * its icons into view-model events. AddressBlock picks the sender or receiver side of a ConModel
 * by CustomerType. For SENDER it shows a shop title and the sender's full name. For any other type
 * it shows a destination title, the receiver's address, and location and phone icons. The two
 * top-level lambdas resolve the same side again on a tap and pass its geo or mobile value to
 * GroupDeliveryVm.setEvent, so the response to the tap is left to the view model.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery.composable.itemRow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_information.isPhoneNumberValidForCall
import veldetra.app.presentation.screens.main.consignments.consList.composable.AddressRowIcon
import veldetra.app.presentation.screens.main.consignments.consList.composable.CustomerType
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryContract
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm

/**
 * Builds an OnLocationIconClick event from the geo of the chosen side. Any CustomerType other than
 * SENDER falls through to the receiver.
 */
val onConsignmentItemLocationIconClick: (CustomerType, ConModel, GroupDeliveryVm) -> Unit = { customerType, consignment, consignmentsListVm ->
    val geo = if (customerType == CustomerType.SENDER) consignment.sender.geo else consignment.receiver.geo
    consignmentsListVm.setEvent(GroupDeliveryContract.Event.OnLocationIconClick(geo))
}

/**
 * Uses the same side selection as the location handler but emits OnPhoneIconClick with that side's
 * mobile. The lambda does no check on the number itself; the validity check sits in the enabled
 * flag that AddressBlock passes alongside it.
 */
val onConsignmentItemPhoneIconClick: (CustomerType, ConModel, GroupDeliveryVm) -> Unit =
    { customerType, consignment, consignmentsListVm ->
        val phone = if (customerType == CustomerType.SENDER) consignment.sender.mobile else consignment.receiver.mobile
        consignmentsListVm.setEvent(GroupDeliveryContract.Event.OnPhoneIconClick(phone))
    }


/**
 * Shows one side of a consignment: a title and a text row, plus tap targets only on the receiver
 * side. Clicks are forwarded through the top-level lambdas rather than handled here.
 */
@Composable
fun AddressBlock(
    customerType: CustomerType,
    consignment: ConModel,
    groupDeliveryVm: GroupDeliveryVm
) {
    val sender = consignment.sender
    val receiver = consignment.receiver

    // Resolved once for the phone icon's enabled check. That icon exists only in the non-SENDER
    // branch, so the value actually used is always the receiver's mobile.
    val mobile = if (customerType == CustomerType.SENDER) sender.mobile else receiver.mobile

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (customerType == CustomerType.SENDER) {
            val name = sender.fullName
            // TextStyle.merge lets every property that contentTextStyle sets override the medium
            // base style.
            val textStyle: TextStyle = mediumTextStyle.merge(contentTextStyle)

            VeldetraText(
                text = stringResource(id = R.string.shopTitle),
                style = boldTextStyle.merge(titleTextStyle),
                textAlign = TextAlign.Start
            )

            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 4dp indent before the name; this branch has no icons.
                Spacer(modifier = Modifier.width(4.dp))
                // Weight 1f gives the name the full row width left after the spacer.
                VeldetraText(
                    modifier = Modifier.weight(1f),
                    text = name,
                    style = textStyle,
                    textAlign = TextAlign.Start
                )
            }
        } else {
            val destAddress = receiver.address
            val destAddressTextStyle: TextStyle = mediumTextStyle.merge(contentTextStyle)

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VeldetraText(
                    text = stringResource(id = R.string.destination),
                    style = boldTextStyle.merge(titleTextStyle),
                    textAlign = TextAlign.Start
                )


                // Address, location icon, a 16dp gap and phone icon sit on one line. The phone
                // icon is enabled only when isPhoneNumberValidForCall accepts the resolved mobile.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weighted children are measured after unweighted ones. The address therefore
                    // gets only the width left after both icons and the gap, which keeps the icons
                    // at the row's end even for a long address.
                    VeldetraText(
                        modifier = Modifier.weight(1f),
                        text = destAddress,
                        style = destAddressTextStyle,
                        textAlign = TextAlign.Start
                    )

                    // Location
                    AddressRowIcon(
                        onClick = {
                            onConsignmentItemLocationIconClick(customerType, consignment, groupDeliveryVm)
                        },
                        imageVector = Icons.Default.LocationOn,
                    )

                    Spacer(modifier = Modifier.width(16.dp))

                    // Phone
                    AddressRowIcon(
                        onClick = {
                            onConsignmentItemPhoneIconClick(customerType, consignment, groupDeliveryVm)
                        },
                        imageVector = Icons.Default.Phone,
                        enabled = isPhoneNumberValidForCall(mobile)
                    )
                }
            }
        }
    }
}
