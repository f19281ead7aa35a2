/*
 * Builds the tab row content: one Material 3 Tab per CONSLIST_TABS entry, each labelled by
 * TabTitleContent and wired to a TabClickHandler sharing the pager state, scope and view model.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class TabsContent(
    val pagerState: PagerState,
    val coroutineScope: CoroutineScope,
    val consignmentsListVm: ConsignmentsListVm
) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        // Tabs appear in enum declaration order; each entry's pageNumber links it to a pager page.
        CONSLIST_TABS.values().forEach { tabItem ->
            Tab(
                selected = pagerState.currentPage == tabItem.pageNumber,
                onClick = TabClickHandler(
                    coroutineScope,
                    pagerState,
                    tabItem,
                    consignmentsListVm
                ),
                text = { TabTitleContent(tabItem)() }
            )
        }
    }
}
