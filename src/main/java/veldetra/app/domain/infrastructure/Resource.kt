package veldetra.app.domain.infrastructure

/**
 * Resource is a sealed class that represents the different states of a data request.
 * This is a powerful pattern that ensures a value can only ever be in one of the defined states at a time.
 * It is well-integrated with Kotlin's type system.
 *
 * @param T The type of the data returned by the operation.
 */
sealed class Resource<out T> {

    /**
     * Represents a successful operation.
     * @property data The data returned by the operation.
     */

data class Success<out T>(val data: T) : Resource<T>()

/**
 * Represents a failed operation.
 * @property exception The exception that occurred, providing details about the error.
 */
data class Error(val exception: VeldetraException) : Resource<Nothing>()

/**
 * Represents a loading state.
 * This is useful for indicating to the UI that a process is in progress.
 */
data object Loading : Resource<Nothing>()
}
