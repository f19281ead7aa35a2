/*
 * Copies the withdraw reply's result and message unchanged into the domain WithdrawModel.
 */
package veldetra.app.data.remote.dto.response.profile.withdraw

import veldetra.app.domain.model.profile.wallet.withdraw.WithdrawModel

fun WithdrawResponseDto.toDomainModel(): WithdrawModel {
    return WithdrawModel(result = result, message = message)
}
