/*
 * Holds the wallet credit answer: a result flag, a message, and the amount as text.
 */
package veldetra.app.domain.model.profile.wallet.credit

data class FetchCreditModel(
    val result: Boolean = false,
    val message: String = "",
    val amount: String = ""
)
