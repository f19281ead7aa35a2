package veldetra.app.presentation.screens.login.splash

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.login.toUserMainInfoModel
import veldetra.app.domain.repository.util.IBuildConfigProvider
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase
import veldetra.app.domain.usecase.home.consignments.UpdateNegativeStatusesUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchStatusListUseCase
import veldetra.app.domain.usecase.login.RefreshTokenUseCase
import veldetra.app.domain.usecase.login.UpdateFcmTokenUseCase
import veldetra.app.domain.usecase.util.CheckAppVersionUseCase
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureRemoteDataUseCase
import veldetra.app.domain.usecase.util.infrastructureData.InsertInfrastructureLocalDataUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseAndroidViewModel
import veldetra.app.presentation.screens.login.utility.createAppNotificationChannels
import veldetra.app.presentation.screens.login.utility.getStaticDataAndInsertToDatabase
import veldetra.app.presentation.screens.login.utility.updateFcmToken
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * ViewModel for the Splash Screen.
 *
 * ## Startup Sequence Flow
 *
 * 1.  **ViewModel Initialization (`init` block)**
 *     - Upon initialization, the ViewModel puts the version label in the state and then:
 *       a. It calls [createAppNotificationChannels] to set up notification channels.
 *       b. It calls [checkVersion] to ensure the user is running the most up-to-date version of the app.
 *       c. It calls [updateStaticStatuses] to fetch the pickup and delivery statuses and store them locally.
 *
 * 2.  **User Interaction Events**
 *     - While the startup sequence is running, the user can interact with the screen.
 *     - [handleEvents] processes these interactions.
 *
 * 3.  **Version Check (`checkVersion`)**
 *     - `checkVersion` calls [CheckAppVersionUseCase] to see if a new version of the app is available.
 *     - **If an update is required:** An effect is sent to the UI to ask for the upgrade, and the process stops here.
 *     - **If the app is up to date:** The flow proceeds to the next step by calling `checkAccessToken()`.
 *     - **If the check fails:** A snackbar is shown, allowing the user to retry.
 *
 * 4.  **Access Token Verification (`checkAccessToken`)**
 *     - It retrieves the `accessToken` from local storage via [FetchUserMainInfoUseCase].
 *     - **If no `accessToken` exists:** An effect is sent to navigate to the `LoginScreen`.
 *     - **If an `accessToken` exists:** The app calls [RefreshTokenUseCase] to validate the token with the backend and get fresh user data:
 *
 *         a. **If Refresh is SUCCESSFUL:**
 *         - The user data from the refresh response is stored locally via [UpdateUserMainInfoUseCase].
 *         - After a short delay, it calls [getStaticDataAndInsertToDatabase] to fetch all definitions and configurations.
 *         - Then [updateFcmToken] is called to register the device for push notifications.
 *         - Finally, an effect is sent to navigate to the `HomeScreen`.
 *
 *         b. **If Refresh/api result NOT SUCCESSFUL:**
 *         - The app does **NOT** fetch static data or update the FCM token.
 *         - It navigates the user to the `LoginScreen` to force a new login attempt.
 *
 * 5.  **Navigation**
 *     - The UI performs navigation based on the effects received.
 *
 * 6.  **Error Handling**
 *     - Errors are handled by the `error` block in the flow of `refreshTokenUseCase`.
 *     - Authentication errors navigate the user to the `LoginScreen` using `effects`.
 *     - For other errors, a snackbar is shown, allowing the user to retry.
 *
 */

@HiltViewModel
class SplashScreenVM @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
    private val updateUserMainInfoUseCase: UpdateUserMainInfoUseCase,
    private val updateFcmTokenUseCase: UpdateFcmTokenUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val checkAppVersionUseCase: CheckAppVersionUseCase,
    private val buildConfigProvider: IBuildConfigProvider,
    private val fetchInfrastructureRemoteDataUseCase: FetchInfrastructureRemoteDataUseCase,
    private val insertInfrastructureLocalDataUseCase: InsertInfrastructureLocalDataUseCase,
    private val fetchStatusListUseCase: FetchStatusListUseCase,
    private val errorMessageMapper: ErrorMessageMapper,
    private val updateNegativeStatusesUseCase: UpdateNegativeStatusesUseCase,
    private val fetchStringResource: FetchStringResource
) : BaseAndroidViewModel<SplashScreenContract.State, SplashScreenContract.Event, SplashScreenContract.Effect>(
    applicationContext
) {

    /** Holds the latest app version reported by the server when an update is required. */
    private var finalAppVersion = 0

    /** Holds the URL for downloading the APK if an update is required. */
    private var apkDownloadUrl = ""

    /** An internal mutable state for the loading indicator. */
    private val _isLoading = mutableStateOf(true)

    /** A public immutable state for the loading indicator. */
    val isLoading: State<Boolean> = _isLoading

    /**
     * checkVersion and updateStaticStatuses only start flows with launchIn and return at once. So
     * the status fetch runs alongside the version check and token refresh, not after them, and it
     * runs even when an update is required.
     */
    init {
        // Set the initial version name in the state for display on the UI.
        setState {
            // The label uses the version code, so a code of 42 shows as "v42".
            copy(versionCode = "v" + buildConfigProvider.versionCode)
        }

        // --- App Startup Initializations ---
        // These tasks are launched immediately upon initialization of the ViewModel.

        viewModelScope.launch {
            // 1. Create notification channels.
            createAppNotificationChannels(applicationContext)

            // 2. Start the version and authentication check flow.
            checkVersion()

            // 3. Fetch and store the pickup and delivery statuses.
            updateStaticStatuses()
        }
    }

    /**
     * Provides the initial state for the ViewModel's UI state.
     * @return A default `SplashScreenContract.State` instance.
     */
    override fun setInitialState(): SplashScreenContract.State = SplashScreenContract.State()

    /**
     * Handles events dispatched from the UI to the ViewModel.
     * Specifically, this handles the `OnUpdateAppBtnClick` event to launch the download URL.
     * @param event The event to handle.
     */
    override fun handleEvents(event: SplashScreenContract.Event) {
        // apkDownloadUrl is only set when checkVersion reports an update, so this button is meant
        // to follow the NeedToUpgradeVersion effect. FLAG_ACTIVITY_NEW_TASK is needed because the
        // activity is started from the application context, not from an Activity.
        when (event) {
            // Defines the action to open a web browser to the APK download link.
            is SplashScreenContract.Event.OnUpdateAppBtnClick -> applicationContext.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(apkDownloadUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * Checks the application version against the server.
     * Shows the loading indicator, calls the CheckAppVersionUseCase, and continues to the token check or requests an update.
     */
    private fun checkVersion() {
        // Each call, including a retry from the snackbar, starts a new collection in
        // viewModelScope.
        checkAppVersionUseCase().onEach {
            // Update loading state.
            if (it is Resource.Loading) {
                // The isLoading flag in state is shared by the version check and the token
                // refresh, and each Success or Error clears it.
                setState { copy(isLoading = true) }
            }
            // Plan based of success or error.
            if (it is Resource.Success) {
                val data = it.data
                // Loading is cleared before the branch, and checkAccessToken sets it again
                // straight away when the version is current.
                setState { copy(isLoading = false) }
                // If the version is up to date, proceed to check the access token.
                if (data.result) {
                    checkAccessToken()
                } else {
                    // If an update is required, store the data and send the upgrade effect.
                    apkDownloadUrl = data.url
                    finalAppVersion = data.version
                    // No navigation effect is sent on this path. The update button in handleEvents
                    // opens the stored apkDownloadUrl.
                    setEffect { SplashScreenContract.Effect.NeedToUpgradeVersion }
                }
            }
            // If an error occurs during the version check, show an error snackbar.
            if (it is Resource.Error) {
                val exception = it.exception
                setState { copy(isLoading = false) }
                val errorMessage = errorMessageMapper.mapErrorToMessage(exception)
                // The retry action runs checkVersion again from the start.
                setEffect {
                    SplashScreenContract.Effect.ShowSnackBar(
                        errorMessage,
                        SnackBarType.Error,
                        fetchStringResource.idToMessage(R.string.retry)
                    ) {
                        // Retry on the related failed Error.
                        checkVersion()
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Pickup (type "1") and delivery (type "0") statuses are fetched by two independent flows that
     * run at the same time. A failure in one does not stop the other, and if both fail two
     * snackbars are sent.
     */
    private fun updateStaticStatuses() {
        // --- Fetch and Update PICKUP Statuses (Type 1) ---
        fetchStatusListUseCase("1").onEach { result ->
            if (result is Resource.Loading) {
                Log.d("SplashScreenVm", "Fetching pickup statuses: Loading...")
            }
            // The save is launched as its own coroutine for each Success. Its errors are only
            // logged and offer no retry.
            if (result is Resource.Success) {
                val statuses = result.data.statusList
                Log.d("SplashScreenVm", "Fetching pickup statuses: Success. Saving to DB...")

                // After fetching successfully, save to the DB.
                updateNegativeStatusesUseCase(statuses, isPickup = true).onEach { updateResult ->
                    if (updateResult is Resource.Loading) {
                        Log.d("SplashScreenVm", "Saving pickup statuses to DB: Loading...")
                    }
                    if (updateResult is Resource.Success) {
                        Log.d("SplashScreenVm", "Saving pickup statuses to DB: Success!")
                    }
                    if (updateResult is Resource.Error) {
                        Log.e(
                            "SplashScreenVm",
                            "Error saving pickup statuses to DB: ${updateResult.exception}"
                        )
                    }
                }.launchIn(viewModelScope)
            }
            if (result is Resource.Error) {
                Log.e("SplashScreenVm", "Error fetching pickup statuses: ${result.exception}")
                // The retry calls the whole method again, so both types are fetched again even if
                // only this one failed.
                setEffect {
                    SplashScreenContract.Effect.ShowSnackBar(
                        errorMessageMapper.mapErrorToMessage(result.exception),
                        SnackBarType.Error,
                        fetchStringResource.idToMessage(R.string.retry)
                    ) { updateStaticStatuses() }
                }
            }
        }.launchIn(viewModelScope)

        // --- Fetch and Update DELIVERY Statuses (Type 0) ---
        fetchStatusListUseCase("0").onEach { result ->
            if (result is Resource.Loading) {
                Log.d("SplashScreenVm", "Fetching delivery statuses: Loading...")
            }
            if (result is Resource.Success) {
                val statuses = result.data.statusList
                Log.d("SplashScreenVm", "Fetching delivery statuses: Success. Saving to DB...")

                // After fetching, save to the DB.
                updateNegativeStatusesUseCase(statuses, isPickup = false).onEach { updateResult ->
                    if (updateResult is Resource.Loading) {
                        Log.d("SplashScreenVm", "Saving delivery statuses to DB: Loading...")
                    }
                    if (updateResult is Resource.Success) {
                        Log.d("SplashScreenVm", "Saving delivery statuses to DB: Success!")
                    }
                    if (updateResult is Resource.Error) {
                        Log.e(
                            "SplashScreenVm",
                            "Error saving delivery statuses to DB: ${updateResult.exception}"
                        )
                    }
                }.launchIn(viewModelScope)
            }
            if (result is Resource.Error) {
                Log.e("SplashScreenVm", "Error fetching delivery statuses: ${result.exception}")
                setEffect {
                    SplashScreenContract.Effect.ShowSnackBar(
                        errorMessageMapper.mapErrorToMessage(result.exception),
                        SnackBarType.Error,
                        fetchStringResource.idToMessage(R.string.retry)
                    ) { updateStaticStatuses() }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Verifies the user's session.
     * If a token exists, it calls the RefreshTokenUseCase.
     * - On success, it updates local user info, fetches static data, updates FCM token, and navigates to Home.
     * - If the refresh is rejected or an authentication error occurs, it triggers navigation to the Login screen.
     * - On other errors, it shows a snackbar with a retry action.
     */
    private fun checkAccessToken() {
        // Loading is shown before the stored token is read. Success and Error clear it, while the
        // empty-token branch navigates without clearing it.
        setState { copy(isLoading = true) }
        // Fetch the stored access token. If it doesn't exist, we can't proceed.
        if (fetchUserMainInfoUseCase().accessToken.isNotEmpty()) {
            // If a token exists, attempt to refresh it to validate the session.
            refreshTokenUseCase().onEach { apiResult ->
                if (apiResult is Resource.Success) {
                    // The refresh model is kept in state even when the backend rejects it with a
                    // false result.
                    setState { copy(isLoading = false, user = apiResult.data) }
                    val refreshToken = apiResult.data
                    // If the token refresh fails on the backend, send the user to the login screen.
                    if (refreshToken.result.not()) {
                        // A false result means the backend rejected the session, so the user must
                        // log in again. Static data and the FCM token are not touched on this
                        // path.
                        setEffect { SplashScreenContract.Effect.Navigation.ToLoginScreen }

                    } else { // The token is valid, so the session is successful.
                        // 1. Update the local user's information with the fresh data from the refresh response.
                        refreshToken.user?.let {
                            // A null user leaves the stored info unchanged and the flow still goes
                            // on to Home. This update runs before updateFcmToken, which is given
                            // fetchUserMainInfoUseCase, so it can see the refreshed data.
                            updateUserMainInfoUseCase(it.toUserMainInfoModel())
                        }

                        // Wait briefly before continuing.
                        delay(200L)

                        // 2. Fetch static data required for the app to function.
                        getStaticDataAndInsertToDatabase(
                            fetchInfrastructureRemoteDataUseCase,
                            insertInfrastructureLocalDataUseCase
                        )

                        // 3. Update the user's FCM token.
                        updateFcmToken(fetchUserMainInfoUseCase, updateFcmTokenUseCase)

                        // 4. Navigate the user to the Home screen.
                        setEffect { SplashScreenContract.Effect.Navigation.ToMainScreen }
                    }
                }
                if (apiResult is Resource.Error) {
                    val exception = apiResult.exception
                    setState { copy(isLoading = false) }
                    // Only an authentication error sends the user to login. Any other error keeps
                    // the splash screen open with a retry, so a network failure does not end the
                    // session.
                    if (exception is VeldetraException.NetworkException.AuthenticationError) {
                        setEffect { SplashScreenContract.Effect.Navigation.ToLoginScreen }
                    }
                    else setEffect {
                        SplashScreenContract.Effect.ShowSnackBar(
                            errorMessageMapper.mapErrorToMessage(exception),
                            SnackBarType.Error,
                            fetchStringResource.idToMessage(R.string.retry)
                        ) {
                            // Retrying reads the stored token again and starts a new refresh flow.
                            checkAccessToken()
                        }
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // If no token is found in local storage.
            setEffect { SplashScreenContract.Effect.Navigation.ToLoginScreen }
        }
    }
}
