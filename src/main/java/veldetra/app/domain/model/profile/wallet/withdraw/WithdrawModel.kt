/*
 * Holds the result flag and message of a wallet withdrawal request.
 */
package veldetra.app.domain.model.profile.wallet.withdraw

data class WithdrawModel(
    val result: Boolean = false,
    val message: String = ""
)
