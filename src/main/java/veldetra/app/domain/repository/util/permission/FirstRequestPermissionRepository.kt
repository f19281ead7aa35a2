package veldetra.app.domain.repository.util.permission

/**
 * Remembers, per permission, whether it was already asked for once.
 */
interface FirstRequestPermissionRepository {
    fun fetchRequestPermissionFirstTime(permission: String): Boolean

    fun saveRequestPermissionFirstTime(permission: String, firstTimeRequestPermission: Boolean)
}
