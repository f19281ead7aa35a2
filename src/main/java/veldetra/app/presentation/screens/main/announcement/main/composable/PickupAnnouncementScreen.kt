/*
 * Shows a pickup announcement list driven by a view model. It reads the current view state and
 * shows six shimmering placeholder rows while loading. Otherwise it shows a pull-to-refresh list
 * of items, or a centred empty placeholder when there are none. The first composition and each
 * refresh gesture send events to the view model. A long-running collector turns the view model's
 * effects into snack bars, or passes them to the caller as navigation requests.
 */
package veldetra.app.presentation.screens.main.announcement.main.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.components.VeldetraShimmer
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.main.announcement.main.contract.PickupAnnouncementScreenContract
import veldetra.app.presentation.screens.main.announcement.main.viewmodel.PickupAnnouncementVm

/**
 * Callers must also opt in, because the pull-refresh APIs used below are marked experimental in
 * Material.
 */
@ExperimentalMaterialApi
@Composable
fun PickupAnnouncementScreen(
    viewModel: PickupAnnouncementVm,
    snackBarUtil: SnackBarUtil,
    onNavigationRequest: (navigationEffect: PickupAnnouncementScreenContract.Effect.Navigation) -> Unit,
) {

    Surface (
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {

        // One snapshot drives every branch below: isLoading, isRefreshing and consList.
        val state = viewModel.viewState.value

        // pull refresh state
        val pullRefreshState = rememberPullRefreshState(
            refreshing = state.isRefreshing,
            onRefresh = {
                viewModel.setEvent(PickupAnnouncementScreenContract.Event.OnRefreshCons)
            }
        )

        Box(modifier = Modifier) {

            // Loading wins over an empty list, and the pull-refresh modifier and indicator live
            // only in the else branch, so no refresh gesture is possible while loading.
            if (state.isLoading)
                Column(modifier = Modifier) {
                    // The skeleton has a fixed height: six 65dp rows plus six 16dp spacers come to
                    // 486dp, whatever the real list size.
                    repeat(6) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(65.dp)
                                .background(
                                    brush = VeldetraShimmer(),
                                    shape = RoundedCornerShape(8.dp)
                                )
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            else {

                // pullRefresh reacts to nested scroll from a scrollable child, which is why both
                // branches below put a LazyColumn inside this Column.
                Column(
                    modifier = Modifier.pullRefresh(pullRefreshState)
                ) {

                    // fillParentMaxSize lets the empty placeholder fill the pull-refresh area and
                    // stay centred.
                    if (state.consList.isEmpty()) {
                        // The empty case still uses a LazyColumn, so pulling down on the
                        // placeholder triggers a refresh.
                        LazyColumn(modifier = Modifier.fillMaxSize()) {
                            item {
                                Box(modifier = Modifier.fillParentMaxSize(), contentAlignment = Alignment.Center) {
                                    EmptyCons()
                                }
                            }
                        }
                    } else
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize(),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                        ) {

                            // Each row receives the whole view model rather than a callback.
                            items(state.consList) { item ->
                                PickupItem(item, viewModel)
                            }
                        }

                }

                // The indicator is drawn after the Column in the same Box, so it overlays the top
                // of the list; align comes from the Box scope.
                PullRefreshIndicator(state.isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
            }
        }

        // first init
        LaunchedEffect(key1 = Unit) {
            // The Unit key runs this once per entry into composition, so leaving and re-entering
            // composition sends OnInitScreen again.
            viewModel.setEvent(PickupAnnouncementScreenContract.Event.OnInitScreen)
        }

        // viewModel side effect
        LaunchedEffect(key1 = "viewModel_SideEffect") {
            // The constant key keeps this collector alive across recompositions. The two checks
            // are independent, so an effect of any other type is ignored.
            viewModel.effect.collect { sideEffect ->

                if (sideEffect is PickupAnnouncementScreenContract.Effect.ShowSnackBar)
                    snackBarUtil.showVeldetraSnackBar(
                        message = sideEffect.message,
                        snackBarType = sideEffect.snackBarType,
                        actionLabel = sideEffect.actionLabel,
                        onActionClick = sideEffect.onActionClick
                    )

                if (sideEffect is PickupAnnouncementScreenContract.Effect.Navigation)
                    // Navigation is delegated to the caller; this screen performs none itself.
                    onNavigationRequest(sideEffect)
            }
        }
    }

}
