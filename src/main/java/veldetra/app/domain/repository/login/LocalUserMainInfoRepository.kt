package veldetra.app.domain.repository.login

import veldetra.app.domain.model.login.userFetchData.UserMainInfo

/**
 * The logged-in user kept on the device.
 */
interface LocalUserMainInfoRepository {
    fun fetchUserMainInfo(): UserMainInfo

    fun updateUserInfo(user: UserMainInfo)
}
