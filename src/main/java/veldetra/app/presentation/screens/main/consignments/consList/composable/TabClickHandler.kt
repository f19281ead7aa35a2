/*
 * Handles a tap on one tab by reporting the tab change to the view model and animating the pager
 * to that tab's page.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabClickHandler(
    val scope: CoroutineScope,
    val pagerState: PagerState,
    val tabItem: CONSLIST_TABS,
    val consignmentsListVm: ConsignmentsListVm
) : () -> Unit {
    override fun invoke() {
        // Launched in the given scope because animateScrollToPage suspends and the click callback
        // cannot.
        scope.launch {
            // Tapping the tab already shown does nothing. Otherwise the event goes out before the
            // scroll, e.g. tapping page 2 while on page 0 sends OnTabChange, then animates to page
            // 2.
            if (pagerState.currentPage != tabItem.pageNumber) {
                consignmentsListVm.setEvent(ConsignmentsListContract.Event.OnTabChange)
                pagerState.animateScrollToPage(tabItem.pageNumber)
            }
        }
    }
}
