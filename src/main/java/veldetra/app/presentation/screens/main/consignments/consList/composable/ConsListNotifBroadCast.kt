/*
 * When invoked, this function object starts NotifBroadCastCoroutine on the given pager in a new
 * coroutine. It then sends a tab-change event and a fetch request for the pickup-sheet page to the
 * view model.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

import android.util.Log

import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm

import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConsListNotifBroadCast(
    private val scope: CoroutineScope,
    private val vm: ConsignmentsListVm,
    private val pagerState: PagerState
): (() -> Unit) {
    override fun invoke() {
        // launch returns at once, so the two events below are sent without waiting for this
        // coroutine to finish.
        scope.launch {
            NotifBroadCastCoroutine(pagerState).run()
        }
        vm.setEvent(ConsignmentsListContract.Event.OnTabChange)
        Log.d("FetchConsList", "FetchConsList called from DisposableEffect")
        vm.setEvent(ConsignmentsListContract.Event.FetchConsList(CONSLIST_TABS.PICKUP_SHEET.pageNumber))
    }
}
