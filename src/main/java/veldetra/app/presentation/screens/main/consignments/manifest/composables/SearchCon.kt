/*
 * Renders the manifest screen's consignment search bar, which reads its text from the view model's
 * state and reports every user action back as a ManifestContract event. Typing, tapping the
 * barcode icon, tapping the close icon and pressing the keyboard's search key each call setEvent
 * with their own event. The field is given inputConsignmentNumber as its text, so what it shows
 * follows the view model's state rather than any state held here.
 */
package veldetra.app.presentation.screens.main.consignments.manifest.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraBasicTextField
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm

@Composable
fun SearchCon(manifestVm: ManifestVm) {

    // The state object is kept rather than its value, and onSearch reads .value only when it is
    // invoked, so the search event carries the number current at the moment the key is pressed,
    // not the one captured during this composition.
    val viewState = manifestVm.viewState

    // This adds an 8dp gap above the field in whatever layout the caller places this composable
    // in.
    Spacer(Modifier.height(8.dp))
    // The background is applied before the padding, so the rounded 8dp background covers the whole
    // field and the 3dp padding insets the content inside it. KeyboardType.Decimal asks for a
    // numeric soft keyboard, and ImeAction.Search shows the search key that triggers onSearch
    // below.
    VeldetraBasicTextField(
        modifier = Modifier.fillMaxWidth()
            .background(MyColors.searchBarColor, RoundedCornerShape(8.dp)).padding(3.dp),
        textState = viewState.value.inputConsignmentNumber,
        onValueChange = { manifestVm.setEvent(ManifestContract.Event.OnConsignmentValueChange(it)) },
        textAlign = TextAlign.Center,
        hint = stringResource(R.string.searchConsignments),
        leadingIcon = {
            VeldetraIcon(
                R.drawable.barcode_ic,
                modifier = Modifier
                    .size(25.dp)
                    .clickable(onClick = { manifestVm.setEvent(ManifestContract.Event.OnScannerIconClick) }),
                tint = Color.Black
            )
        },
        trailingIcon = {
            VeldetraIcon(
                imageVector = Icons.Filled.Close,
                modifier = Modifier.clickable(onClick = { manifestVm.setEvent(ManifestContract.Event.OnCancelBtnClick) }),
            )
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Search,
        ),
        keyboardActions = KeyboardActions(
            onSearch = {
                manifestVm.setEvent(
                    ManifestContract.Event.OnSearchConsignment(
                        viewState.value.inputConsignmentNumber
                    )
                )
            }
        )
    )

}
