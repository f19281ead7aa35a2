package veldetra.app.domain.usecase

import veldetra.app.domain.model.login.userFetchData.UserMainInfo
import veldetra.app.domain.repository.login.LocalUserMainInfoRepository

/**
 * Reads the stored user synchronously, so it can be called from property initialisers.
 */
class FetchUserMainInfoUseCase(
    private val localUserMainInfoRepository: LocalUserMainInfoRepository
) {
    operator fun invoke(): UserMainInfo = localUserMainInfoRepository.fetchUserMainInfo()
}
