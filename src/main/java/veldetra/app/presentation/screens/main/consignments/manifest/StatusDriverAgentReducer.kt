package veldetra.app.presentation.screens.main.consignments.manifest

/**
 * All three lists must already be loaded. first throws NoSuchElementException if no status has
 * code PU, or if no driver or agent matches the user.
 */
class StatusDriverAgentReducer(private val vm: ManifestVm) : Reducer<State> {

    override fun invoke(prevState: State): State {
        return prevState.copy(
            isPrimaryFlagSet = false,
            //set the default, out of scan drop-down status so no need to change the select manually
            selectedStatus = prevState.statusesList.first { status ->
                status.code == "PU"
            },
            //set the default driver as the connected user
            selectedDriver =
            prevState.driverList.first { driver ->
                driver.userNo == vm.userInfo.userNo
            },
            //set the default agent as the connected user's agent
            selectedAgent = prevState.agentsList.first { agent ->
                agent.userNo == vm.userInfo.agentNo
            },
            barcodeMessageState = prevState.barcodeMessageState.copy(showMessage = false),
        )
    }

}
