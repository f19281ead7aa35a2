/*
 * Renders a collapsible picker for time windows: a clickable header row showing the selected
 * item's name, and a dropdown menu that lists every item with a radio button marking the current
 * one. The composable holds no expanded or selected state of its own. The caller owns both and
 * receives changes through onExpandChange and onTimeWindowSelected. The only local state is the
 * header's measured size, which sets the menu's width so the menu lines up with the header.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable.util.timeWindow

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.domain.model.util.timeWindow.TimeWindowModel
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

@Composable
fun SelectTimeWindowDropDown(
    modifier: Modifier = Modifier,
    items: List<TimeWindowModel>,
    selected: TimeWindowModel?,
    expanded: Boolean,
    onTimeWindowSelected: (TimeWindowModel) -> Unit,
    onExpandChange: (Boolean) -> Unit,
    isVisible : Boolean
) {
    // Nothing is drawn when the list is empty, no item is selected, or isVisible is false. The
    // check also lets Kotlin smart-cast selected to non-null inside the block.
    if (items.isNotEmpty() && selected != null && isVisible) {
        // The text colour fades between the theme's primary colour while open and black while
        // closed, rather than switching at once.
        val color by animateColorAsState(if (expanded) MaterialTheme.colorScheme.primary else Color.Black)
        // The size starts at zero, so on the first frame the menu width works out to 0 dp until
        // onSizeChanged reports the measured header.
        var headerSize by remember { mutableStateOf(IntSize.Zero) }

        Box(modifier) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // onSizeChanged comes before heightIn and padding, so the recorded size is the
                // row's full width including its padding. heightIn caps the header at 40 dp tall.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onSizeChanged { headerSize = it }
                        .heightIn(max = 40.dp)
                        .clickable {
                            // The row and the arrow button both toggle by sending the negation of
                            // the current expanded value. Nothing changes unless the caller passes
                            // the new value back in.
                            onExpandChange(!expanded)
                        }
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the name all the width left after the icon button, which
                    // pushes the arrow to the end of the row.
                    VeldetraText(
                        Modifier.weight(1f),
                        text = selected.name,
                        style = mediumTextStyle.copy(color = color, fontSize = 12.sp)
                    )
                    IconButton(
                        onClick = { onExpandChange(!expanded) }
                    ) {
                        // The arrow points up while open and down while closed. contentDescription
                        // is null, so the icon carries no accessibility label.
                        Icon(
                            imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                }
                // The divider under the header shows only while the menu is collapsed.
                if (!expanded) {
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 0.75.dp,
                        color = MyColors.consignmentItemDividerColor,
                    )
                }
            }

            // Converts the header width from pixels to dp with the current density. For example, a
            // 720 px header at density 2.0 gives a 360 dp menu.
            val density = LocalDensity.current
            // Dismissing the menu, for example by tapping outside it, calls onExpandChange(false)
            // and leaves the selection unchanged.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { onExpandChange(false) },
                modifier = Modifier
                    .background(MyColors.consignmentHeaderColor)
                    .width(with(density) { headerSize.width.toDp() }),

                ) {
                // Tapping a row and tapping its radio button do the same thing: report the item,
                // then ask to collapse. A radio button is on when its item equals selected under
                // TimeWindowModel's equals. If no item equals selected, none is marked.
                items.forEach { item ->
                    DropdownMenuItem(
                        text = {
                            VeldetraText(
                                text = item.name,
                                style = mediumTextStyle.copy(fontSize = 12.sp)
                            )
                        },

                        onClick = {
                            onTimeWindowSelected(item)
                            onExpandChange(false)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        trailingIcon = {
                            RadioButton(
                                selected = item == selected,
                                onClick = {
                                    onTimeWindowSelected(item)
                                    onExpandChange(false)
                                },
                            )
                        }
                    )
                }
            }
        }
    }
}
