/*
 * Shows a searchable bottom sheet that lists the view model's contents, narrows the list as the
 * user types and marks the entries already chosen. Typed text goes into local query state, which
 * the derived filtered list reads. Tapping an entry passes it to the view model's selectContent,
 * and each row's selected flag is checked against the view model's selectedContents by `no`.
 * Closing the sheet only calls the caller's dismiss callback.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.composable

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContentBottomSheet(
    createConVm: CreateConVm,
    onDismissDialog: () -> Unit,
) {
    // Sheet state is remembered so it survives recomposition; skipPartiallyExpanded skips the
    // half-expanded stop, so the sheet opens and closes fully.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet is fixed at 500dp tall, and the empty dragHandle lambda removes the default
    // handle.
    ModalBottomSheet(
        onDismissRequest = { onDismissDialog() },
        modifier = Modifier.height(500.dp),
        sheetState = state,
        shape = RectangleShape,
        containerColor = Color.White,
        dragHandle = {}
    ) {
        Card(modifier = Modifier.fillMaxSize().padding(0.dp)) {
            // The query lives inside the sheet content, so it starts empty each time the sheet is
            // shown again.
            var query by remember { mutableStateOf("") }

            // The list reference is read once, on first composition, and the filter below reads
            // that same object.
            val contentList = remember { createConVm.contentsList }
            // derivedStateOf recomputes only when a state it reads changes. For example, the query
            // "Box" matches "Shoe Box" but not "box", because contains is case-sensitive, and an
            // empty query keeps every name.
            val filteredList by remember {
                derivedStateOf {
                    contentList.filter {
                        it.name.contains(query)
                    }
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each keystroke replaces query, which triggers the filtered list to recompute.
                SearchContentField(onQueryChanged = { query = it })

                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    items(filteredList) { model ->
                        val selectedNos = createConVm.selectedContents.map { it.no }
                        ContentItem(
                            model,
                            { item ->
                                createConVm.selectContent(item)
                                // Logs the whole selected list after each tap, for debugging.
                                Log.d("contentTest","item added : "+ createConVm.selectedContents )


                            },
                            selectedNos.contains(model.no)
                        )
                    }
                }
            }
        }
    }
}
