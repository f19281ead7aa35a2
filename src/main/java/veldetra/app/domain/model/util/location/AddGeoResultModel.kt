/*
 * Result of a geo submission: a success flag and an optional message.
 */
package veldetra.app.domain.model.util.location

data class AddGeoResultModel(
    val result: Boolean,
    val message: String?
)
