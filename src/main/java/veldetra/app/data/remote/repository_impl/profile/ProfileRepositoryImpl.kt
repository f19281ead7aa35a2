package veldetra.app.data.remote.repository_impl.profile

import veldetra.app.data.remote.api.profile.ProfileApis
import veldetra.app.data.remote.dto.request.profile.fetchTransaction.FetchTransactionsRequestBody
import veldetra.app.data.remote.dto.request.profile.supportMessage.SupportMessageRequestDto
import veldetra.app.data.remote.dto.request.profile.withdraw.WithdrawRequestBody
import veldetra.app.data.remote.dto.response.profile.fetchCredit.FetchCreditResponseDto
import veldetra.app.data.remote.dto.response.profile.fetchCredit.toDomainModel
import veldetra.app.data.remote.dto.response.profile.fetchMessages.FetchMessagesResponseDto
import veldetra.app.data.remote.dto.response.profile.fetchMessages.toDomainModel
import veldetra.app.data.remote.dto.response.profile.fetchTransactions.FetchTransactionsDto
import veldetra.app.data.remote.dto.response.profile.fetchTransactions.toDomainModel
import veldetra.app.data.remote.dto.response.profile.supportMessage.SupportMessageResponseDto
import veldetra.app.data.remote.dto.response.profile.supportMessage.toDomainModel
import veldetra.app.data.remote.dto.response.profile.withdraw.WithdrawResponseDto
import veldetra.app.data.remote.dto.response.profile.withdraw.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.profile.messages.MessagesList
import veldetra.app.domain.model.profile.supportMessgae.SupportMessageModel
import veldetra.app.domain.model.profile.wallet.credit.FetchCreditModel
import veldetra.app.domain.model.profile.wallet.transactions.TransactionList
import veldetra.app.domain.model.profile.wallet.withdraw.WithdrawModel
import veldetra.app.domain.repository.profile.IProfileRepository

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton, so one instance and its two dependencies serve every injection site.
 */
@Singleton
class ProfileRepositoryImpl @Inject constructor(
    private val profileApis: ProfileApis,
    private val safeApiCall: SafeApiCall
) : IProfileRepository {

    /**
     * The from and to values go into the body as fromDate and toDate unchanged, and nothing here
     * checks that from is not after to.
     */
    override suspend fun fetchTransactions(
        from: Long,
        to: Long
    ): Resource<TransactionList> =
        safeApiCall.apiCall(
            apiCall = {
                profileApis.fetchTransactions(
                    fetchTransactionsRequestBody = FetchTransactionsRequestBody(
                        fromDate = from,
                        toDate = to
                    )
                )
            },
            mapper = FetchTransactionsDto::toDomainModel
        )

    /**
     * The amount string is sent as the body's wage field exactly as given, with no parsing or
     * range check in this method.
     */
    override suspend fun withdraw(amount: String): Resource<WithdrawModel> =
        safeApiCall.apiCall(
            apiCall = {
                profileApis.withdraw(
                    withdrawRequestBody = WithdrawRequestBody(wage = amount)
                )
            },
            mapper = WithdrawResponseDto::toDomainModel
        )

    override suspend fun fetchCredit(): Resource<FetchCreditModel> =
        safeApiCall.apiCall(
            apiCall = { profileApis.fetchCredit() },
            mapper = FetchCreditResponseDto::toDomainModel
        )

    /**
     * Same shape as fetchCredit, but the mapper produces a MessagesList.
     */
    override suspend fun fetchMessages(): Resource<MessagesList> =
        safeApiCall.apiCall(
            apiCall = { profileApis.fetchMessages() },
            mapper = FetchMessagesResponseDto::toDomainModel
        )

    /**
     * Title and body are copied into SupportMessageRequestDto without trimming or empty checks, so
     * blank text reaches the API as is.
     */
    override suspend fun sendSupportMessage(
        title: String,
        body: String
    ): Resource<SupportMessageModel> =
        safeApiCall.apiCall(
            apiCall = {
                profileApis.sendSupportMessage(
                    supportMessageRequestDto = SupportMessageRequestDto(
                        title = title, body = body
                    )
                )
            },
            mapper = SupportMessageResponseDto::toDomainModel
        )
}
