/*
 * Wraps one quote request in a cold Flow that emits Loading, then the Resource the repository
 * returns, and turns a NetworkException into Resource.Error; nothing runs until the flow is
 * collected, and each collection repeats the request.
 */
package veldetra.app.domain.usecase.home.consignments.createCon

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.getQuoteModel.request.GetQuoteRequestModel
import veldetra.app.domain.model.home.consignments.getQuoteModel.response.GetQuoteResponseModel
import veldetra.app.domain.repository.home.consignments.IGetQuoteRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetQuoteUseCase @Inject constructor(
    private val getQuoteRepository: IGetQuoteRepository
) {
    operator fun invoke(getQuoteModel: GetQuoteRequestModel): Flow<Resource<GetQuoteResponseModel>> =
        flow {
            emit(Resource.Loading)
            try {
                // Only NetworkException is caught here; any other exception leaves the flow and
                // reaches the collector.
                val getQuoteResponse = getQuoteRepository.getQuote(getQuoteModel)
                emit(getQuoteResponse)
            } catch (e: VeldetraException.NetworkException) {
                emit(Resource.Error(e))
            }
        }
}
