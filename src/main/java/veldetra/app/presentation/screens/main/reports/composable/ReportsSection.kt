/*
 * Draws a fixed-height report card from the reports screen state. While `reportScreenLoading` is
 * true, only a shimmer over the card background is shown. Otherwise the card shows a header panel
 * with the total and a caption, an illustration, and a bottom row with one tile per
 * `ReportConType`. Every value is read from the passed `State`, so the card recomposes when that
 * state changes. `ReportConsignmentTypeBox` builds each tile from the enum entry's icon, color and
 * label, plus the quantity string it is given.
 */
package veldetra.app.presentation.screens.main.reports.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraShimmer
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.main.reports.ReportsContract

@Composable
fun ReportsSection(uiState: State<ReportsContract.State>) {

    // This one flag decides both whether the shimmer is drawn and whether any child content is
    // composed, so the two never disagree within a composition.
    val initLoadingState = uiState.value.reportScreenLoading

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .height(218.dp)
            .background(
                MyColors.reportsSectionBackgroundColor,
                RoundedCornerShape(5.dp)
            )
            .composed {
                // The shimmer modifier comes after the base color and rounded background in the
                // chain, so while loading it is painted over them. When not loading, the empty
                // `Modifier` adds nothing.
                if (initLoadingState) Modifier.background(VeldetraShimmer())
                else Modifier
            },
        contentAlignment = Alignment.TopStart
    ) {
        // While loading, the outer `Box` has no children, so the card shows only its background
        // and the shimmer.
        if (!initLoadingState) {
            // The header panel starts 24dp below the top of the 218dp card and is 80dp tall. The
            // 9dp side padding insets it from the card edges.
            Box(
                modifier = Modifier
                    .padding(
                        start = 9.dp,
                        end = 9.dp,
                        top = 24.dp
                    )
                    .fillMaxWidth()
                    .height(80.dp)
                    .background(
                        MyColors.reportsSectionForegroundColor,
                        RoundedCornerShape(CornerSize(4.dp))
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The total badge is anchored to the panel's top-right corner and pushed 127dp
                // left by the end padding. The second padding comes after the white background, so
                // it pads the text inside the pill rather than moving the pill.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(
                            end = 127.dp,
                            top = 8.dp
                        )
                        .background(
                            Color.White,
                            RoundedCornerShape(12.dp)
                        )
                        .padding(
                            start = 6.dp,
                            end = 6.dp
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The total is displayed exactly as it arrives in the state, with no
                    // formatting here.
                    VeldetraText(
                        modifier = Modifier,
                        text = uiState.value.reports.total,
                        style = boldTextStyle.copy(
                            color = MyColors.reportsSectionTextColor,
                            fontSize = 20.sp
                        )
                    )
                }

                // The caption pill is anchored bottom-right with a 55dp end offset. Its inner
                // spacing comes from the text's own padding, not from this box.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(
                            end = 55.dp,
                            bottom = 10.dp
                        )
                        .background(
                            Color.White,
                            RoundedCornerShape(12.dp)
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    VeldetraText(
                        modifier = Modifier
                            .padding(
                                start = 8.dp,
                                end = 8.dp,
                                top = 2.dp,
                                bottom = 2.dp
                            ),
                        text = stringResource(id = R.string.yourConsignmentQuantity),
                        style = boldTextStyle.copy(
                            fontSize = 12.sp
                        )
                    )
                }
            }

            // A `Box` draws its children in order, so this illustration, declared after the header
            // panel, is painted on top of it. With a 5dp top padding and a 110dp height, it
            // reaches down over the panel, which starts at 24dp.
            VeldetraIcon(
                iconId = R.drawable.online_shopping,
                modifier = Modifier
                    .padding(
                        start = 72.dp,
                        top = 5.dp
                    )
                    .size(
                        width = 150.dp,
                        height = 110.dp,
                    )
            )

            // The row is aligned to the bottom of the card. `SpaceAround` gives equal gaps between
            // tiles and half-width gaps at both ends.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {

                // Tiles appear in the enum's declaration order, so reordering `ReportConType`
                // entries reorders the tiles.
                for (reportConType in ReportConType.values()) {
                    ReportConsignmentTypeBox(
                        reportConType = reportConType,
                        quantity = when (reportConType) {
                            // This `when` is exhaustive over `ReportConType` with no else branch.
                            // Adding a new entry will not compile until a matching quantity branch
                            // is added here.
                            ReportConType.CANCELLED -> uiState.value.reports.cancelled
                            ReportConType.RETURNED -> uiState.value.reports.returned
                            ReportConType.DELAYED -> uiState.value.reports.delay
                            ReportConType.ON_TIME -> uiState.value.reports.onTime
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws one tile: a 66dp white square with the type icon at the top-left and the quantity at the
 * bottom-right, then the type's label in white beneath it.
 */
@Composable
private fun ReportConsignmentTypeBox(
    reportConType: ReportConType,
    quantity: String
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(66.dp)
                .background(
                    Color.White,
                    RoundedCornerShape(CornerSize(4.dp))
                ),
            contentAlignment = Alignment.TopStart
        ) {

            VeldetraIcon(
                iconId = reportConType.iconResourceId,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(
                        start = 10.dp,
                        top = 8.dp
                    )
            )

            // The quantity text takes its color from the enum entry, so each consignment type is
            // distinguished by color as well as by icon.
            VeldetraText(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(
                        end = 13.dp,
                        bottom = 5.dp
                    ),
                text = quantity,
                style = boldTextStyle.copy(
                    color = reportConType.textColor,
                    fontSize = 18.sp
                )
            )
        }

        Spacer(modifier = Modifier.height(4.dp))

        VeldetraText(
            modifier = Modifier,
            text = stringResource(id = reportConType.textResourceId),
            style = boldTextStyle.copy(color = Color.White, fontSize = 12.sp)
        )

        // The row is aligned to the card's bottom edge, so this trailing spacer lifts the labels
        // 4dp off that edge.
        Spacer(modifier = Modifier.height(4.dp))
    }
}
