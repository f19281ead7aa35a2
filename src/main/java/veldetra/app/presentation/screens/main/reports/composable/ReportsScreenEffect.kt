/*
 * Passes a reports-screen effect on: a navigation effect goes to the supplied callback, and any
 * other effect is ignored without any action.
 */
package veldetra.app.presentation.screens.main.reports.composable

import veldetra.app.presentation.screens.main.reports.ReportsContract

internal suspend fun handleReportScreensEffect(
    effects: ReportsContract.ReportScreensEffects,
    onNavigationRequested: (ReportsContract.ReportScreensEffects.ReportEffects.Navigation) -> Unit
) {
    when (effects) {
        is ReportsContract.ReportScreensEffects.ReportEffects.Navigation -> onNavigationRequested(effects)
        else -> {}
    }
}
