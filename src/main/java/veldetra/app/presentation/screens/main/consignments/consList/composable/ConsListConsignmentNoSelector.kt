/*
 * Exposes a stateless function object that returns a consignment's consignmentNo, typed as Any?.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel

object ConsListConsignmentNoSelector: ((ConModel) -> Any?) {
    override fun invoke(con: ConModel) = con.consignmentNo
}
