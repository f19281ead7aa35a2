/*
 * Builds a TransactionList from the response, converting each element of objects and passing
 * message and result straight through.
 */
package veldetra.app.data.remote.dto.response.profile.fetchTransactions

import veldetra.app.domain.model.profile.wallet.transactions.TransactionList

fun FetchTransactionsDto.toDomainModel(): TransactionList {
    return TransactionList(
        items = this.objects.map { it.toDomainModel() },
        message = this.message,
        result = this.result
    )
}
