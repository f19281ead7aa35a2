/*
 * Drives the profile screen by turning user events into one-shot navigation or snack bar effects
 * and by running use cases to load the user, upload a profile picture, log out and switch the
 * account on or off. Each operation invokes a use case that returns a flow of Resource values. It
 * collects that flow in viewModelScope with onEach and launchIn, and maps Loading, Success and
 * Error to setState updates and setEffect emissions. Every state change goes through copy on the
 * current state, so each branch changes only the fields it names. Initialisation starts loading
 * the user and fills the version label.
 */
package veldetra.app.presentation.screens.main.profile.profile.viewModel

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.repository.util.IBuildConfigProvider
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase
import veldetra.app.domain.usecase.home.other.DisableEnableUserUseCase
import veldetra.app.domain.usecase.home.profile.LogOutUseCase
import veldetra.app.domain.usecase.home.profile.UpdateProfilePictureUseCase
import veldetra.app.domain.usecase.login.RefreshTokenUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.createBase64FromBitmap
import veldetra.app.presentation.screens.main.profile.profile.contract.ProfileScreenContract
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The three type arguments tie this view model to the profile contract: State is what the screen
 * renders, Event is what the screen sends in, and Effect is what it receives once, such as a
 * navigation or a snack bar.
 */
@HiltViewModel
class ProfileVm
@Inject constructor(
    private val updateProfilePictureUseCase: UpdateProfilePictureUseCase,
    private val fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
    private val buildConfigProvider: IBuildConfigProvider,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val updateUserMainInfoUseCase: UpdateUserMainInfoUseCase,
    private val disableEnableUserUseCase: DisableEnableUserUseCase,
    private val logOutUseCase: LogOutUseCase,
    internal val fetchStringResource: FetchStringResource,
    internal val errorMessageMapper: ErrorMessageMapper,
    ) : BaseViewModel<ProfileScreenContract.State, ProfileScreenContract.Event, ProfileScreenContract.Effect>() {


    // fetchUser only starts a collection and returns, so the version label is set at once while
    // the user data arrives later; a versionCode of 42 gives the label "v42".
    init {
        fetchUser()
        setState {
            copy(versionMessage = "v${buildConfigProvider.versionCode}")
        }
    }

    // Only the loading flag is set here; the user fields are filled in later by fetchUser.
    override fun setInitialState(): ProfileScreenContract.State = ProfileScreenContract.State(loading = false)

    // The five section clicks each emit one navigation effect and leave the state alone, while the
    // switch, log-out and upload events start use case calls.
    override fun handleEvents(event: ProfileScreenContract.Event) {
        when (event) {
            is ProfileScreenContract.Event.OnEnableSwitchChanged -> {
                changeUserStatus(event.enable)
            }
            is ProfileScreenContract.Event.OnLogOutBtnClick -> {
                performLogOut()
            }

            is ProfileScreenContract.Event.OnAccountSectionClick -> {
                setEffect {
                    ProfileScreenContract.Effect.Navigation.ToAccountScreen
                }
            }

            is ProfileScreenContract.Event.OnChangePasswordSectionClick -> {
                setEffect {
                    ProfileScreenContract.Effect.Navigation.ToChangePasswordScreen
                }
            }

            is ProfileScreenContract.Event.OnCustomerSupportSectionClick -> {
                setEffect {
                    ProfileScreenContract.Effect.Navigation.ToCustomerSupportScreen
                }
            }

            is ProfileScreenContract.Event.OnMessagesSectionClick -> {
                setEffect {
                    ProfileScreenContract.Effect.Navigation.ToMessagesScreen
                }
            }


            is ProfileScreenContract.Event.OnWalletSectionClick -> {
                setEffect {
                    ProfileScreenContract.Effect.Navigation.ToWalletScreen
                }
            }

            is ProfileScreenContract.Event.OnUploadImage -> {
                uploadImage(event.bitmap)
            }
        }
    }


    // The user comes from the Success response of the refresh token use case; Loading and Error
    // emissions are ignored, so a failed call keeps the state's previous user fields.
    private fun fetchUser() {
        refreshTokenUseCase.invoke().onEach { response ->
            if (response is Resource.Success) {
                val result = response.data.user!!
                // The switch is on only when status equals "0"; any other status, such as "1",
                // shows it off, and its loading flag is cleared.
                setState {
                    copy(
                        fullName = result.fullName,
                        userNo = result.userNo,
                        mobile = result.mobile,
                        profilePicture = result.profilePic,
                        userEnable = ProfileScreenContract.UserEnableSwitchState(
                            loading = false,
                            enable = result.status == "0"
                        )
                    )
                }
            }
        }.launchIn(viewModelScope)

    }

    // The bitmap is encoded with createBase64FromBitmap before it is sent, and Loading leaves the
    // state untouched, so uploads show no progress.
    private fun uploadImage(bitmap: Bitmap){
        val base64 = createBase64FromBitmap(bitmap)
        updateProfilePictureUseCase.invoke(base64).onEach { response ->
            when(response){
                is Resource.Loading -> {

                }
                is Resource.Success -> {
                    val result = response.data
                    // Fetching the user again brings the new picture into state; the snack bar
                    // type then follows the result flag, Success when true and Error when false,
                    // even though the call itself completed.
                    fetchUser()
                    setEffect {
                        ProfileScreenContract.Effect.ShowSnackBar(
                            message = result.message,
                            type =if(result.result) SnackBarType.Success else SnackBarType.Error
                        )
                    }
                }
                is Resource.Error -> {
                    // Retry calls uploadImage with the same bitmap, which encodes it again and
                    // starts a new collection instead of resuming this one.
                    setEffect {
                        ProfileScreenContract.Effect.ShowSnackBar(
                            message = errorMessageMapper.mapErrorToMessage(response.exception),
                            type = SnackBarType.Error,
                            actionLable = fetchStringResource.idToMessage( R.string.retry),
                            action = {
                                uploadImage(bitmap)
                            }
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }


    // The loading flag is raised on Loading and cleared on both Success and Error before any
    // effect, so an answered request does not leave the screen in loading.
    private fun performLogOut(){
        logOutUseCase.invoke().onEach { response ->
            when(response) {
                is Resource.Loading -> {
                    setState {
                        copy(loading = true)
                    }
                }
                is Resource.Success -> {
                    val result = response.data
                    setState {
                        copy(loading = false)
                    }
                    // Only a true result leaves the profile through BackToHomeScreen; a false
                    // result keeps the user here and shows the message from the response.
                    if(result.result) {
                        setEffect {
                            ProfileScreenContract.Effect.Navigation.BackToHomeScreen
                        }
                    }else {
                        setEffect {
                            ProfileScreenContract.Effect.ShowSnackBar(
                                message = result.message,
                                type = SnackBarType.Error
                            )
                        }
                    }
                }
                is Resource.Error -> {
                    val exception = response.exception
                    setState {
                        copy(loading = false)
                    }
                    setEffect {
                        ProfileScreenContract.Effect.ShowSnackBar(
                            message = errorMessageMapper.mapErrorToMessage(exception),
                            type = SnackBarType.Error,
                        )
                    }
                }

            }
        }.launchIn(viewModelScope)
    }


    // The user number is read from the current state, which fetchUser fills, and enable is the
    // position the user asked for, not the one on screen.
    private fun changeUserStatus(enable: Boolean) {
        disableEnableUserUseCase.invoke(
            userNo = viewState.value.userNo,
            enable = enable
        ).onEach { response ->
            when(response) {
                is Resource.Loading -> {
                    // While the request runs, the switch keeps its current position, shows loading
                    // and drops any earlier error text.
                    setState {
                        copy(userEnable = ProfileScreenContract.UserEnableSwitchState(
                            loading = true,
                            errorMessage = "",
                            enable = viewState.value.userEnable.enable
                        ))
                    }
                }
                is Resource.Success -> {
                    // A true result means the change was accepted; a false result is a rejection
                    // that arrived as a response, handled apart from the failed calls in the Error
                    // branch.
                    val result = response.data
                    if(result.result){
                        // The stored user info is updated before the switch so that the saved
                        // isUserEnable matches the confirmed status.
                        val userInfo = fetchUserMainInfoUseCase.invoke()
                        updateUserMainInfoUseCase.invoke(
                            userInfo.copy(isUserEnable = enable)
                        )
                        setState {
                            copy(
                                userEnable = ProfileScreenContract.UserEnableSwitchState(
                                    loading = false,
                                    errorMessage = "",
                                    enable = enable,
                                )
                            )
                        }
                    }else {
                        // A rejected request to turn the account on (enable true) ends with enable
                        // false, and the message appears both as a snack bar and as the switch's
                        // errorMessage.
                        setEffect {
                            ProfileScreenContract.Effect.ShowSnackBar(
                                message = result.message,
                                type = SnackBarType.Error
                            )
                        }
                        // the request was rejected, so the switch goes back to its previous position
                        setState {
                            copy(
                                userEnable = ProfileScreenContract.UserEnableSwitchState(
                                    loading = false,
                                    errorMessage = result.message,
                                    enable = !enable,
                                )
                            )
                        }
                    }
                }
                is Resource.Error -> {
                    // Unlike a rejection, a failed call keeps whatever position the state holds,
                    // which the Loading branch left unchanged, and clears the error text; the
                    // snack bar text comes from errorMessageMapper.
                    val exception = response.exception
                    setState {
                        copy(
                            userEnable = ProfileScreenContract.UserEnableSwitchState(
                                loading = false,
                                errorMessage = "",
                                enable = viewState.value.userEnable.enable,
                            ))
                    }
                    setEffect {
                        ProfileScreenContract.Effect.ShowSnackBar(
                            message = errorMessageMapper.mapErrorToMessage(exception),
                            type = SnackBarType.Error,
                        )
                    }
                }

            }
        }.launchIn(viewModelScope)
    }



    }
