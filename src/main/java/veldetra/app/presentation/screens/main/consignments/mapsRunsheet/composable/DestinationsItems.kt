/*
 * Provides the fixed 200 by 180 dp cards shown in place of consignment cards on the map runsheet:
 * a retry card for a failed fetch, a shimmering placeholder while loading, and an empty-result
 * card. The retry and empty cards share one private layout of an icon over text. Only the retry
 * card is clickable, and it sends OnRefreshCons to the view model. consignmentKey builds list keys
 * from consignment numbers alone and ignores the index.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraShimmer
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel.MapsRusnheetVM

/** The row key of a card: its consignment number, which the sheet holds once. */
fun consignmentKey(index: Int, item: ConModel): Any = item.consignmentNo

/** The sheet could not be fetched: tapping the card fetches it again. */
@Composable
fun ConsignmentsErrorItem(vm: MapsRusnheetVM) {
    // The clickable modifier goes in first and DestinationMessageCard appends the size after it,
    // so the whole card takes the tap.
    DestinationMessageCard(
        modifier = Modifier.clickable { vm.setEvent(MapsRunshhetContract.Event.OnRefreshCons) },
        iconId = R.drawable.retry_error_ic,
        text = stringResource(R.string.retry)
    )
}

/** A card-sized placeholder while the sheet loads. */
@Composable
fun ConsignmentSkeletonItem() {
    // Uses the same size, shape and elevation as the message cards, so replacing the placeholder
    // does not change the row's layout.
    Card(
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
        modifier = Modifier.size(width = 200.dp, height = 180.dp)
    ) {
        // The Spacer fills the card and carries the shimmer from VeldetraShimmer as its
        // background.
        Spacer(
            modifier = Modifier
                .size(width = 200.dp, height = 180.dp)
                .background(VeldetraShimmer())
        )
    }
}

/** No consignment passes the filters. */
@Composable
fun NoConsignmentsItem() {
    // A plain Modifier is passed, so this card reacts to no tap.
    DestinationMessageCard(
        modifier = Modifier,
        iconId = R.drawable.empty_cons_list_ic,
        text = stringResource(R.string.emptyConsListMessage)
    )
}

/**
 * The shared body of the retry and empty cards. The caller's modifier comes before the size, so
 * any click handling it carries covers the sized card.
 */
@Composable
private fun DestinationMessageCard(modifier: Modifier, iconId: Int, text: String) {
    Card(
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        modifier = modifier.size(width = 200.dp, height = 180.dp)
    ) {
        // An 8 dp padding on each side leaves room for exactly 184 by 164 dp inside the 200 by 180
        // card: 200 - 2·8 = 184 and 180 - 2·8 = 164.
        Column(
            modifier = Modifier
                .padding(8.dp)
                .size(width = 184.dp, height = 164.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is 48 dp and tinted with the theme's primary colour, above an 8 dp gap and
            // the centred text.
            VeldetraIcon(iconId, Modifier.size(48.dp), MaterialTheme.colorScheme.primary)
            Spacer(modifier = Modifier.height(8.dp))
            VeldetraText(
                text = text,
                style = regularTextStyle.copy(fontSize = 12.sp),
                textAlign = TextAlign.Center
            )
        }
    }
}
