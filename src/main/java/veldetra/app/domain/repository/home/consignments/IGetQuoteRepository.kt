/*
 * Sends one quote request and returns the quote answer in a Resource; the request model carries
 * every input, so the call takes nothing else.
 */
package veldetra.app.domain.repository.home.consignments

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.getQuoteModel.request.GetQuoteRequestModel
import veldetra.app.domain.model.home.consignments.getQuoteModel.response.GetQuoteResponseModel

interface IGetQuoteRepository {
    suspend fun getQuote(getQuoteRequestModel: GetQuoteRequestModel): Resource<GetQuoteResponseModel>
}
