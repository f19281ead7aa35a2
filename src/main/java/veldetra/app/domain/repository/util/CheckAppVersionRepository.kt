/*
 * Asks the server for the current app version; the answer comes wrapped in a Resource.
 */
package veldetra.app.domain.repository.util

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.util.checkVersion.CheckVersionModel

interface CheckAppVersionRepository {
    suspend fun checkAppVersion(): Resource<CheckVersionModel>
}
