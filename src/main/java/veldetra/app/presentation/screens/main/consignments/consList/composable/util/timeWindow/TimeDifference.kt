/*
 * Renders a collapsible multi-select picker for TimeDifferenceModel values: a header row showing
 * the current selection and an arrow, with a dropdown menu of checkable items below it. State is
 * hoisted, so the caller owns expanded and selectedItems and receives changes through
 * onExpandChange and onItemToggle; nothing changes on screen until the caller passes new values
 * back. The header row writes its measured size into remembered state, and the menu reads it to
 * set its own width. Each menu item refuses to clear the last remaining selection.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable.util.timeWindow

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

/**
 * Draws nothing at all when items is empty or isVisible is false, so the header, divider and menu
 * all disappear together.
 */
@Composable
fun SelectTimeDiffDropDown(
    modifier: Modifier = Modifier,
    items: List<TimeDifferenceModel>,
    selectedItems: Set<TimeDifferenceModel>,
    expanded: Boolean,
    onItemToggle: (TimeDifferenceModel) -> Unit,
    onExpandChange: (Boolean) -> Unit,
    isVisible: Boolean,
) {
    if (items.isNotEmpty() && isVisible) {
        // The header text colour animates between the primary colour while expanded and black
        // while collapsed, instead of switching at once.
        val textColor by animateColorAsState(
            if (expanded) MaterialTheme.colorScheme.primary else Color.Black,
        )

        // Track the size of the header row so the dropdown menu matches its width
        val dropdownMenuWidth = remember { mutableStateOf(IntSize.Zero) }

        Box(modifier = modifier) {
            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onSizeChanged { size ->
                            dropdownMenuWidth.value = size
                        }
                        .heightIn(max = 40.dp)
                        .clickable { onExpandChange(!expanded) }
                        .padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Shows a placeholder while nothing is selected, otherwise the names joined
                    // with the default ", " separator, so items A and B read "A, B"; weight(1f)
                    // gives the text the leftover width and keeps the arrow at the end.
                    VeldetraText(
                        modifier = Modifier.weight(1f),
                        text = if (selectedItems.isEmpty()) "Select differences" else selectedItems.joinToString { it.name },
                        style = mediumTextStyle.copy(fontSize = 12.sp, color = textColor)
                    )
                    // The row click and the icon button both request the opposite of the current
                    // expanded value.
                    IconButton(onClick = { onExpandChange(!expanded) }) {
                        Icon(
                            imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                }
                // The divider is drawn only while the menu is collapsed.
                if (!expanded) {
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(0.75.dp),
                        color = MyColors.consignmentItemDividerColor
                    )
                }
            }

            val localDensity = LocalDensity.current
            // The menu width converts the header's measured pixel width to dp using the current
            // density, so 1080 px at density 3 gives 360 dp; before the first measurement the
            // stored size is zero.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { onExpandChange(false) },
                modifier = Modifier
                    .background(MyColors.consignmentHeaderColor)
                    .width(with(localDensity) {
                        dropdownMenuWidth.value.width.toDp() // Convert size to Dp
                    })
            ) {
                // isSelectedAndSingle is true only for an item that is the sole selected one, so
                // clicks on it are ignored and the selection can never drop from one item to none.
                // With {A} selected, tapping A does nothing, while tapping B still calls
                // onItemToggle(B).
                items.forEach { item ->
                    val isSelectedAndSingle =
                        selectedItems.size == 1 && selectedItems.contains(item)
                    DropdownMenuItem(
                        text = {
                            VeldetraText(
                                text = item.name,
                                style = mediumTextStyle.copy(fontSize = 12.sp)
                            )
                        },
                        onClick = {
                            if (!isSelectedAndSingle) {
                                // Whether this adds or removes the item is left to the caller's
                                // handler.
                                onItemToggle(item)
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth(),
                        trailingIcon = {
                            Checkbox(
                                checked = selectedItems.contains(item),
                                onCheckedChange = {
                                    if (!isSelectedAndSingle) {
                                        // The checkbox goes through the same guard and ignores the
                                        // checked value it receives, so a tap on the box behaves
                                        // exactly like a tap on the row.
                                        onItemToggle(item)
                                    }
                                },
                                colors = CheckboxDefaults.colors(
                                    checkedColor = MaterialTheme.colorScheme.primary
                                )
                            )
                        }
                    )
                }
            }
        }
    }
}
