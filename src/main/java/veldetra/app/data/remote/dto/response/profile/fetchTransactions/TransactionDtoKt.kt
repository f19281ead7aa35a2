/*
 * Copies type, date, value and description unchanged into TransactionModel; type keeps its Int
 * code.
 */
package veldetra.app.data.remote.dto.response.profile.fetchTransactions

import veldetra.app.domain.model.profile.wallet.transactions.TransactionModel

fun TransactionDto.toDomainModel(): TransactionModel {
    return TransactionModel(
        type = type,
        date = date,
        value = value,
        description = description
    )
}
