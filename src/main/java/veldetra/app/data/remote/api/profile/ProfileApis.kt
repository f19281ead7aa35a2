/*
 * Retrofit endpoints for the wallet, messages and support. fetchCredit and fetchMessages are GETs
 * that take no arguments; the other three POST a JSON body. Each suspend call returns its parsed
 * DTO, or throws HttpException on a non-2xx reply.
 */
package veldetra.app.data.remote.api.profile

import veldetra.app.data.remote.dto.request.profile.fetchTransaction.FetchTransactionsRequestBody
import veldetra.app.data.remote.dto.request.profile.supportMessage.SupportMessageRequestDto
import veldetra.app.data.remote.dto.request.profile.withdraw.WithdrawRequestBody
import veldetra.app.data.remote.dto.response.profile.fetchCredit.FetchCreditResponseDto
import veldetra.app.data.remote.dto.response.profile.fetchMessages.FetchMessagesResponseDto
import veldetra.app.data.remote.dto.response.profile.fetchTransactions.FetchTransactionsDto
import veldetra.app.data.remote.dto.response.profile.supportMessage.SupportMessageResponseDto
import veldetra.app.data.remote.dto.response.profile.withdraw.WithdrawResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ProfileApis {

    /**
     * Posts FetchTransactionsRequestBody and returns FetchTransactionsDto.
     */
    @POST("wallet/transactions")
    suspend fun fetchTransactions(
        @Body fetchTransactionsRequestBody: FetchTransactionsRequestBody
    ): FetchTransactionsDto

    /**
     * A failed withdrawal throws rather than returning WithdrawResponseDto, so callers must catch
     * it to report the failure.
     */
    @POST("wallet/withdraw")
    suspend fun withdraw(@Body withdrawRequestBody: WithdrawRequestBody): WithdrawResponseDto

    @GET("wallet/credit")
    suspend fun fetchCredit(): FetchCreditResponseDto

    @GET("messages")
    suspend fun fetchMessages(): FetchMessagesResponseDto

    /**
     * Posts SupportMessageRequestDto and returns SupportMessageResponseDto.
     */
    @POST("support")
    suspend fun sendSupportMessage(
        @Body supportMessageRequestDto: SupportMessageRequestDto
    ): SupportMessageResponseDto
}
