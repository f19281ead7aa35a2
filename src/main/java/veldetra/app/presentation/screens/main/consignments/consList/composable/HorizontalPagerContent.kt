/*
 * Supplies the per-page content of an Accompanist horizontal pager: for each page index the pager
 * composes, it draws TabContent bound to the same view model.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

import androidx.compose.runtime.Composable
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm
import com.google.accompanist.pager.PagerScope

class HorizontalPagerContent(val consignmentsListVm: ConsignmentsListVm) :
    @Composable() ((PagerScope, Int) -> Unit) {
    @Composable
    override fun invoke(pagerScope: PagerScope, page: Int) {
        // The content follows the page argument of the composed page.
        TabContent(
            consignmentsListVm = consignmentsListVm,
            currentPage = page
        )
    }
}
