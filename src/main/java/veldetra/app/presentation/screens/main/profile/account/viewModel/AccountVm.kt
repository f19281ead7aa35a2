/*
 * Backs the account screen with read-only profile data. The screen starts with an empty
 * UserProfileStateModel. The init block then fetches the user once through
 * FetchUserMainInfoUseCase and copies fullName, nationalCode, mobile, userCode and userName into
 * state. The only user event, a back-button click, becomes a one-off navigation effect and leaves
 * state unchanged.
 */
package veldetra.app.presentation.screens.main.profile.account.viewModel

import veldetra.app.domain.model.home.profile.UserProfileStateModel
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.main.profile.account.contract.AccountScreenContract
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AccountVm @Inject constructor(private val fetchUserUseCase: FetchUserMainInfoUseCase) : BaseViewModel<AccountScreenContract.State, AccountScreenContract.Event, AccountScreenContract.Effect>() {
    /**
     * Responsible to set initial state of a screen
     */
    override fun setInitialState(): AccountScreenContract.State {
        return AccountScreenContract.State(
            false,
            user = UserProfileStateModel()
        )
    }

    /**
     * Responsible to handle UserEvent
     * */
    override fun handleEvents(event: AccountScreenContract.Event) {
        when (event) {
            // OnBackBtnClick is the only branch of this when, so a back press emits
            // BackToProfileScreen as an effect.
            AccountScreenContract.Event.OnBackBtnClick -> setEffect { AccountScreenContract.Effect.Navigation.BackToProfileScreen }
        }
    }

    init {
        // The use case is invoked once, synchronously, when the ViewModel is constructed, so later
        // changes to the user are not picked up by this instance.
        val user = fetchUserUseCase.invoke()
        setState {
            // The first positional argument is set back to false, and the profile is rebuilt field
            // by field instead of reusing the fetched object.
            copy(
                false,
                user = UserProfileStateModel(
                    fullName = user.fullName,
                    nationalCode = user.nationalCode,
                    mobile = user.mobile,
                    userCode = user.userCode,
                    userName = user.userName
                )
            )
        }
    }
}
