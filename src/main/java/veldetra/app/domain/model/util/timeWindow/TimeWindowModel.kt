package veldetra.app.domain.model.util.timeWindow

/**
 * A delivery time window; typeId is the id of the sheet type it applies to.
 */
data class TimeWindowModel(
    val id: Int = 0,
    val name: String = "",
    val typeId: Int = 0,
    val start: String = "",
    val end: String = ""
)
