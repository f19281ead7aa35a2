package veldetra.app.presentation.screens.main.consignments.consList.composable.util.timeWindow

import veldetra.app.domain.model.util.timeWindow.TimeWindowModel

/**
 * The receiver form of getNearestTimeWindow(list), in its own file: both in one file clash on the
 * JVM.
 */
fun List<TimeWindowModel>.getNearestTimeWindow(): TimeWindowModel? = getNearestTimeWindow(this)
