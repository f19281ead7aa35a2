/*
 * Builds AgentListModel from mapped agents in an ArrayList; a null wrapper or list yields an empty
 * one.
 */
package veldetra.app.data.remote.dto.response.util.agent

import veldetra.app.domain.model.util.agent.AgentListModel

fun FetchAgentsResponseDto.toDomainModel(): AgentListModel =
    AgentListModel(
        (agentsDtoList?.list ?: listOf()).map {
            it.toDomainModel()
        }.toCollection(ArrayList())
    )
