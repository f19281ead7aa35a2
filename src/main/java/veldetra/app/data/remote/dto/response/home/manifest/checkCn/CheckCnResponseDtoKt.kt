package veldetra.app.data.remote.dto.response.home.manifest.checkCn

import veldetra.app.domain.model.home.manifest.CheckCnModel

/**
 * The answer does not repeat the number, so the checked one is passed in. isError picks the
 * colour of the message.
 */
fun CheckCnResponseDto.toDomainModel(cn: String?): CheckCnModel {
    return CheckCnModel(
        consignmentNo = cn ?: "",
        message = message,
        messageColor = objects?.isError ?: false,
        consignmentApproved = objects?.approved ?: false,
        packageList = objects?.packages ?: emptyList(),
        success = result
    )
}
