/*
 * The outcome of disabling or enabling: result and message.
 */
package veldetra.app.domain.model.home.other

data class DisableEnableResponseModel(
    val result: Boolean = false,
    val message: String = ""
)
