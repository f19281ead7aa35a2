/*
 * Keeps one boolean per permission string in DataStoreHelper: reads block until the stored value
 * arrives, while writes run on an IO coroutine and return at once.
 */
package veldetra.app.data.local.repository_impl

import veldetra.app.data.local.dataStore.DataStoreHelper
import veldetra.app.domain.repository.util.permission.FirstRequestPermissionRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class FirstRequestPermissionRepositoryImpl(
    private val dataStoreHelper: DataStoreHelper
) : FirstRequestPermissionRepository {

    override fun fetchRequestPermissionFirstTime(permission: String): Boolean {
        // Blocks the calling thread until first() takes the flow's first emission; later emissions
        // are ignored.
        return runBlocking(Dispatchers.IO) {
            dataStoreHelper.readBoolean(permission).first()
        }
    }

    override fun saveRequestPermissionFirstTime(permission: String, firstTimeRequestPermission: Boolean) {
        // The write runs in a fresh coroutine scope, so a read made right after saving may still
        // see the earlier value.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                dataStoreHelper.writeBoolean(permission  ,firstTimeRequestPermission )
            }
        }
    }

}
