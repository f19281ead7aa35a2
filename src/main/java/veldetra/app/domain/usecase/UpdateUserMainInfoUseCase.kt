/*
 * Saves the given user as the stored logged-in user, synchronously; it is the write counterpart of
 * FetchUserMainInfoUseCase.
 */
package veldetra.app.domain.usecase

import veldetra.app.domain.model.login.userFetchData.UserMainInfo
import veldetra.app.domain.repository.login.LocalUserMainInfoRepository

class UpdateUserMainInfoUseCase(
    private val localUserMainInfoRepository: LocalUserMainInfoRepository
) {
    operator fun invoke(user: UserMainInfo) = localUserMainInfoRepository.updateUserInfo(user)
}
