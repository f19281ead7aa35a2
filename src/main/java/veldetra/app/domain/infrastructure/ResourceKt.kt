/*
 * Chainable hooks for Resource: each runs its block only when the receiver is the matching state,
 * then returns the receiver unchanged.
 */
@file:JvmName("ResourceKt")

package veldetra.app.domain.infrastructure

fun <T> Resource<T>.onSuccess(block: (T) -> Unit): Resource<T> {
    if (this is Resource.Success) {
        block(data)
    }
    return this
}

fun <T> Resource<T>.onError(block: (VeldetraException) -> Unit): Resource<T> {
    if (this is Resource.Error) {
        block(exception)
    }
    return this
}

fun <T> Resource<T>.onLoading(block: () -> Unit): Resource<T> {
    if (this is Resource.Loading) {
        block()
    }
    return this
}
