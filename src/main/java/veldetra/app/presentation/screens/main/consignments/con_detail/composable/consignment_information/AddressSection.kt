/*
 * Shows the address block of the consignment detail screen for either the sender or the receiver.
 * Every displayed value is chosen by comparing customerType with CustomerType.SENDER, and any
 * other value reads the receiver. AddressContentSection stacks the address row, the name row with
 * its call icon, and the optional phone and national-code rows. Icon clicks do not act here: the
 * two private lambdas take the geo or mobile value of the same party and pass it to
 * ConsignmentDetailVm.setEvent, so the view model decides what follows. DetailRow is a separate
 * generic title-dashes-content row driven by resource ids.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_information

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm
import veldetra.app.presentation.screens.main.consignments.consList.composable.AddressRowIcon
import veldetra.app.presentation.screens.main.consignments.consList.composable.CustomerType

/**
 * Takes the geo of the chosen party and wraps it in an OnLocationIconClick event. Any customerType
 * other than SENDER falls to the receiver.
 */
private val onConsignmentDetailLocationIconClick: (
    customerType: CustomerType,
    consignment: ConModel,
    consignmentDetailVm: ConsignmentDetailVm
) -> Unit = { customerType, consignment, consignmentDetailVm ->
    val geoLocation = if (customerType == CustomerType.SENDER) consignment.sender.geo
    else consignment.receiver.geo
    consignmentDetailVm.setEvent(ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnLocationIconClick(geoLocation))
}
/**
 * Branches the same way as the location handler but forwards the mobile field, not phone, as
 * OnPhoneIconClick. It does no check of its own; whether the click is possible is decided by the
 * enabled flag in TerminalAddress.
 */
private val onConsignmentDetailPhoneIconClick: (
    customerType: CustomerType,
    consignment: ConModel,
    consignmentDetailVm: ConsignmentDetailVm
) -> Unit = { customerType, consignment, consignmentDetailVm ->
    val mobile =
        if (customerType == CustomerType.SENDER) consignment.sender.mobile else consignment.receiver.mobile
    consignmentDetailVm.setEvent(ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnPhoneIconClick(mobile))
}

@Composable
fun AddressContentSection(
    customerType: CustomerType,
    consignment: ConModel,
    consignmentDetailVm: ConsignmentDetailVm,
) {
    // The 17.dp horizontal padding applies once to all four rows, so the rows themselves add only
    // vertical or start padding.
    Column(
        modifier = Modifier.padding(horizontal = 17.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Rows appear top to bottom in this call order. Only the address and name rows receive the
        // view model, since the phone and national-code rows have nothing to click.
        AddressRow(customerType, consignment, consignmentDetailVm)
        // This 8.dp gap follows only the address row. TerminalAddress adds no top padding, while
        // PhoneRow and NationalCodeRow carry their own 8.dp top padding.
        Spacer(modifier = Modifier.height(8.dp))
        TerminalAddress(customerType, consignment, consignmentDetailVm)
        PhoneRow(customerType, consignment)
        NationalCodeRow(customerType, consignment)
    }
}

@Composable
fun AddressRow(
    customerType: CustomerType,
    consignment: ConModel,
    consignmentDetailVm: ConsignmentDetailVm,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 3.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        val address = if (customerType == CustomerType.SENDER) consignment.sender.address
        else consignment.receiver.address

        // weight(1f) gives the text only the width left after the icon, so a long address cannot
        // push the location icon off the end of the row.
        VeldetraText(
            text = address,
            modifier = Modifier
                .padding(start = 2.dp)
                .weight(1f),
            style = titleTextStyle.copy(color = Color.Black),
            textAlign = TextAlign.Start
        )
        // Passes the same customerType used for the text, so the location sent always belongs to
        // the party whose address is shown.
        AddressRowIcon(
            onClick = {
                onConsignmentDetailLocationIconClick(
                    customerType,
                    consignment,
                    consignmentDetailVm
                )
            },
            imageVector = Icons.Default.LocationOn
        )
    }
}


@Composable
fun TerminalAddress(
    customerType: CustomerType,
    consignment: ConModel,
    consignmentDetailVm: ConsignmentDetailVm,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The label resource also depends on the party: shopTitle for the sender,
        // receiverNameTitle for the receiver.
        val name = if (customerType == CustomerType.SENDER) R.string.shopTitle
        else R.string.receiverNameTitle
        // Despite its name, address holds fullName here; it is the name printed after the label.
        val address = if (customerType == CustomerType.SENDER) consignment.sender.fullName
        else consignment.receiver.fullName
        // mobile is read here only to set the icon's enabled flag. The click lambda reads the same
        // field again when it builds the event.
        val mobile =
            if (customerType == CustomerType.SENDER) consignment.sender.mobile else consignment.receiver.mobile

        VeldetraText(
            text = stringResource(name),
            style = titleTextStyle.copy(textAlign = TextAlign.Start),
            textAlign = TextAlign.Start
        )
        VeldetraText(
            text = address,
            modifier = Modifier
                .padding(start = 2.dp)
                .weight(1f),
            style = titleTextStyle.copy(color = Color.Black),
            textAlign = TextAlign.Start
        )
        // The enabled flag is isPhoneNumberValidForCall applied to the same mobile value that the
        // click would send.
        AddressRowIcon(
            onClick = {
                onConsignmentDetailPhoneIconClick(
                    customerType,
                    consignment,
                    consignmentDetailVm
                )
            },
            imageVector = Icons.Default.Phone,
            enabled = isPhoneNumberValidForCall(mobile),
        )
    }
}


@Composable
fun PhoneRow(customerType: CustomerType, consignment: ConModel) {
    // phone is a different field from the mobile that the call icon uses; this row only displays
    // it.
    val phone =
        if (customerType == CustomerType.SENDER) consignment.sender.phone else consignment.receiver.phone
    // A blank phone, empty or whitespace only, drops the whole row, including its 8.dp top
    // padding.
    if (phone.isNotBlank()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Appends " :" to the resource text, so a label "Tel" is shown as "Tel :".
            VeldetraText(
                text = stringResource(R.string.telephone) + " :",
                style = titleTextStyle.copy(textAlign = TextAlign.Start),
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.width(8.dp))
            VeldetraText(
                modifier = Modifier
                    .padding(start = 2.dp)
                    .weight(1f),
                text = phone,
                style = titleTextStyle.copy(color = Color.Black),
                textAlign = TextAlign.Start
            )
        }
    }
}

@Composable
fun NationalCodeRow(customerType: CustomerType, consignment: ConModel) {
    val nationalCode =
        if (customerType == CustomerType.SENDER) consignment.sender.nationalCode else consignment.receiver.nationalCode
    // Unlike PhoneRow, which has one shared telephone label, each party has its own label resource
    // here. It is resolved even when the row ends up hidden.
    val nationalCodeLabel = stringResource(
        if (customerType == CustomerType.SENDER) R.string.senderNationalCode else R.string.receiverNationalCode
    )
    // A blank national code hides the row in the same way a blank phone hides PhoneRow.
    if (nationalCode.isNotBlank()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            VeldetraText(
                text = "$nationalCodeLabel :",
                style = titleTextStyle.copy(textAlign = TextAlign.Start),
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.width(8.dp))
            VeldetraText(
                modifier = Modifier
                    .padding(start = 2.dp)
                    .weight(1f),
                text = nationalCode,
                style = titleTextStyle.copy(color = Color.Black),
                textAlign = TextAlign.Start
            )
        }
    }
}


/**
 * A generic row that shows a title from a string resource id, a dashed filler, an optional icon,
 * and then the content text in contentTextStyle.
 */
@Composable
fun DetailRow(
    titleStrSourceId: Int,
    content: String,
    modifier: Modifier = Modifier.fillMaxWidth(),
    icon: Int? = null,
    onIconClick: () -> Unit = {},
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        VeldetraText(
            text = stringResource(titleStrSourceId),
            style = titleTextStyle
        )
        // The dashed line takes all leftover width, which pushes the icon and content to the row's
        // end; a short title gives a longer dash run.
        DashedLine(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 5.dp)
        )
        // When icon is null, no icon is drawn and onIconClick can never run.
        icon?.let {
            // A 25.dp icon tinted MyColors.addressContent, with a 12.dp gap before the content. A
            // tap calls onIconClick, which defaults to a no-op.
            VeldetraIcon(
                id = icon,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(25.dp)
                    .clickable {
                        onIconClick()
                    },
                tint = MyColors.addressContent
            )
        }
        VeldetraText(
            text = content,
            style = contentTextStyle
        )
    }
}
