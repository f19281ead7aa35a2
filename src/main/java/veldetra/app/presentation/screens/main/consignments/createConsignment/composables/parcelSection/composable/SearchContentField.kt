/*
 * Draws a full-width, rounded search box for the parcel section. The box keeps its text in local
 * Compose state and reports the query through onQueryChanged. Typing, tapping the close icon and
 * pressing the keyboard's Search action all go through that one callback, so the caller decides
 * how the query is used.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraBasicTextField
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.screens.activity.ui.theme.MyColors

@Composable
fun SearchContentField(onQueryChanged: (String) -> Unit) {
    // The query lives only in this remembered state, so the caller cannot set or reset the shown
    // text; it survives recomposition but is lost when the composable leaves the composition.
    var contentSearchQuery by remember { mutableStateOf("") }
    // This composable emits the spacer and the field as two separate children, so where the 8 dp
    // gap appears depends on the caller's container.
    Spacer(Modifier.height(8.dp))
    // The local text is updated before the caller is told. The Search key only resends the current
    // text, so the caller can receive the same query twice in a row.
    VeldetraBasicTextField(
        modifier = Modifier
            .fillMaxWidth()
            .background(MyColors.searchBarColor, RoundedCornerShape(8.dp))
            .padding(3.dp),
        hint = stringResource(R.string.searchItem),
        textAlign = TextAlign.Start,
        textState = contentSearchQuery,
        onValueChange = {
            contentSearchQuery = it
            onQueryChanged(it)
        },
        trailingIcon = {
            VeldetraIcon(Modifier.clickable { contentSearchQuery =""
                // Clearing resets the local text and sends an empty string, which gives the caller
                // the same signal as deleting every character by hand.
                onQueryChanged("") }, Icons.Default.Close)
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Search
        ),
        keyboardActions = KeyboardActions(
            onSearch = {
                onQueryChanged(contentSearchQuery)
            }
        )
    )

}
