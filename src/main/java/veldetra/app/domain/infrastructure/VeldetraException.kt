/*
 * A closed error hierarchy carried by Resource.Error. Network failures are singleton objects,
 * except AuthenticationError, whose optional message overrides Exception.message, so a when over
 * these types can be exhaustive.
 */
package veldetra.app.domain.infrastructure

sealed class VeldetraException : Exception() {
    sealed class NetworkException : VeldetraException() {
        data object NetworkConnection : NetworkException()
        data object TimeOut : NetworkException()
        data object ServerError : NetworkException()
        data object ParseError : NetworkException()
        data object Unknown : NetworkException()

        // Override the 'message' property to use a dynamic value
        data class AuthenticationError(override val message: String? = null) : NetworkException()
    }

    sealed class GlobalException : VeldetraException() {
        data object TechnicalError : GlobalException()
    }
}
