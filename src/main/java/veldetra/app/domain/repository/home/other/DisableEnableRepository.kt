/*
 * Enables or disables a user by number: enable true turns the user on, false turns the user off.
 */
package veldetra.app.domain.repository.home.other

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.other.DisableEnableResponseModel

interface DisableEnableRepository {
    suspend fun disableEnableUser(enable: Boolean, userNo: String): Resource<DisableEnableResponseModel>
}
