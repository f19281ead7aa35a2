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

@Composable
private fun HandleBackButton(navBackStackEntry: NavBackStackEntry?,activity : ComponentActivity) {
    val currentRoute = navBackStackEntry?.destination?.route

    val shouldEnableBackButton = currentRoute == ConsignmentsScreensFlow.ConsignmentsList.route ||
            currentRoute == AuthScreen.PhoneNumberEntryScreen.route

    // Starting at 0 means the first press is always far outside the window, so it never exits.
    // `remember` keeps the timestamp across recompositions.
    val backPressedTime = remember { mutableStateOf(0L) }

    val context = LocalContext.current
    val exitToastMessage = stringResource(id = R.string.ExitOfAppToastMessage)
    // When disabled, back presses fall through to the default handling. Only the consignments list
    // and phone-entry routes use the double-press exit.
    BackHandler(enabled = shouldEnableBackButton) {
        // Two presses less than 2000 ms apart close the activity, e.g. presses at 10000 and 11500
        // ms differ by 1500. A slower press only shows the toast and restarts the window.
        if (System.currentTimeMillis() - backPressedTime.value < 2000) {
            activity.finish()
        } else {
            Toast.makeText(context, exitToastMessage, Toast.LENGTH_SHORT).show()
        }
        // This is updated on every press, including the one that shows the toast, so the next
        // press is measured from it.
        backPressedTime.value = System.currentTimeMillis()
    }
}

@Composable
private fun HandleNavigationBarState(navBackStackEntry: NavBackStackEntry?,isNavigationBarVisible : MutableState<Boolean>) {

    // Everything from the first "/" on is dropped, so a route with path arguments still matches
    // its base route. A route with no "/" is kept whole, and a null entry gives null, which lands
    // in the else branch.
    val currentRoute = navBackStackEntry?.destination?.route?.substringBefore("/")

    when (currentRoute) {
        ReportsScreensFlow.ReportsScreen.route,
        ConsignmentsScreensFlow.ConsignmentsList.route,
        PickupAnnouncementScreensFlow.PickupAnnouncementScreen.route,
        ProfileScreensFlow.ProfileScreen.route -> {
            isNavigationBarVisible.value = true
            setShouldShowUnderHeader(true)
        }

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
            isNavigationBarVisible.value = false
            setShouldShowUnderHeader(true)

        }
    }
}

@Composable
fun LogNavBackStackEntry(navBackStackEntry: NavBackStackEntry?,navController : NavController) {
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
            // A non-null route implies a non-null destination, so the hierarchy is present here.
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
