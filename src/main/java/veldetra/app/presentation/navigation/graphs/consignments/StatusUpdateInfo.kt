package veldetra.app.presentation.navigation.graphs.consignments

import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.StatusModel
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line

/**
 * The statuses a status form offers, and what to do when one is submitted or when the receiver
 * has signed.
 */
data class StatusUpdateInfo(
    val statusList: List<StatusModel>,
    val statusModel: List<StatusModel>,
    val onUpdateDynamicStatus: (StatusModel) -> Unit = {},
    val onSubmitSignature: (List<Line>) -> Unit = {},
)
