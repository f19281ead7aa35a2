/*
 * Turns each emission of a consignment fetch into state changes and one-off effects on
 * ConsignmentsListVm. Loading shows the spinner. Success hides it, then either navigates to the
 * consignment's detail screen and calls clearData, or reports not found. Error hides the spinner
 * and reports not found with the same message.
 */
package veldetra.app.presentation.screens.main.consignments.consList

import android.util.Log
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel

fun ConsignmentsListVm.handleFetchConResource(
    resource: Resource<ConModel>,

) {
    when(resource){
        is Resource.Loading -> {


            // Show loading indicator
            setState(
                ShowLoadingState
            )
        }

        is Resource.Success -> {
            val data = resource.data
            setState(
                HideLoadingState
            )
            // Only a non-empty consignmentNo counts as a hit. An empty one is reported as not
            // found even though the fetch succeeded.
            if (data.consignmentNo.length>0){
                setEffect ( NavigateToConsignmentEffect(data) )
                clearData()
            }else{
                setEffect (ConsNotFoundEffect)
                Log.d("bugTest","OnSearchBarcodeIc called ->success and con no is empty")
            }

        }

        is Resource.Error -> {
            val exception = resource.exception

            setState ( HideLoadingOnErrorState )
            Log.d("bugTest","OnSearchBarcodeIc called ->error ")
            setEffect( ErrorNotFoundEffect )
        }
    }
}
