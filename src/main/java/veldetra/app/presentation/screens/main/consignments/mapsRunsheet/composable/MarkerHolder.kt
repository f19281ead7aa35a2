/*
 * Mutable holder for one map marker, null until one is assigned.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable

import org.neshan.mapsdk.model.Marker

internal class MarkerHolder {
    var marker: Marker? = null
}
