package veldetra.app.data.remote.repository_impl.home.consignments

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis
import veldetra.app.data.remote.dto.request.home.consignments.resendPod.ResendPodRequest
import veldetra.app.data.remote.dto.response.home.consignments.resendPodResponse.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.resendPod.ResendPodModel
import veldetra.app.domain.repository.home.consignments.IResendPodRepository

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Implementation of the [IResendPodRepository] interface.
 *
 * This class is responsible for making the actual network request to resend the POD (Proof of Delivery)
 * for a given Consignment Note (CN) number.
 *
 * @param consignmentsApis The retrofit service interface for making API calls.
 * @param safeApiCall A wrapper class that safely executes network calls and handles common errors.
 */
@Singleton
class ResendPodRepoImpl @Inject constructor(
    private val consignmentsApis: ConsignmentsApis,
    private val safeApiCall: SafeApiCall
) : IResendPodRepository {

    /**
     * Calls the resendPod API endpoint.
     * @param cn The Consignment Note number for which to resend the POD.
     * @return A [Resource] object containing the [ResendPodModel] on success, or an exception on failure.
     */
    override suspend fun resendPod(cn: String): Resource<ResendPodModel> {
        // The CN is passed through without trimming or checks, so an empty or blank value is sent
        // as is.
        val request = ResendPodRequest(cnNo = cn)
        // Mapping to the domain model happens inside the safeCall block, so the Resource holds the
        // converted model, not the raw response.
        return safeApiCall.safeCall { consignmentsApis.resendPod(request).toDomainModel() }
    }
}
