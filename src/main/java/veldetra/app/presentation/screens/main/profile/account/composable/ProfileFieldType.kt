package veldetra.app.presentation.screens.main.profile.account.composable

import androidx.annotation.StringRes
import veldetra.app.presentation.R

/** The rows of the account screen, each with its title. */
enum class ProfileFieldType(@StringRes val fieldTitleStringResource: Int) {
    NAME(R.string.profileNameTitle),
    MOBILE(R.string.profileMobileTitle),
    USER_NAME(R.string.profileUserNameTitle),
    USER_CODE(R.string.profileUserCodeTitle)
}
