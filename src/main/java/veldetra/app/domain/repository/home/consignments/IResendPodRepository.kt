/*
 * Calls resendPod for one consignment number and returns the answer in a Resource.
 */
package veldetra.app.domain.repository.home.consignments

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.resendPod.ResendPodModel

interface IResendPodRepository {
    suspend fun resendPod(cn: String): Resource<ResendPodModel>
}
