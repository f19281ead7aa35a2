/*
 * Draws the profile messages screen from a MessagesList. The public composable picks one of three
 * layouts from the list's isLoading flag and its items, and the private MessageItem draws one
 * message. Nothing is fetched here: the caller hands in the list, and a recomposition with a new
 * value switches the layout.
 */
package veldetra.app.presentation.screens.main.profile.messages.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import veldetra.app.domain.model.profile.messages.MessageModel
import veldetra.app.domain.model.profile.messages.MessagesList
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraShimmer
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

/**
 * The inbox: a shimmer while loading, the empty message when there are no messages, else the
 * list. A null list (never loaded) draws nothing.
 */
@Composable
fun MessagesList(
    messageList: MessagesList?
) {
    // Returns before emitting any layout, so a null list leaves the space empty instead of showing
    // the shimmer or the empty text.
    if (messageList == null) return
    // isLoading is checked before items, so a list that is loading shows the shimmer even when it
    // still holds older items.
    if (messageList.isLoading) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Six placeholder rows of 55dp, each after a 16dp spacer, so the first row also sits
            // 16dp below the top: 6 × (16 + 55) = 426dp in all.
            repeat(6) {
                Spacer(modifier = Modifier.height(16.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(55.dp)
                        .background(brush = VeldetraShimmer(), shape = RoundedCornerShape(6.dp))
                )
            }
        }
    } else if (messageList.items.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            VeldetraText(text = stringResource(R.string.emptyMessages))
        }
    } else {
        // Rows are 16dp apart, on top of the 16dp spacer and the divider that each MessageItem
        // draws at its own bottom.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // No key is given, so rows are tracked by their index in the list.
            items(messageList.items) {
                MessageItem(messageModel = it)
            }
        }
    }
}

@Composable
private fun MessageItem(
    messageModel: MessageModel
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title goes to the start edge and the date to the end edge of one full-width row.
        Box(modifier = Modifier.fillMaxWidth()) {
            VeldetraText(
                modifier = Modifier.align(Alignment.CenterStart),
                text = messageModel.title,
                style = boldTextStyle.copy(color = MaterialTheme.colorScheme.primary)
            )
            VeldetraText(
                modifier = Modifier.align(Alignment.CenterEnd),
                text = messageModel.date,
                style = mediumTextStyle.copy(color = MyColors.consignmentHeaderTextColor)
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        VeldetraText(
            modifier = Modifier.fillMaxWidth(),
            text = messageModel.body,
            style = mediumTextStyle.copy(color = MyColors.consignmentHeaderTextColor),
            textAlign = TextAlign.Start
        )
        // The spacer and divider close every item, the last one included, so the list ends with a
        // divider.
        Spacer(modifier = Modifier.height(16.dp))
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = MyColors.consignmentItemDividerColor
        )
    }
}
