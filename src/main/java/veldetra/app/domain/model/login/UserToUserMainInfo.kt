package veldetra.app.domain.model.login

import veldetra.app.domain.model.login.userFetchData.UserMainInfo
import veldetra.app.domain.model.util.states.CityModel
import veldetra.app.domain.model.util.states.StateModel

/**
 * The user as stored on the device. Only the city's number and name are kept.
 */
fun User.toUserMainInfoModel(): UserMainInfo =
    UserMainInfo(
        userNo = userNo,
        userCode = userCode,
        userName = userName,
        accessToken = accessToken,
        fullName = fullName,
        mobile = mobile,
        isUserEnable = status == "0",
        nationalCode = nationalCode,
        accessLevel = accessLevel,
        city = CityModel("", cityNo, cityName, "", ""),
        state = StateModel(stateNo, stateName),
        agentNo = agentNo,
        profilePic = profilePic
    )
