/*
 * Both calls pass through to the repository, keyed by the permission string, and save stores
 * whatever Boolean it is given.
 */
package veldetra.app.domain.usecase.util.permission

import veldetra.app.domain.repository.util.permission.FirstRequestPermissionRepository
import javax.inject.Inject

/**
 * Remembers, per permission name, that the app has already asked for it.
 */
class RequestPermissionFirstTimeUseCase @Inject constructor(
    private val firstRequestPermissionRepository: FirstRequestPermissionRepository
) {
    /**
     * These are not suspend functions, so the repository work runs synchronously on the calling
     * thread.
     */
    fun fetchFirstTimePermissionRequest(permission: String): Boolean =
        firstRequestPermissionRepository.fetchRequestPermissionFirstTime(permission)

    fun saveFirstTimePermissionRequest(permission: String, value: Boolean) =
        firstRequestPermissionRepository.saveRequestPermissionFirstTime(permission, value)
}
