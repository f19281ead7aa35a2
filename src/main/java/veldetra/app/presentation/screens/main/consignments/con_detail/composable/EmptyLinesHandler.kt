/*
 * A callback for a list of lines that does nothing, usable where a handler is required but no
 * reaction is wanted.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable

import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line

object EmptyLinesHandler : (List<Line>) -> Unit {
    override fun invoke(it: List<Line>) {
        // Lines are ignored here.
    }
}
