package veldetra.app.domain.model.home.consignments.consignmentDetail.statusList

/**
 * A pickup or delivery status the driver can choose. An empty id means no status is selected.
 */
data class StatusModel(
    val id: String = "",
    val isFinal: Boolean = false,
    val requireAttachment: Boolean = false,
    val persianShort: String = "",
    val persianNote: String = "",
    val englishNote: String = "",
    val code: String = ""
) {
    val is_final: Boolean get() = isFinal
}
