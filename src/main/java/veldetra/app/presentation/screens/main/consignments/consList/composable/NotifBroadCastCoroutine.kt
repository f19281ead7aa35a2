/*
 * Animates the given pager back to page 0; run suspends until the scroll ends.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

import com.google.accompanist.pager.PagerState

class NotifBroadCastCoroutine(val pagerState: PagerState) {
    suspend fun run() {
        pagerState.animateScrollToPage(0)
    }
}
