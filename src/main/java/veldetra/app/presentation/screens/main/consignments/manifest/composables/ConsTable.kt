/*
 * Draws the manifest's consignment table: a header row with one tab per SelectedTab entry, then
 * either shimmer placeholders while loading or a lazy list of rows for the selected tab, with an
 * optional message drawn over the list. All content is read from consTableState and
 * barcodeMessageState inside manifestVm.viewState. The only thing sent back to the view model is a
 * header-select event when a tab is tapped. Header counts and list rows come from the same three
 * lists, so the number beside a tab equals the rows that tab renders.
 */
package veldetra.app.presentation.screens.main.consignments.manifest.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraShimmer
import veldetra.app.presentation.components.VeldetraLottie
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm.SelectedTab
import veldetra.app.presentation.screens.main.consignments.manifest.composables.conRow.PreviewAddConMessage
import veldetra.app.presentation.screens.main.consignments.manifest.composables.conRow.ApprovedConsRow
import veldetra.app.presentation.screens.main.consignments.manifest.composables.conRow.ExpectedConsRow
import veldetra.app.presentation.screens.main.consignments.manifest.composables.conRow.FailedConsRow

/**
 * Declared on ColumnScope so that weight(1f) below can make the table take the height left over by
 * its siblings in the parent Column.
 */
@Composable
fun ColumnScope.ConsTable(manifestVm: ManifestVm) {
    val state = manifestVm.viewState
    val selectedTab = state.value.consTableState.selectedTab
    // Background and border draw the rounded shape themselves. The clip comes after them and cuts
    // the children to the rounded corners, including the square header backgrounds.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .background(
                MyColors.signatureBackGround, RoundedCornerShape(8.dp)
            )
            .border(
                0.5.dp, MyColors.consignmentHeaderTextColor, RoundedCornerShape(8.dp)
            )
            .clip(RoundedCornerShape(8.dp))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Headers appear in enum declaration order, and each takes weight 1, so with three
            // entries each gets a third of the width.
            SelectedTab.entries.forEach {
                TableHeader(
                    vm = manifestVm,
                    tab = it
                )
            }
        }
        // While loading, placeholder bars replace the list and no rows are composed; TableHeader
        // switches its counts to a loader on the same flag.
        if (state.value.consTableState.isLoading) {
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    // Each pass adds a 30dp bar and a 16dp spacer, so the placeholder column is 16
                    // × 46 = 736dp tall before padding.
                    repeat(16) {
                        Box(
                            modifier = Modifier
                                .width(300.dp)
                                .height(30.dp)
                                .background(VeldetraShimmer(), shape = RoundedCornerShape(12.dp))
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        } else {
            // A Box is used so the message below can be stacked over the list instead of being
            // placed after it.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                LazyColumn(
                    modifier = Modifier.padding(top = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(0.dp)
                ) {
                    // The when covers every SelectedTab entry with no else branch, so a new entry
                    // needs a branch here and in the count in TableHeader.
                    when (selectedTab) {
                        SelectedTab.ALL_CONS -> {
                            val list = state.value.consTableState.expectedCons
                            // Rows are given no keys, so the list identifies them by position
                            // within the selected list.
                            items(list) {
                                ExpectedConsRow(it)
                            }
                        }
                        SelectedTab.SUBMITTED_CONS -> {
                            val list = state.value.consTableState.approvedCons
                            items(list) {
                                ApprovedConsRow(it)
                            }
                        }
                        SelectedTab.FAILED_CONS -> {
                            val list = state.value.consTableState.failedCons
                            items(list) {
                                FailedConsRow(it)
                            }
                        }
                    }
                }
                // Being composed after the LazyColumn, the message is drawn on top of the rows.
                // The 80dp bottom padding enlarges the centred box downward, which lifts its
                // content about 40dp above centre.
                if (state.value.barcodeMessageState.showMessage) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(bottom = 80.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        PreviewAddConMessage(
                            manifestVm
                        )
                    }
                }
            }

        }
    }
}


/**
 * Draws one equal-width tab cell with its label and a row count, and reports taps to the view
 * model.
 */
@Composable
private fun RowScope.TableHeader(vm: ManifestVm, tab: SelectedTab) {
    val state = vm.viewState
    Box(modifier = Modifier
        .weight(1F)
        .background(
            if (tab == state.value.consTableState.selectedTab) MyColors.signatureBackGround else MaterialTheme.colorScheme.primary,
        )
        .clickable {
            // The tap only sends an event; the highlight moves only once the view model updates
            // selectedTab in viewState.
            vm.setEvent(
                ManifestContract.Event.ConsTableEvents.OnConsHeaderSelect(tab)
            )
        }
        .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        val textColor =
            if (tab == state.value.consTableState.selectedTab) MyColors.DarkerMainColor else Color.Black

        Row(verticalAlignment = Alignment.CenterVertically) {
            //calculate number of each tab
            val count = when (tab) {
                SelectedTab.ALL_CONS -> state.value.consTableState.expectedCons.size
                SelectedTab.SUBMITTED_CONS -> state.value.consTableState.approvedCons.size
                SelectedTab.FAILED_CONS -> state.value.consTableState.failedCons.size
            }
            VeldetraText(
                text = stringResource(id = tab.stringResId),
                style = boldTextStyle.copy(
                    color = textColor,
                    fontSize = 14.sp
                )
            )
            Spacer(modifier = Modifier.width(4.dp))
            // While loading, the animated loader takes the count's place, so no stale count is
            // shown.
            if (state.value.consTableState.isLoading) {
                VeldetraLottie(
                    rawJson = R.raw.three_dots_loader,
                    Modifier
                        .size(25.dp)
                )
            } else {
                // For example, two failed consignments show the label followed by "(2)".
                VeldetraText(
                    text = "($count)",
                    style = boldTextStyle.copy(
                        color = textColor, fontSize = 14.sp
                    )
                )
            }

        }
    }
}
