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

/**
 * Each row only forwards its click to profileVm as an event; this composable holds no state and
 * performs no navigation itself.
 */
@Composable
fun Sections(profileVm: ProfileVm) {
    // Rows render top to bottom in call order, 26dp apart; start padding is 18dp while top and end
    // are 25dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 18.dp, top = 25.dp, end = 25.dp),
        verticalArrangement = Arrangement.spacedBy(26.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        //account section
        SectionRow(
            sectionTitleRes = R.string.account,
            iconItemRes = R.drawable.account_ic
        ) {
            profileVm.setEvent(ProfileScreenContract.Event.OnAccountSectionClick)
        }

        //wallet section
        SectionRow(
            sectionTitleRes = R.string.wallet,
            iconItemRes = R.drawable.wallet_ic
        ) {
            profileVm.setEvent(ProfileScreenContract.Event.OnWalletSectionClick)
        }

        //messages section
        SectionRow(
            sectionTitleRes = R.string.messages,
            iconItemRes = R.drawable.message_ic
        ) {
            profileVm.setEvent(ProfileScreenContract.Event.OnMessagesSectionClick)
        }

        //change password section
        SectionRow(
            sectionTitleRes = R.string.changePassword,
            iconItemRes = R.drawable.password_ic,
            isAlert = true
        ) {
            // Only the change password and customer support rows pass isAlert = true.
            profileVm.setEvent(ProfileScreenContract.Event.OnChangePasswordSectionClick)
        }

        //customer support section
        SectionRow(
            sectionTitleRes = R.string.customer_support,
            iconItemRes = R.drawable.support_ic,
            isAlert = true
        ) {
            profileVm.setEvent(ProfileScreenContract.Event.OnCustomerSupportSectionClick)
        }


        //logOut section
        SectionRow(
            sectionTitleRes = R.string.logOut,
            iconItemRes = R.drawable.logout_ic,
            isAlert = false
        ) {
            // Logout passes isAlert = false explicitly and sends OnLogOutBtnClick, the one event
            // here not named as a section click.
            profileVm.setEvent(ProfileScreenContract.Event.OnLogOutBtnClick)
        }

    }
}
