package veldetra.app.domain.model.profile.wallet.transactions

/**
 * One wallet transaction. type 0 is a withdrawal, anything else a deposit.
 */
data class TransactionModel(
    val type: Int = 0,
    val date: String = "",
    val value: String = "",
    val description: String = ""
)
