/*
 * Hosts the whole Compose UI in one activity: a themed surface, a navigation host that starts on
 * the splash graph and also holds the auth and home graphs, a bottom bar, and a snackbar host. The
 * current back stack entry drives several helpers: the back-press exit rule, bar visibility with
 * snackbar placement, debug logging, and tab selection. Two broadcast receivers only write Compose
 * state held by the activity; the composition turns that state into a timed fake-location dialog
 * or a jump to the login flow. The language is applied and both receivers are registered before
 * setContent, and both receivers are unregistered in onDestroy.
 */
package veldetra.app.presentation.screens.activity

import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.NavDestination.Companion.hierarchy
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.setShouldShowUnderHeader
import veldetra.app.presentation.navigation.graphs.auth.addAuthNavGraph
import veldetra.app.presentation.navigation.graphs.home.addHomeScreenNavGraph
import veldetra.app.presentation.navigation.graphs.splash.addSplashNavGraph
import veldetra.app.presentation.navigation.screens_route.screens_auth.AuthScreen
import veldetra.app.presentation.navigation.screens_route.screens_home.announcemnetFlow.PickupAnnouncementScreensFlow
import veldetra.app.presentation.navigation.screens_route.screens_home.consignmentsFlow.ConsignmentsScreensFlow
import veldetra.app.presentation.navigation.screens_route.screens_home.consignmentsFlow.CreateConsignmentScreensFlow
import veldetra.app.presentation.navigation.screens_route.screens_home.profileFlow.ProfileScreensFlow
import veldetra.app.presentation.navigation.screens_route.screens_home.reportsFlow.ReportsScreensFlow
import veldetra.app.presentation.navigation.screens_route.screens_splash.SplashScreens
import veldetra.app.presentation.screens.activity.ui.theme.VeldetraTheme
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.SnackBar.VeldetraSnackBar
import veldetra.app.presentation.components.SnackBar.shouldShowUnderHeader
import veldetra.app.presentation.navigation.screens_route.screens_home.HomeScreen
import veldetra.app.presentation.util.broadCast.AuthenticateBroadcast
import veldetra.app.presentation.util.broadCast.FakeLocationBroadCast
import veldetra.app.presentation.util.fakeLocationWarning.FakeLocationDialog
import veldetra.app.presentation.util.language.changeLanguage
import veldetra.app.presentation.util.notification.stopNotificationSound
import veldetra.app.driver.di.remote.api.retrofit.AUTHENTICATE_ACTION
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.infrastructure.defaultLanguage
import veldetra.app.domain.model.login.User
import veldetra.app.domain.model.login.toUserMainInfoModel
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase
import veldetra.app.domain.usecase.util.language.PreferredLanguageUseCase
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.compose.setContent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

/**
 * Wraps any content in the app theme and a full-screen surface painted with the theme's background
 * colour.
 */
@Composable
fun Application(content: @Composable () -> Unit) {
    VeldetraTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            content()
        }
    }
}

@Composable
fun MainNavHostContainer(navController : NavController, snackBarUtil : SnackBarUtil){

    // The cast needs the NavHostController that rememberNavController returns; any other
    // NavController fails the cast at runtime.
    NavHost(
        navController = navController as NavHostController,
        startDestination = SplashScreens.SplashScreen.route,
        modifier = Modifier
    ){
        addSplashNavGraph(navController,snackBarUtil)
        addAuthNavGraph(navController, snackBarUtil)
        addHomeScreenNavGraph(navController,snackBarUtil)
    }
}

/**
 * Intercepts back only on the consignments list and the phone number entry routes; everywhere else
 * the navigation host's own back handling applies.
 */
@Composable
private fun HandleBackButton(navBackStackEntry: NavBackStackEntry?,activity : ComponentActivity) {
    val currentRoute = navBackStackEntry?.destination?.route

    val shouldEnableBackButton = currentRoute == ConsignmentsScreensFlow.ConsignmentsList.route ||
            currentRoute == AuthScreen.PhoneNumberEntryScreen.route

    // Remembered so the time of the previous press survives recomposition; it starts at 0, so the
    // first press always shows the toast.
    val backPressedTime = remember { mutableStateOf(0L) }

    val context = LocalContext.current
    // Read here because the BackHandler lambda is not composable and cannot call stringResource.
    val exitToastMessage = stringResource(id = R.string.ExitOfAppToastMessage)
    BackHandler(enabled = shouldEnableBackButton) {
        // For example, a press at 10,000 ms shows the toast; a second press at 11,500 ms is 1,500
        // ms later, under 2,000, so the activity finishes.
        if (System.currentTimeMillis() - backPressedTime.value < 2000) {
            activity.finish()
        } else {
            Toast.makeText(context, exitToastMessage, Toast.LENGTH_SHORT).show()
        }
        // Updated after both branches, so each press is measured against the one just before it.
        backPressedTime.value = System.currentTimeMillis()
    }
}

@Composable
private fun HandleNavigationBarState(navBackStackEntry: NavBackStackEntry?,isNavigationBarVisible : MutableState<Boolean>) {

    // Drops everything from the first slash, so a route with path arguments matches its base
    // route; for example, "a/{id}" becomes "a". A route with no slash stays whole, and a null
    // entry gives null, which lands in the else branch.
    val currentRoute = navBackStackEntry?.destination?.route?.substringBefore("/")

    when (currentRoute) {
        // The four tab roots show the bar and put snackbars under the header.
        ReportsScreensFlow.ReportsScreen.route,
        ConsignmentsScreensFlow.ConsignmentsList.route,
        PickupAnnouncementScreensFlow.PickupAnnouncementScreen.route,
        ProfileScreensFlow.ProfileScreen.route -> {
            isNavigationBarVisible.value = true
            setShouldShowUnderHeader(true)
        }

        // Splash, manifest and the create-consignment steps hide the bar and move snackbars to the
        // bottom of the screen.
        SplashScreens.SplashScreen.route,
        ConsignmentsScreensFlow.Manifest.route,
        CreateConsignmentScreensFlow.CreateConsignmentScreen.route,
        CreateConsignmentScreensFlow.CreateConsignmentSenderSection.route,
        CreateConsignmentScreensFlow.CreateConsignmentReceiverSection.route,
        CreateConsignmentScreensFlow.CreateConsignmentParcelSection.route,
        CreateConsignmentScreensFlow.CreateConsignmentServiceSection.route -> {
            isNavigationBarVisible.value = false
            setShouldShowUnderHeader(false)

        }

        else -> {
            // Every other route hides the bar but keeps snackbars under the header.
            isNavigationBarVisible.value = false
            setShouldShowUnderHeader(true)

        }
    }
}

@Composable
fun LogNavBackStackEntry(navBackStackEntry: NavBackStackEntry?,navController : NavController) {
    // Runs on every recomposition of the caller, so each navigation change logs the route, its
    // parent graph and the hierarchy.
    val currentRoute = navBackStackEntry?.destination?.route
    val currentParent = navBackStackEntry?.destination?.parent?.route
    val currentParentStartDestination = navBackStackEntry?.destination?.parent?.startDestinationRoute

    currentParent?.let {
        Log.d("NavigationLog", "currentParentRoute : $currentParent")
    }

    currentParent?.let {
        Log.d("NavigationLog", "currentParent start destination : $currentParentStartDestination")
    }

    val currentRouteHierarchy: Sequence<NavDestination>? = navBackStackEntry?.destination?.hierarchy

    currentRoute?.let {
        Log.d("NavigationLog", "currentRoute : $currentRoute")
    }

    currentRoute?.let {
        StringBuilder().apply {
            append("\n")
            // The non-null assertion holds because currentRoute is non-null only when the
            // destination exists, and then hierarchy exists too; it walks from the destination up
            // to the root graph, one route per line.
            currentRouteHierarchy!!.forEach {
                append(it.route)
                append("\n")
            }
            Log.d("NavigationLog", "currentHierarchy : $this")
        }
    }

    try {
        navController.graph.label?.let {
            Log.d("NavigationLog", "graph : $it")
        }
    }catch (e : Exception){
        // the graph may not be set yet
    }

}

/** The action of the intent that a notification opens the app with (Notification.kt). */
private const val NOTIFICATION_ACTION = "notification_action"

/** The action SyncLocationService broadcasts when a fix comes from a mock provider. */
private const val DETECT_FAKE_LOCATION_ACTION = "com.veldetra.app.DetectFakeLocation"

/**
 * The warning stays up while fake fixes keep arriving: the service checks every 10 s, so a quiet
 * spell longer than that means the mock provider is off.
 */
private const val FAKE_LOCATION_WARNING_MILLIS = 15_000L

/** The tabs of the navigation bar, each opening its nested graph. */
private enum class NavigationBarTab(val route: String, @DrawableRes val iconId: Int, @StringRes val titleId: Int) {
    /**
     * The bar iterates entries, so declaration order is the order the items appear on screen.
     */
    CONSIGNMENTS(HomeScreen.ConsignmentsNavItemFlow.route, R.drawable.house, R.string.consignments),
    ANNOUNCEMENTS(HomeScreen.AnnouncementNavItemFlow.route, R.drawable.announcement, R.string.announcement_pickup),
    REPORTS(HomeScreen.ReportsNavItemFlow.route, R.drawable.reports_ic, R.string.reports),
    PROFILE(HomeScreen.ProfileNavItemFlow.route, R.drawable.profile_ic, R.string.profile)
}

@Composable
private fun VeldetraNavigationBar(navController: NavController, navBackStackEntry: NavBackStackEntry?) {
    NavigationBar {
        NavigationBarTab.entries.forEach { tab ->
            val selected = navBackStackEntry?.destination?.hierarchy?.any { it.route == tab.route } == true
            NavigationBarItem(
                selected = selected,
                onClick = {
                    // The consignments list is the root of the home back stack: the other tabs sit
                    // on top of it, one at a time, each keeping its state when left.
                    navController.navigate(tab.route) {
                        popUpTo(ConsignmentsScreensFlow.ConsignmentsList.route) { saveState = true }
                        // Tapping the tab that is already shown does not push a second copy of its
                        // graph.
                        launchSingleTop = true
                        restoreState = true
                    }
                },
                icon = {
                    VeldetraIcon(id = tab.iconId, modifier = Modifier.size(24.dp), tint = LocalContentColor.current)
                },
                label = {
                    VeldetraText(text = stringResource(tab.titleId), style = regularTextStyle.copy(fontSize = 11.sp))
                }
            )
        }
    }
}

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var preferredLanguageUseCase: PreferredLanguageUseCase

    @Inject
    lateinit var updateUserInfoUseCase: UpdateUserMainInfoUseCase

    /** When the last fake fix was reported (elapsed realtime), 0 before any. */
    private val fakeLocationDetectedAt = mutableLongStateOf(0L)

    /** Set when the server refused the session; the composition then opens the login flow. */
    private val isSessionRefused = mutableStateOf(false)

    /**
     * Each report stamps a new elapsed-realtime value, which restarts the LaunchedEffect keyed on
     * it. Fixes at 100 s and 110 s therefore keep the warning up until 125 s.
     */
    private val fakeLocationBroadCast = FakeLocationBroadCast {
        fakeLocationDetectedAt.longValue = SystemClock.elapsedRealtime()
    }

    private val authenticateBroadcast = AuthenticateBroadcast {
        // Replaces the stored main user info with that of a default-constructed User, then raises
        // the flag that the composition acts on.
        updateUserInfoUseCase(User().toUserMainInfoModel())
        isSessionRefused.value = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, where Hilt fills the injected fields; calling it earlier
        // would read an uninitialized lateinit use case.
        applyPreferredLanguage()
        stopNotificationSoundIfOpenedFromNotification(intent)

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside the app.
        // Registering before setContent means a broadcast during the first composition still
        // updates state.
        ContextCompat.registerReceiver(
            this, fakeLocationBroadCast, IntentFilter(DETECT_FAKE_LOCATION_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this, authenticateBroadcast, IntentFilter(AUTHENTICATE_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED
        )

        setContent {
            Application {
                val navController = rememberNavController()
                val hostState = remember { SnackbarHostState() }
                // Rebuilt on each recomposition, but it wraps the remembered host state and the
                // coroutine scope, so pending snackbars survive.
                val snackBarUtil = SnackBarUtil(hostState, rememberCoroutineScope())
                // Recomposes on every navigation, which feeds the three handlers below and the
                // bar's selection.
                val navBackStackEntry by navController.currentBackStackEntryAsState()
                val isNavigationBarVisible = remember { mutableStateOf(false) }

                // The content lambda has no receiver, so this is the activity.
                HandleBackButton(navBackStackEntry, this)
                HandleNavigationBarState(navBackStackEntry, isNavigationBarVisible)
                LogNavBackStackEntry(navBackStackEntry, navController)

                Box(modifier = Modifier.fillMaxSize()) {
                    Scaffold(
                        bottomBar = {
                            if (isNavigationBarVisible.value) {
                                VeldetraNavigationBar(navController, navBackStackEntry)
                            }
                        }
                    ) { innerPadding ->
                        Box(modifier = Modifier.padding(innerPadding)) {
                            // The scaffold's inner padding keeps screens clear of the bottom bar
                            // when it is shown.
                            MainNavHostContainer(navController, snackBarUtil)
                        }
                    }
                    // Every snackbar goes through showVeldetraSnackBar, so VeldetraSnackBar can
                    // draw it; under the screens' header or at the bottom as the route asks.
                    SnackbarHost(
                        hostState = hostState,
                        modifier = Modifier
                            .align(if (shouldShowUnderHeader) Alignment.TopCenter else Alignment.BottomCenter)
                            .padding(top = if (shouldShowUnderHeader) 56.dp else 0.dp, bottom = 16.dp)
                    ) { VeldetraSnackBar(it) }
                }

                // Reading longValue here subscribes the composition to new reports from the
                // receiver.
                val fakeLocationAt = fakeLocationDetectedAt.longValue
                val showFakeLocationWarning = remember { mutableStateOf(false) }
                LaunchedEffect(fakeLocationAt) {
                    // 0 means no fake fix has been reported yet, so nothing shows at launch.
                    if (fakeLocationAt != 0L) {
                        showFakeLocationWarning.value = true
                        delay(FAKE_LOCATION_WARNING_MILLIS)
                        showFakeLocationWarning.value = false
                    }
                }
                if (showFakeLocationWarning.value) {
                    FakeLocationDialog()
                }

                // Clearing the flag first changes the key, so the restarted effect sees false and
                // does nothing. A later refusal sets it to true again and reruns the check.
                LaunchedEffect(isSessionRefused.value) {
                    if (isSessionRefused.value) {
                        isSessionRefused.value = false
                        val isInLoginFlow = navController.currentDestination?.hierarchy
                            ?.any { it.route == AuthScreen.LoginFlow.route } == true
                        // Already being in the login flow skips navigation, so repeated refusals
                        // do not stack copies of the flow.
                        if (!isInLoginFlow) {
                            navController.navigate(AuthScreen.LoginFlow.route) {
                                // Popping the root graph inclusively empties the back stack, so
                                // back cannot return to the home screens.
                                popUpTo(navController.graph.id) { inclusive = true }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent delivered to the already-running activity arrives here rather than in
        // onCreate, so both paths check it.
        stopNotificationSoundIfOpenedFromNotification(intent)
    }

    override fun onDestroy() {
        // These calls pair with the two registrations in onCreate and run before the activity is
        // torn down.
        unregisterReceiver(fakeLocationBroadCast)
        unregisterReceiver(authenticateBroadcast)
        super.onDestroy()
    }

    /** The pickup alarm of a background notification rings until the driver opens the app from it. */
    private fun stopNotificationSoundIfOpenedFromNotification(intent: Intent?) {
        // A null intent or any other action leaves the sound playing.
        if (intent?.action == NOTIFICATION_ACTION) {
            stopNotificationSound()
        }
    }

    /**
     * Applies the stored language (Persian until one is stored) before the first frame, so the
     * activity is never recreated for it.
     */
    private fun applyPreferredLanguage() {
        // Blocks the main thread until the stored value is read, so the locale is set before
        // setContent.
        val storedLanguage = runBlocking { preferredLanguageUseCase.getPreferredLanguage() }
        // Any result other than Success, or a Success with null data, leaves language null.
        val language = (storedLanguage as? Resource.Success)?.data
        // Only a successful read with no value stores the default; a failed read stores nothing
        // but still uses the default for this launch.
        if (language == null && storedLanguage is Resource.Success) {
            runBlocking { preferredLanguageUseCase.setPreferredLanguage(defaultLanguage) }
        }
        // With recreate false, the activity is not restarted to apply the change.
        changeLanguage(this, language ?: defaultLanguage, recreate = false)
    }
}
