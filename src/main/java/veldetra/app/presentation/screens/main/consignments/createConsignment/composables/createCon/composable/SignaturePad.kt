/*
 * Draws a signature pad under a name field, writing straight into state the caller owns. The drag
 * handler appends a Line for each pointer move to listToAdd, the Canvas draws every Line in that
 * list, and the close icon clears it. The typed name goes into attendantInput, so nothing is
 * stored inside the composable itself.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraTextField
import veldetra.app.presentation.screens.main.consignments.consList.composable.CustomerType
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line

/**
 * The signer's name above a pad that draws with the finger. Every drag step is added to listToAdd
 * as one Line, so the caller keeps the strokes (and sends them) whatever happens to this pad; the
 * close icon wipes them.
 */
@Composable
fun SignaturePad(
    listToAdd: MutableList<Line>,
    modifier: Modifier,
    customerType: CustomerType,
    attendantInput: MutableState<String>
) {
    Column(modifier = modifier) {
        // The hint names the sender or the receiver according to customerType; input stops at 30
        // characters on a single line.
        VeldetraTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 5.dp),
            textState = attendantInput.value,
            onValueChange = { attendantInput.value = it },
            hint = stringResource(
                id = if (customerType == CustomerType.SENDER) R.string.senderName else R.string.receiverName
            ),
            maxLength = 30,
            singleLine = true
        )
        Box(modifier = Modifier.fillMaxSize()) {
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        // Keying pointerInput on Unit starts the gesture detector once and keeps
                        // it running across recompositions.
                        detectDragGestures { change, dragAmount ->
                            change.consume()
                            // change.position - dragAmount is where the pointer was before this
                            // step. For example, a pointer at (100, 50) after a move of (4, -2)
                            // gives a Line from (96, 52) to (100, 50). Consuming the change keeps
                            // parents, such as a scrolling sheet, from also handling the drag.
                            listToAdd.add(
                                Line(
                                    start = change.position - dragAmount,
                                    end = change.position
                                )
                            )
                        }
                    }
            ) {
                // Redraws all segments in order; the round caps fill the gaps between consecutive
                // short segments, so a stroke reads as one continuous line.
                listToAdd.forEach { line ->
                    drawLine(
                        color = line.color,
                        start = line.start,
                        end = line.end,
                        strokeWidth = line.strokeWidth,
                        cap = StrokeCap.Round
                    )
                }
            }
            // Sits in the same Box over the canvas's top-right corner. Clearing the list removes
            // every stroke but leaves the typed name.
            VeldetraIcon(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(5.dp)
                    .size(22.dp)
                    .clickable { listToAdd.clear() },
                imageVector = Icons.Filled.Close
            )
        }
    }
}
