/*
 * Reducer that puts the loaded status, agent and driver lists into the screen state in one step,
 * taking each model's list field as is.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import veldetra.app.domain.model.util.agent.AgentListModel
import veldetra.app.domain.model.util.driver.DriverListModel
import veldetra.app.domain.model.util.status.StatusListModel
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.State

class ListsStateUpdate(
    private val statusList: StatusListModel,
    private val agentsList: AgentListModel,
    private val driversList: DriverListModel
) : (State) -> State {
    /**
     * Only these three lists change; table, input and flags are copied from currentState.
     */
    override fun invoke(currentState: State): State {
        return currentState.copy(
            statusesList = statusList.list,
            agentsList = agentsList.list,
            driverList = driversList.list
        )
    }
}
