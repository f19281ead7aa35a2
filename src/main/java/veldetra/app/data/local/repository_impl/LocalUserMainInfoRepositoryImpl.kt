/*
 * Stores the signed-in user's profile as separate key-value entries through DataStoreHelper and
 * rebuilds a UserMainInfo from them. Reading blocks the caller on the IO dispatcher and takes the
 * current value of each key, while updating starts a background coroutine and returns at once, so
 * a read made just after an update may still return the earlier values. Each field is saved under
 * one key constant from the companion object, and reads and writes must use the same key for a
 * field. City and state are kept only as a number and a name.
 */
package veldetra.app.data.local.repository_impl

import veldetra.app.data.local.dataStore.DataStoreHelper
import veldetra.app.domain.model.login.userFetchData.UserMainInfo
import veldetra.app.domain.model.util.states.CityModel
import veldetra.app.domain.model.util.states.StateModel
import veldetra.app.domain.repository.login.LocalUserMainInfoRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class LocalUserMainInfoRepositoryImpl(private val dataStoreHelper: DataStoreHelper) :
    LocalUserMainInfoRepository {

    /**
     * runBlocking holds the calling thread until all fifteen reads finish; the reads run one after
     * another, and first() takes a single current value from each flow instead of watching for
     * later changes.
     */
    override fun fetchUserMainInfo(): UserMainInfo = runBlocking(IO) {
        val accessToken = dataStoreHelper.readString(AUTH_TOKEN_KEY).first()
        val userNo = dataStoreHelper.readString(USER_NO_KEY).first()
        val userCode = dataStoreHelper.readString(USER_CODE).first()
        val fullName = dataStoreHelper.readString(FULL_NAME_KEY).first()
        val userName = dataStoreHelper.readString(USER_NAME_KEY).first()
        val isUserEnable = dataStoreHelper.readBoolean(USER_ENABLE_KEY).first()
        val mobile = dataStoreHelper.readString(MOBILE).first()
        val nationalCode = dataStoreHelper.readString(NATIONAL_CODE).first()
        val stateNo = dataStoreHelper.readString(STATE_NO_KEY).first()
        val stateName = dataStoreHelper.readString(STATE_NAME_KEY).first()
        val cityNo = dataStoreHelper.readString(CITY_NO_KEY).first()
        val cityName = dataStoreHelper.readString(CITY_NAME_KEY).first()
        val accessLevel = dataStoreHelper.readString(ACCESS_LEVEL_KEY).first()
        val agentNo = dataStoreHelper.readString(AGENT_NO).first()
        val profilePic = dataStoreHelper.readString(USER_PICTURE).first()
        // Only the number and name of the city are stored, so CityModel gets empty strings for its
        // first, fourth and fifth arguments; StateModel is given both of its stored fields.
        UserMainInfo(
            userNo = userNo,
            userCode = userCode,
            userName = userName,
            accessToken = accessToken,
            fullName = fullName,
            mobile = mobile,
            isUserEnable = isUserEnable,
            nationalCode = nationalCode,
            accessLevel = accessLevel,
            city = CityModel("", cityNo, cityName, "", ""),
            state = StateModel(stateNo, stateName),
            agentNo = agentNo,
            profilePic = profilePic
        )
    }

    /**
     * Returns before any value is written: the fifteen writes run one after another in a new
     * IO-dispatcher scope that this class does not keep or cancel, and any error they raise stays
     * inside that coroutine.
     */
    override fun updateUserInfo(user: UserMainInfo) {
        CoroutineScope(IO).launch {
            withContext(IO) {
                dataStoreHelper.writeString(AUTH_TOKEN_KEY, user.accessToken)
                dataStoreHelper.writeString(FULL_NAME_KEY, user.fullName)
                dataStoreHelper.writeString(USER_NO_KEY, user.userNo)
                dataStoreHelper.writeBoolean(USER_ENABLE_KEY, user.isUserEnable)
                dataStoreHelper.writeString(USER_NAME_KEY, user.userName)
                dataStoreHelper.writeString(MOBILE, user.mobile)
                dataStoreHelper.writeString(NATIONAL_CODE, user.nationalCode)
                dataStoreHelper.writeString(STATE_NAME_KEY, user.state.name)
                dataStoreHelper.writeString(STATE_NO_KEY, user.state.no)
                dataStoreHelper.writeString(CITY_NO_KEY, user.city.no)
                dataStoreHelper.writeString(CITY_NAME_KEY, user.city.name)
                dataStoreHelper.writeString(ACCESS_LEVEL_KEY, user.accessLevel)
                dataStoreHelper.writeString(AGENT_NO, user.agentNo)
                dataStoreHelper.writeString(USER_CODE, user.userCode)
                dataStoreHelper.writeString(USER_PICTURE, user.profilePic)
            }
        }
    }

    /**
     * Each key string matches its constant name; renaming a string means values already saved
     * under the old key are no longer read.
     */
    private companion object {
        const val AUTH_TOKEN_KEY = "AUTH_TOKEN_KEY"
        const val USER_NO_KEY = "USER_NO_KEY"
        const val USER_CODE = "USER_CODE"
        const val FULL_NAME_KEY = "FULL_NAME_KEY"
        const val USER_NAME_KEY = "USER_NAME_KEY"
        const val USER_ENABLE_KEY = "USER_ENABLE_KEY"
        const val MOBILE = "MOBILE"
        const val NATIONAL_CODE = "NATIONAL_CODE"
        const val STATE_NO_KEY = "STATE_NO_KEY"
        const val STATE_NAME_KEY = "STATE_NAME_KEY"
        const val CITY_NO_KEY = "CITY_NO_KEY"
        const val CITY_NAME_KEY = "CITY_NAME_KEY"
        const val ACCESS_LEVEL_KEY = "ACCESS_LEVEL_KEY"
        const val AGENT_NO = "AGENT_NO"
        const val USER_PICTURE = "USER_PICTURE"
    }
}
