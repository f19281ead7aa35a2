/*
 * Flattens the answer into FetchCreditModel. amount is taken from objects, and becomes empty text
 * when objects is null.
 */
package veldetra.app.data.remote.dto.response.profile.fetchCredit

import veldetra.app.domain.model.profile.wallet.credit.FetchCreditModel

fun FetchCreditResponseDto.toDomainModel(): FetchCreditModel {
    return FetchCreditModel(
        result = result,
        message = message,
        amount = objects?.amount ?: ""
    )
}
