/*
 * Asks the server about the installed app version: the build's version code and the current user's
 * number go into one request body. That body is sent inside safeApiCall, and the response is
 * mapped to a CheckVersionModel.
 */
package veldetra.app.data.remote.repository_impl.util

import veldetra.app.data.remote.api.util.UtilApis
import veldetra.app.data.remote.dto.request.util.checkVersion.CheckVersionRequestBody
import veldetra.app.data.remote.dto.response.util.checkVersion.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.util.checkVersion.CheckVersionModel
import veldetra.app.domain.repository.util.CheckAppVersionRepository
import veldetra.app.domain.repository.util.IBuildConfigProvider
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CheckVersionRepositoryImpl @Inject constructor(
    private val utilApis: UtilApis,
    private val safeApiCall: SafeApiCall,
    private val buildConfigProvider: IBuildConfigProvider,
    private val fetchUserMainInfoUseCase: FetchUserMainInfoUseCase
) : CheckAppVersionRepository {
    override suspend fun checkAppVersion(): Resource<CheckVersionModel> {
        // The user lookup runs here, outside the safeApiCall block, and has no catch of its own,
        // so an exception from it reaches the caller instead of becoming an error Resource.
        val requestBody =
            CheckVersionRequestBody(
                versionCode = buildConfigProvider.versionCode,
                userNo = fetchUserMainInfoUseCase().userNo
            )


        return safeApiCall {
            utilApis.checkVersion(requestBody).toDomainModel()
        }
    }
}
