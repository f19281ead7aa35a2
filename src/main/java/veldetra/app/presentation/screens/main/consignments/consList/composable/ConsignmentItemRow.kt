/*
 * Draws one consignment card for the consignment list and sends the user's taps to
 * ConsignmentsListVm. The outer Card holds a header strip and an address block. The header shows
 * the consignment number, a customer name with the reference, an optional range column, a round
 * sorting-number badge and a note icon. The address block shows one party's address and name, with
 * location and phone buttons. The card colours and elevation follow the dragging flag. Which party
 * and which range appear depends on vm.viewState.value.selectedConsignmentType, which is read
 * during composition, so a change of that state shows up on the next recomposition.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_information.isPhoneNumberValidForCall
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.TimeRemainingToEtaData

/**
 * Public entry point for one list item. A tap anywhere on the card sends OnConsignmentSelect with
 * model.consignmentNo. While dragging is true, the container turns greyOutColor and the elevation
 * rises from 2dp to 8dp, so the card being dragged stands out from the others.
 */
@Composable
fun ConsignmentItem(
    consignmentsListVm: ConsignmentsListVm,
    model: ConModel = ConModel(),
    dragging: Boolean
) {
    // رنگ‌ها و افکت‌ها بر اساس وضعیت درگ
    val cardBackgroundColor = if (dragging) {
        MyColors.greyOutColor
    } else {
        Color.White
    }

    // افکت سایه (پس‌زمینه)
    val backgroundElevation = if (dragging) 8.dp else 2.dp

    // --- بخش اصلی Card ---
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Location and phone icons further down have their own clickable modifiers, and
                // those inner modifiers take the tap before it reaches this outer handler.
                consignmentsListVm.setEvent(
                    ConsignmentsListContract.Event.OnConsignmentSelect(
                        model.consignmentNo
                    )
                )
            },
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = cardBackgroundColor),
        elevation = CardDefaults.cardElevation(defaultElevation = backgroundElevation)
    ) {
        CardContent(consignmentsListVm, model, dragging)
    }
}

/**
 * Stacks the header above the address body. The inner column paints its own background over the
 * card's container colour, so while dragging the visible fill is addressIconsBackgroundColor
 * wherever the column draws.
 */
@Composable
private fun CardContent(
    vm: ConsignmentsListVm,
    model: ConModel,
    dragging: Boolean
) {
    // Kept in step with ConsignmentItem's drag colouring: it is the drag colour while dragging is
    // true and white otherwise.
    val columnBackgroundColor = if (dragging) {
        MyColors.addressIconsBackgroundColor
    } else {
        Color.White
    }

    // --- کانتینر داخلی (Column) ---
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(columnBackgroundColor)
            .padding(vertical = 8.dp)
    ) {

        // The header comes first so its badge and note icon, which are offset upward, sit at the
        // top edge of the card.
        ConsignmentItemHeader(vm, model)

        ConsignmentItemBody(vm, model)

    }
}

/**
 * Wraps the address block in a column so more body sections could be stacked under it.
 */
@Composable
private fun ConsignmentItemBody(vm: ConsignmentsListVm, model: ConModel) {

    Column {


        AddressesContent(model, vm)

    }

}

/**
 * Draws a 43dp-high rounded strip in the consignment's tinted colour, with two or three
 * equal-weight columns separated by thin dividers. A 30dp circular sorting-number badge sits over
 * the top-end corner and is lifted 8dp above the strip. A small note icon sits at the top-start
 * corner when the note is long enough. The name column shows the sender for PICKUP_SHEET and the
 * receiver otherwise. The reference can be copied with a long press.
 */
@Composable
@Preview
private fun ConsignmentItemHeader(
    vm: ConsignmentsListVm,
    model: ConModel = ConModel(consignmentNo = "845154413")
) {
    val estimateTimeOfArrivalLabelState =
        remember { mutableStateOf(TimeRemainingToEtaData("00:00:00", Color.Black)) }

    // Both styles are merged onto the shared medium or bold base styles, so their size and colour
    // replace the base values.
    val descriptionStyle = TextStyle(
        fontSize = 11.sp,
        color = MyColors.consignmentHeaderTextColor
    )
    val contentStyle = TextStyle(
        fontSize = 13.sp,
        color = MyColors.consignmentHeaderContentTextColor
    )


    // Header sizes below are in dp. The header background is built as "99" + model.color and
    // parsed as base-16 ARGB, so model.color is expected as six hex digits RRGGBB and gets a fixed
    // 0x99 alpha (153 of 255, about 60%). For example, "FF0000" becomes 0x99FF0000. An empty or
    // non-hex value leaves the header background transparent.
    val borderRadius = 6f
    // Used twice: as the strip's horizontal inset and as the upward offset of the sorting badge.
    val startPadding = 8f
    val consignmentNoPadding = 6f
    val consignmentNoSeparatorPadding = 11f
    val consignmentNoSeparatorWidth = 1f
    // Diameter of the sorting badge. Because the badge is shifted up by startPadding, its top 8dp
    // stick out above the strip.
    val outStandingBoxSize = 30f

    // خود کارت:
    Box(
        contentAlignment = Alignment.Center
    ) {
        // خلاصه اطلاعات
        Row(
            modifier = Modifier
                .padding(horizontal = startPadding.dp)
                .height(43.dp)
                .fillMaxWidth()
                .background(
                    color = "99${model.color}".toLongOrNull(16)?.let { Color(it) } ?: Color.Transparent,
                    shape = RoundedCornerShape(borderRadius.dp)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // شماره سفارش
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Fixed caption above the consignment number.
                VeldetraText(
                    text = stringResource(R.string.consignmentNoTitle),
                    style = mediumTextStyle.merge(descriptionStyle)
                )

                VeldetraText(
                    text = model.consignmentNo,
                    style = boldTextStyle.merge(contentStyle),
                    modifier = Modifier.padding(start = consignmentNoPadding.dp)
                )
            }

            // Vertical separator 1dp wide. With 11dp of padding above and below inside the 43dp
            // row, the visible line is 43 − 22 = 21dp tall.
            Divider(
                modifier = Modifier
                    .padding(vertical = consignmentNoSeparatorPadding.dp)
                    .fillMaxHeight()
                    .width(consignmentNoSeparatorWidth.dp),

                color = MyColors.consignmentHeaderTextColor
            )


            // فرستنده یا گیرنده
            val clipBoard = LocalClipboardManager.current
            // Needed only to show the Toast after a long press.
            val ctx = LocalContext.current
            // pointerInput is keyed on model.reference, so the gesture detector restarts when the
            // reference changes. Without that key, a reused item would copy the previous
            // consignment's reference.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .pointerInput(model.reference) {
                        // Only a long press is handled here. It puts the reference on the
                        // clipboard and echoes it in a short toast so the user sees what was
                        // copied.
                        detectTapGestures(
                            onLongPress = {
                                clipBoard.setText(AnnotatedString(model.reference))
                                Toast.makeText(ctx, model.reference, Toast.LENGTH_SHORT).show()
                            }
                        )

                    },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // PICKUP_SHEET shows the sender's name and every other type shows the receiver's.
                VeldetraText(
                    text = if (vm.viewState.value.selectedConsignmentType == ConsignmentType.PICKUP_SHEET) model.sender.fullName else model.receiver.fullName,
                    style = mediumTextStyle.merge(descriptionStyle),
                    maxLines = 1
                )
                // copy(fontSize = 11.sp) overrides the 13sp coming from contentStyle, so the
                // reference is drawn smaller than the consignment number.
                VeldetraText(
                    text = model.reference,
                    style = boldTextStyle.merge(contentStyle).copy(fontSize = 11.sp)
                )
            }

            // Only RUNSHEET and PICKUP_SHEET get a range title. Every other type yields an empty
            // string, which hides the third column and its divider, so the header then splits into
            // two halves.
            val rangeTitle = when (vm.viewState.value.selectedConsignmentType) {
                ConsignmentType.RUNSHEET -> stringResource(R.string.RunsheetRangeTitle)
                ConsignmentType.PICKUP_SHEET -> stringResource(R.string.PickupRangeTitle)
                else -> ""
            }
            if (rangeTitle.isNotEmpty()) {

                Divider(
                    modifier = Modifier
                        .padding(vertical = consignmentNoSeparatorPadding.dp)
                        .fillMaxHeight()
                        .width(consignmentNoSeparatorWidth.dp),

                    color = MyColors.consignmentHeaderTextColor
                )

                // Uses the same type switch as rangeTitle: RUNSHEET shows deliveryRange and
                // PICKUP_SHEET shows pickupRange.
                val rangeValue = when (vm.viewState.value.selectedConsignmentType) {
                    ConsignmentType.RUNSHEET -> model.deliveryRange
                    ConsignmentType.PICKUP_SHEET -> model.pickupRange
                    else -> ""
                }

                // range
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    horizontalAlignment = Alignment.Start
                ) {
                    VeldetraText(
                        text = rangeTitle,
                        style = mediumTextStyle.merge(descriptionStyle),
                        modifier = Modifier.padding(start = 25.dp)
                    )

                    VeldetraText(
                        text = rangeValue,
                        style = boldTextStyle.merge(contentStyle),
                        modifier = Modifier.padding(start = 24.dp)
                    )
                }
            }

        }

        // position number box:
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(y = -startPadding.dp)
                .size(outStandingBoxSize.dp)
                .background(Color.White, CircleShape)
                .border(
                    width = 2.dp,
                    color = MaterialTheme.colorScheme.primary,
                    shape = CircleShape
                ),
        ) {
            // The badge shows the sortingNumber as plain decimal text at 18sp.
            VeldetraText(
                text = model.sortingNumber.toString(),
                style = boldTextStyle.copy(fontSize = 18.sp)
            )
        }
        // The note icon appears only when the note has at least five characters. For example, a
        // note of "ok" shows no icon, while "fragile" (7 characters) shows it.
        if(model.note.length>=5) {
            // comment  box:
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(x = 3.dp, y = (-5).dp)
                    .size(20.dp)
            ) {
                VeldetraIcon(
                    iconRes = R.drawable.ic_comment_outline,

                    modifier = Modifier
                )
            }
        }
    }
}

/**
 * Chooses which party's address to show. RUNSHEET shows the receiver; every other type,
 * PICKUP_SHEET included, shows the sender. The block is inset 16dp at the sides and 3.5dp at the
 * top.
 */
@Composable
private fun AddressesContent(model: ConModel, vm: ConsignmentsListVm) {
    val startPadding = 16.dp
    val top = 3.5f.dp

    Column(
        modifier = Modifier.padding(start = startPadding, top = top, end = startPadding)
    ) {
        if (vm.viewState.value.selectedConsignmentType == ConsignmentType.RUNSHEET)
            CustomerAddressSection(
                customerType = CustomerType.RECEIVER,
                model = model,
                vm = vm
            )
        else
            CustomerAddressSection(
                customerType = CustomerType.SENDER,
                model = model,
                vm = vm
            )
    }
}

/**
 * Shows a bold "sender :" label followed by the sender's full name. The name takes the rest of the
 * row width through weight(1f) and keeps 5dp clear at the end.
 */
@Composable
private fun SenderCompany(
    model: ConModel
) {
    val descriptionStyle = TextStyle(
        fontSize = 14.sp,
        color = MyColors.addressTitle
    )
    val contentStyle = TextStyle(
        fontSize = 14.sp,
        color = MyColors.addressContent
    )

    Row {
        VeldetraText(
            text = stringResource(R.string.sender) + " : ",
            style = boldTextStyle.merge(descriptionStyle)
        )

        VeldetraText(
            text = model.sender.fullName,
            style = mediumTextStyle.merge(contentStyle),
            modifier = Modifier
                .padding(end = 5.dp)
                .weight(1f),
            textAlign = TextAlign.Start
        )
    }

}

/**
 * Passes its arguments straight to AddressRow without changing them.
 */
@Composable
private fun CustomerAddressSection(
    customerType: CustomerType,
    model: ConModel,
    vm: ConsignmentsListVm
) {

    AddressRow(
        customerType = customerType,
        model = model,
        vm = vm
    )
}

/**
 * Reads the address, name and mobile number from either model.sender or model.receiver, depending
 * on customerType. It shows the address across the full width, then a row with the name on one
 * line, a location button, a 16dp gap and a phone button.
 */
@Composable
private fun AddressRow(
    customerType: CustomerType,
    model: ConModel,
    vm: ConsignmentsListVm
) {
    val contentStyle = TextStyle(
        fontSize = 13.sp,
        color = MyColors.addressContent
    )

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {

        // Each of these three values is assigned exactly once in whichever branch runs, so they
        // can stay val.
        val fullAddressText: String
        val customerNameText: String
        val customerPhoneNumber: String
        if (customerType == CustomerType.SENDER) {
            fullAddressText = model.sender.address
            customerNameText = model.sender.fullName
            customerPhoneNumber = model.sender.mobile
        } else {
            fullAddressText = model.receiver.address
            customerNameText = model.receiver.fullName
            customerPhoneNumber = model.receiver.mobile
        }

        VeldetraText(
            text = fullAddressText,
            style = mediumTextStyle.merge(contentStyle),
            modifier = Modifier.fillMaxWidth(1f),
            textAlign = TextAlign.Start
        )

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            VeldetraText(
                text = customerNameText,
                style = mediumTextStyle.merge(contentStyle),
                modifier = Modifier
                    .padding(end = 5.dp)
                    .weight(1f),
                textAlign = TextAlign.Start,
                maxLines = 1
            )

            // customerType is passed along so the click handler knows which party's location was
            // requested.
            AddressRowIcon(
                onClick = {
                    OnConsignmentItemLocationIconClick(customerType, model, vm)
                },
                imageVector = Icons.Default.LocationOn
            )

            Spacer(modifier = Modifier.width(16.dp))

            // The phone button is enabled only when isPhoneNumberValidForCall accepts the chosen
            // party's mobile number. Otherwise AddressRowIcon dims it and ignores its clicks.
            AddressRowIcon(
                onClick = {
                    OnConsignmentItemPhoneIconClick(customerType, model, vm)


                },
                imageVector = Icons.Default.Phone,
                enabled = isPhoneNumberValidForCall(customerPhoneNumber)
            )

        }
    }
}

/**
 * Draws a 32dp square button with a rounded background and an icon. The click modifier sits on the
 * icon inside the 4dp horizontal and 2dp vertical padding, so the area that responds to taps is
 * 24dp wide and 28dp tall.
 */
@Composable
fun AddressRowIcon(
    onClick: () -> Unit,
    imageVector: ImageVector,
    enabled: Boolean = true
) {
    val iconHeight = 32.dp
    // A disabled button stays visible but drawn at 60% opacity.
    val iconsAlpha = when (enabled) {
        true -> 1f
        false -> 0.6f
    }
    Box(
        modifier = Modifier
            .size(iconHeight)
            .alpha(iconsAlpha)
            .background(
                MyColors.addressIconsBackgroundColor,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(
                horizontal = 4.dp,
                vertical = 2.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        VeldetraIcon(
            icon = imageVector,
            modifier = Modifier
                .fillMaxSize()
                .clickable {
                    // A disabled button still receives the tap, but it returns here before
                    // onClick, so the caller's handler never runs.
                    if (!enabled) return@clickable
                    onClick()
                },
            tint = MyColors.addressIconsColor
        )
    }

}

/**
 * Draws a row with the detail label and a left-pointing arrow, both in the theme's primary colour.
 * A tap sends the same OnConsignmentSelect event as tapping the card. Because padding comes before
 * clickable, the 16dp side margins and 12dp top margin do not respond to taps.
 */
@Composable
private fun ConsignmentDetailButton(
    vm: ConsignmentsListVm,
    model: ConModel
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp)
            .clickable {
                // مشاهده جزئیات بارنامه
                vm.setEvent(ConsignmentsListContract.Event.OnConsignmentSelect(model.consignmentNo))
            }
        ,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            VeldetraText(
                text = stringResource(R.string.consignmentDetail),
                style = mediumTextStyle.copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp
                )
            )
            VeldetraIcon(
                icon = Icons.Filled.KeyboardArrowLeft,
                tint = MaterialTheme.colorScheme.primary,
                modifier = Modifier.size(18.dp)
            )
        }
    }
}
