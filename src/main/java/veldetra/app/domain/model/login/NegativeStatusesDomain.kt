package veldetra.app.domain.model.login

/**
 * A stored pickup or delivery status; isPickup tells which list it belongs to.
 */
data class NegativeStatusesDomain(
    val id: String,
    val is_final: Boolean,
    val requireAttachment: Boolean,
    val persianShort: String,
    val persianNote: String,
    val englishNote: String,
    val code: String,
    val isPickup: Boolean
)
