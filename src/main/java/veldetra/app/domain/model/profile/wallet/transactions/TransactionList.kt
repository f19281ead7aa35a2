/*
 * Holds fetched wallet transactions with a result flag and a message; loading simply reads
 * showProgress.
 */
package veldetra.app.domain.model.profile.wallet.transactions

data class TransactionList(
    val items: List<TransactionModel> = emptyList(),
    val message: String = "",
    val result: Boolean = false,
    val showProgress: Boolean = false
) {
    val loading: Boolean get() = showProgress
}
