/*
 * Groups the profile's server calls: wallet transactions over a from–to range of Long values,
 * withdrawing an amount given as text, reading the credit, listing messages, and sending a support
 * message with a title and body. Each call is answered as a Resource.
 */
package veldetra.app.domain.repository.profile

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.profile.messages.MessagesList
import veldetra.app.domain.model.profile.supportMessgae.SupportMessageModel
import veldetra.app.domain.model.profile.wallet.credit.FetchCreditModel
import veldetra.app.domain.model.profile.wallet.transactions.TransactionList
import veldetra.app.domain.model.profile.wallet.withdraw.WithdrawModel

interface IProfileRepository {
    suspend fun fetchTransactions(from: Long, to: Long): Resource<TransactionList>

    suspend fun withdraw(amount: String): Resource<WithdrawModel>

    suspend fun fetchCredit(): Resource<FetchCreditModel>

    suspend fun fetchMessages(): Resource<MessagesList>

    suspend fun sendSupportMessage(title: String, body: String): Resource<SupportMessageModel>
}
