package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.util

/** How the parcels are numbered: a plain count (VIRTUAL) or one scanned number each (PHYSICAL). */
enum class ConsignmentSelectionType {
    VIRTUAL,
    PHYSICAL
}
