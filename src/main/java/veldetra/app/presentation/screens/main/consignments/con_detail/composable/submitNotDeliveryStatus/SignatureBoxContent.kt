/*
 * Renders the sign-off panel for a not-delivered status: two tab headers above a content area,
 * with a submit button below. The selected tab lives in the shared selectedHeader state. Clicking
 * a header writes that state, and recomposition then swaps the content between two panes. The
 * signature pad draws strokes into the lines list. The attachments section reads and edits
 * pictures through pictureActions. Submitting passes the collected lines to statusUpdateInfo and
 * then closes the modal. The camera is not opened here; only the showCamera flag is raised.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.navigation.graphs.consignments.PictureActions
import veldetra.app.presentation.navigation.graphs.consignments.StatusUpdateInfo
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.main.consignments.consList.composable.CustomerType
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.AttachmentsSection
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.SelectedTab
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.SignaturePad
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line

/**
 * Every piece of state comes in from the caller. The class writes selectedHeader, showCamera and,
 * through the pad, lines and receiverName, so the caller sees those changes. isLoading is a plain
 * Boolean, fixed for the life of an instance.
 */
internal class SignatureBoxContent(
    private val selectedHeader: MutableState<SelectedTab>,
    private val lines: MutableList<Line>,
    private val isLoading: Boolean,
    private val receiverName: MutableState<String>,
    private val pictureActions: PictureActions,
    private val showCamera: MutableState<Boolean>,
    private val statusUpdateInfo: StatusUpdateInfo,
    private val onDismissSignatureModal: () -> Unit,
) {
    /**
     * Called like a function with the ColumnScope of an enclosing column. The body builds its own
     * column and places content within it.
     */
    @Composable
    operator fun invoke(
        p1: ColumnScope
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 5.dp)
                .background(MaterialTheme.colorScheme.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The active tab gets the primary colour. The inactive tab takes the same colour as
            // the content box, so only the chosen header stands out.
            val signatureTabColor = if (selectedHeader.value == SelectedTab.SIGNATURE) MaterialTheme.colorScheme.primary else MyColors.signatureBackGround
            val attachmentsTabColor = if (selectedHeader.value == SelectedTab.ATTACHMENTS) MaterialTheme.colorScheme.primary else MyColors.signatureBackGround
            // Tab headers switching between the signature pad and the attachments
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                val p02 = Modifier.width(120.dp)
                    .background(signatureTabColor, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    .clickable { selectedHeader.value = SelectedTab.SIGNATURE }
                    .padding(top = 3.dp)
                VeldetraText(
                    p02,
                    stringResource(R.string.customerSignature)
                )
                // Built the same way as the signature header, so the two tabs are equal 120dp
                // widths with rounded top corners only.
                val p03 = Modifier.width(120.dp)
                    .background(attachmentsTabColor, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    .clickable { selectedHeader.value = SelectedTab.ATTACHMENTS }
                    .padding(top = 3.dp)
                VeldetraText(
                    p03,
                    stringResource(R.string.attachments)
                )
            }
            // The top-start corner is left square so the box meets the first tab header without a
            // gap in the rounding.
            val shape = RoundedCornerShape(topEnd = 12.dp, bottomEnd = 12.dp, bottomStart = 12.dp)
            // weight(1f) gives this box all the height left over after the tab row, the spacer and
            // the submit button.
            Box(
                modifier = Modifier.weight(1f)
                    .background(MyColors.signatureBackGround, shape)
                    .clip(shape),
                contentAlignment = Alignment.TopStart
            ) {
                // The else-if branch checks ATTACHMENTS explicitly. Any other SelectedTab value
                // leaves the box empty.
                if (selectedHeader.value == SelectedTab.SIGNATURE) {
                    // The pad receives the shared lines list. Strokes drawn here are what the
                    // submit button later sends.
                    SignaturePad(
                        lines,
                        Modifier.fillMaxSize(),
                        CustomerType.RECEIVER,
                        receiverName
                    )
                } else if (selectedHeader.value == SelectedTab.ATTACHMENTS) {
                    Spacer(Modifier.height(8.dp))
                    Box(
                        modifier = Modifier.fillMaxWidth()
                            .height(280.dp)
                            .background(MyColors.signatureBackGround, RoundedCornerShape(8.dp))
                            .clip(RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // pictureActions.selectedPictures is read during composition, so the grid
                        // reflects the current selection on each recomposition.
                        val selectedPictures = pictureActions.selectedPictures
                        AttachmentsSection(
                            Modifier.fillMaxSize(),
                            Modifier.width(145.dp).fillMaxHeight(),
                            selectedPictures,
                            {
                                // The attachments tab is set again before raising showCamera. This
                                // keeps the attachments pane active once the camera flow ends.
                                selectedHeader.value = SelectedTab.ATTACHMENTS
                                showCamera.value = true
                            },
                            {
                                // After a picture is added, the attachments tab is re-selected so
                                // the user stays on the pane that shows the new picture.
                                pictureActions.onPictureSelected(it)
                                selectedHeader.value = SelectedTab.ATTACHMENTS
                            },
                            { pictureActions.onPictureRemoved(it) }
                        )
                    }
                }
            }
            Spacer(Modifier.height(5.dp))
            // Submit is enabled only once the signature pad has produced at least one line. With
            // an empty signature the button stays disabled, even if pictures are attached.
            val isSubmitButtonEnabled = lines.isNotEmpty()
            val p04 = Modifier.fillMaxWidth().padding(bottom = 40.dp)
            val p1_254 = stringResource(R.string.submit)
            // onSubmitSignature runs before the modal is dismissed, so the status update receives
            // lines while the modal still exists. While isLoading is true, the button shows its
            // loading state.
            VeldetraButton(
                modifier = p04,
                onClick = {
                    statusUpdateInfo.onSubmitSignature(lines)
                    onDismissSignatureModal()
                },
                text = p1_254,
                loading = isLoading,
                enabled = isSubmitButtonEnabled
            )
        }
    }

}
