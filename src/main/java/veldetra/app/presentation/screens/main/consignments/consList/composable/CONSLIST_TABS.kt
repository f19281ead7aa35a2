package veldetra.app.presentation.screens.main.consignments.consList.composable

import androidx.annotation.StringRes
import veldetra.app.presentation.R

/**
 * The list's tabs in page order; the page number is the one FetchConsList maps to a sheet type.
 */
enum class CONSLIST_TABS(val pageNumber: Int, @StringRes val titleStringResId: Int) {
    PICKUP_SHEET(0, R.string.consListPickupSheetTab),
    RUNSHEET(1, R.string.consListRunsheetTab),
    RETURN_SHEET(2, R.string.consListReturnSheetTab),
    NSD_SHEET(3, R.string.consListNsdSheetTab)
}
