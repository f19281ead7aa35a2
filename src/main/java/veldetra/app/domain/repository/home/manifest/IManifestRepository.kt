package veldetra.app.domain.repository.home.manifest

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.manifest.CheckCnModel
import veldetra.app.domain.model.home.manifest.ExpectedConsListModel
import veldetra.app.domain.model.home.manifest.SaveManifestModel

/**
 * Agent, status and user numbers are passed as strings throughout, and any of them may be null.
 * saveManifest lets callers omit signatureBase64 and attachmentsBase64, since both default to empty
 * strings.
 */
interface IManifestRepository {

    /**
     * ## fetchExpectedData
     *
     * بارگذاری لیست بارهای انتظارداده شده
     */
    suspend fun fetchExpectedData(
        agentNo: String?,
        statusId: String?
    ): Resource<ExpectedConsListModel>

    /**
     * ## checkCn
     *
     * استعلام محموله بر اساس شماره محموله
     */
    suspend fun checkCn(
        cn: String?,
        agentNo: String?,
        statusId: String?,
        currentUserNo: String?
    ): Resource<CheckCnModel>

    /**
     * ## saveManifest
     *
     * ثبت مانیفست
     */
    suspend fun saveManifest(
        cons: List<String>?,
        agentNo: String?,
        driverNo: String?,
        statusId: String?,
        currentUserNo: String?,
        signatureBase64: String? = "",
        attachmentsBase64: String? = ""
    ): Resource<SaveManifestModel>
}
