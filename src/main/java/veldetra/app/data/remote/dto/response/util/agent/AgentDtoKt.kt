/*
 * Copies an AgentDto into AgentModel field by field; a null email becomes an empty string.
 */
package veldetra.app.data.remote.dto.response.util.agent

import veldetra.app.domain.model.util.agent.AgentModel

fun AgentDto.toDomainModel(): AgentModel =
    AgentModel(
        userNo = this.userNo,
        fullName = this.fullName,
        userName = this.userName,
        email = this.email ?: "",
        cityName = this.cityName,
        cityNo = this.cityNo
    )
