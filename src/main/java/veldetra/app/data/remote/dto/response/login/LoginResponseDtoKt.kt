/*
 * Maps the auth answer and its user to the domain models LoginStateModel and User.
 */
package veldetra.app.data.remote.dto.response.login

import veldetra.app.domain.model.login.LoginStateModel
import veldetra.app.domain.model.login.User

/**
 * user is null whenever objects is null, so callers must handle an answer that carries no user.
 */
fun LoginResponseDto.toDomainModel(): LoginStateModel =
    LoginStateModel(
        result = result,
        message = message,
        user = objects?.toDomainModel()
    )

/**
 * Every field is copied under the same name except token, which becomes accessToken. The status
 * text passes through unchanged.
 */
fun UserDto.toDomainModel(): User =
    User(
        userNo = userNo,
        userCode = userCode,
        userName = userName,
        accessToken = token,
        fullName = fullName,
        mobile = mobile,
        nationalCode = nationalCode,
        accessLevel = accessLevel,
        status = status,
        stateNo = stateNo,
        stateName = stateName,
        cityNo = cityNo,
        cityName = cityName,
        agentNo = agentNo,
        profilePic = profilePic
    )
