/*
 * Exposes three manifest operations as cold flows over one repository: fetching expected data,
 * checking a cn, and saving a manifest. Each emits Loading, then whatever Resource the repository
 * returns, and turns a network exception into Resource.Error. No state is shared between calls,
 * and no call order is required. A repository call runs only when its flow is collected, and again
 * on each new collection.
 */
package veldetra.app.domain.usecase.home.manifest

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.manifest.CheckCnModel
import veldetra.app.domain.model.home.manifest.ExpectedConsListModel
import veldetra.app.domain.model.home.manifest.SaveManifestModel
import veldetra.app.domain.repository.home.manifest.IManifestRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ManifestUseCase @Inject constructor(
    private val expectedDataRepository: IManifestRepository
) {

    fun fetchExpectedData(
        agentNo: String,
        statusId: String
    ): Flow<Resource<ExpectedConsListModel>> = flow {
        emit(Resource.Loading)
        try {
            // The repository already returns a Resource, so its success or error is passed on
            // unchanged.
            emit(expectedDataRepository.fetchExpectedData(agentNo, statusId))
        } catch (e: VeldetraException.NetworkException) {
            emit(Resource.Error(e))
        }
    }

    /**
     * Same Loading-then-result pattern, with cn, destination, mType and fromUserNo passed straight
     * through.
     */
    fun checkCn(
        cn: String,
        destination: String,
        mType: String,
        fromUserNo: String
    ): Flow<Resource<CheckCnModel>> = flow {
        emit(Resource.Loading)
        try {
            emit(expectedDataRepository.checkCn(cn, destination, mType, fromUserNo))
        } catch (e: VeldetraException.NetworkException) {
            emit(Resource.Error(e))
        }
    }

    /**
     * signatureBase64 and attachmentsBase64 default to empty strings, so callers without them can
     * leave them out.
     */
    fun saveManifest(
        cons: List<String>,
        nextHopUserNo: String,
        driverNo: String,
        mType: String,
        fromUserNo: String,
        signatureBase64: String = "",
        attachmentsBase64: String = ""
    ): Flow<Resource<SaveManifestModel>> = flow {
        emit(Resource.Loading)
        try {
            // The whole cons list goes in a single repository call.
            emit(expectedDataRepository.saveManifest(cons, nextHopUserNo, driverNo, mType, fromUserNo, signatureBase64, attachmentsBase64))
        } catch (e: VeldetraException.NetworkException) {
            // Exceptions other than network ones are not caught here and reach the collector.
            emit(Resource.Error(e))
        }
    }
}
