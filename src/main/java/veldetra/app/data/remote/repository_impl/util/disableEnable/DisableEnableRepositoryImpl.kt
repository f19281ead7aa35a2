/*
 * Converts an enable or disable request for a user number into a DisableEnableRequest, sends it
 * through UtilApis and maps the reply to DisableEnableResponseModel. The call runs inside
 * SafeApiCall's wrapper, which produces the Resource returned to callers.
 */
package veldetra.app.data.remote.repository_impl.util.disableEnable

import veldetra.app.data.remote.api.util.UtilApis
import veldetra.app.data.remote.dto.response.home.other.DisableEnableRequest
import veldetra.app.data.remote.dto.response.home.other.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.other.DisableEnableResponseModel
import veldetra.app.domain.repository.home.other.DisableEnableRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DisableEnableRepositoryImpl @Inject constructor(
    private val utilApis: UtilApis,
    private val safeApiCall: SafeApiCall
) : DisableEnableRepository {
    override suspend fun disableEnableUser(
        enable: Boolean,
        userNo: String
    ): Resource<DisableEnableResponseModel> {
        // The flag is inverted on the wire: enable = true sends status 0 and enable = false sends
        // 1, so swapping these branches flips what the server does to the account.
        val accountStatus =
            if (enable) {
                0 // Enable the account
            } else {
                1 // Disable the account
            }
        val request = DisableEnableRequest(userNo, accountStatus)
        return safeApiCall.safeApiCall {
            utilApis.disableEnableUser(request).toDomainModel()
        }
    }
}
