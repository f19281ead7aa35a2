/*
 * Shows a wallet's transaction history in one of four states, chosen from a nullable
 * TransactionList. If the model is null, nothing is drawn. While it is loading, six shimmering
 * placeholder bars appear; a loaded model with no items shows a centred empty-state message, and
 * otherwise a lazy list appears. TransactionList picks the state and passes each TransactionModel
 * to the private TransactionItem. That item shows the type label and date on one row, and the
 * formatted amount, currency label and description on the next, then ends with a divider.
 */
package veldetra.app.presentation.screens.main.profile.wallet.composable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import veldetra.app.domain.model.profile.wallet.transactions.TransactionList
import veldetra.app.domain.model.profile.wallet.transactions.TransactionModel
import veldetra.app.presentation.components.VeldetraShimmer
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.util.string.formatWithThousandSeparator

@Composable
fun TransactionList(
    transactionsModel: TransactionList?
) {
    // A null model emits nothing at all, so the caller's area stays blank rather than showing the
    // empty message.
    if (transactionsModel != null) {
        // The loading flag is checked before items, so a model that is still loading never shows
        // its items or the empty message.
        if (transactionsModel.loading) {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each of the six placeholders has a 16dp spacer before it, so even the first
                    // bar sits 16dp below the top. The block is 6 × (16 + 55) = 426dp tall.
                    repeat(6) {
                        Spacer(
                            modifier = Modifier
                                .size(16.dp)
                        )
                        // The rounded shape is only the outline the shimmer brush fills.
                        val shape = RoundedCornerShape(6.dp)
                        // This Row has no children; it exists only to paint a 55dp shimmer bar
                        // across the full width.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(55.dp)
                                .background(
                                    brush = VeldetraShimmer(),
                                    shape = shape
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                        }
                    }
                }
            }
        } else {
            if (transactionsModel.items.isEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    VeldetraText(
                        text = stringResource(R.string.emptyTransaction)
                    )
                }
            } else {
                // spacedBy(16.dp) adds gaps only between items, not before the first one or after
                // the last one.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // No key is given, so list rows are identified by their position.
                    items(transactionsModel.items) {
                        TransactionItem(
                            transactionModel = it
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun TransactionItem(
    transactionModel: TransactionModel
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only type 0 shows the withdraw label; every other value, including unexpected ones,
            // shows deposit.
            VeldetraText(
                text = stringResource(if (transactionModel.type == 0) R.string.withdraw else R.string.deposit),
                style = boldTextStyle.copy(
                    color = MaterialTheme.colorScheme.primary
                )
            )
            // The date string is shown exactly as stored, with no parsing or formatting.
            VeldetraText(
                text = transactionModel.date,
                style = mediumTextStyle.copy(
                    color = MyColors.consignmentHeaderTextColor
                )
            )
        }
        Spacer(
            modifier = Modifier
                .height(8.dp)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The two trailing spaces keep the amount apart from the description, which follows it
            // in the same Row.
            VeldetraText(
                text = "${formatWithThousandSeparator(transactionModel.value)} ${stringResource(R.string.Rial)}  ",
                style = boldTextStyle.copy(
                    color = MyColors.consignmentHeaderTextColor
                )
            )
            VeldetraText(
                text = transactionModel.description,
                style = mediumTextStyle.copy(
                    color = MyColors.consignmentHeaderTextColor
                )
            )
        }
        Spacer(
            modifier = Modifier
                .height(16.dp)
        )
        // Every item ends with this divider, including the last one. With the list's 16dp spacing,
        // the divider has 16dp of space above it and below it.
        Divider(
            modifier = Modifier
                .fillMaxWidth(),
            thickness = 1.dp,
            color = MyColors.consignmentItemDividerColor
        )
    }
}
