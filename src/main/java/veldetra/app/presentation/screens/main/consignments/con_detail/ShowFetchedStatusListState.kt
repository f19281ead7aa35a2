/*
 * Reducer that stores a fetched status list. It gives fetchStatusStateListState a false first
 * argument and fills it with the response's result, message and statusList, whereas
 * ClearFetchStatusListState keeps only the false argument and so drops the list.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.FetchStatusListResponseModel

class ShowFetchedStatusListState(private val model: FetchStatusListResponseModel) :
    (ConsignmentDetailContract.State) -> ConsignmentDetailContract.State {
    override fun invoke(
        state: ConsignmentDetailContract.State
    ): ConsignmentDetailContract.State {
        return state.copy(
            fetchStatusStateListState = ConsignmentDetailContract.FetchStatusStateListState(
                false,
                model.result,
                model.message,
                model.statusList
            )
        )
    }
}
