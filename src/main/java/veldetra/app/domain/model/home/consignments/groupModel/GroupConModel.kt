package veldetra.app.domain.model.home.consignments.groupModel

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel

/**
 * A consignment of a group delivery and whether its status update succeeded.
 */
data class GroupConModel(
    val con: ConModel = ConModel(),
    val isSuccess: Boolean = false
) {
    constructor(conModel: ConModel) : this(conModel, false)
}
