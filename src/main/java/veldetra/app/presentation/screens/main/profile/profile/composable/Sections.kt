/*
 * Builds the profile screen's list of six tappable rows, each of which turns a tap into one
 * ProfileScreenContract event sent to the ProfileVm through setEvent. The composable holds no
 * state of its own. Rows are stacked top to bottom in a full-width column in the order written,
 * and what a tap leads to depends entirely on how the view model handles the event.
 */
package veldetra.app.presentation.screens.main.profile.profile.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.R
import veldetra.app.presentation.screens.main.profile.profile.contract.ProfileScreenContract
import veldetra.app.presentation.screens.main.profile.profile.viewModel.ProfileVm

@Composable
fun Sections(profileVm: ProfileVm) {
    // Spacing with spacedBy adds 26dp only between rows, not before the first or after the last;
    // the start inset is 18dp while the end inset is 25dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 18.dp, top = 25.dp, end = 25.dp),
        verticalArrangement = Arrangement.spacedBy(26.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        //account section
        SectionRow(
            title = R.string.account,
            iconResId = R.drawable.account_ic
        ) {
            // Each SectionRow's trailing lambda is its click handler, so a tap only forwards an
            // event and never changes anything here directly.
            profileVm.setEvent(ProfileScreenContract.Event.OnAccountSectionClick)
        }

        //wallet section
        SectionRow(
            title = R.string.wallet,
            iconResId = R.drawable.wallet_ic
        ) {
            profileVm.setEvent(ProfileScreenContract.Event.OnWalletSectionClick)
        }

        //messages section
        SectionRow(
            title = R.string.messages,
            iconResId = R.drawable.message_ic
        ) {
            profileVm.setEvent(ProfileScreenContract.Event.OnMessagesSectionClick)
        }

        //change password section
        SectionRow(
            title = R.string.changePassword,
            iconResId = R.drawable.password_ic
        ) {
            // The change-password row forwards its own section-click event like the others; no
            // password data is read or passed from this composable.
            profileVm.setEvent(ProfileScreenContract.Event.OnChangePasswordSectionClick)
        }

        //customer support section
        SectionRow(
            title = R.string.customer_support,
            iconResId = R.drawable.support_ic
        ) {
            profileVm.setEvent(ProfileScreenContract.Event.OnCustomerSupportSectionClick)
        }


        //logOut section
        SectionRow(
            title = R.string.logOut,
            iconResId = R.drawable.logout_ic
        ) {
            // Logout sends OnLogOutBtnClick, the one event here not named as a section click.
            profileVm.setEvent(ProfileScreenContract.Event.OnLogOutBtnClick)
        }

    }
}
