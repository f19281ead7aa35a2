/*
 * Maps a service DTO to ServiceModel, keeping only its no and name.
 */
package veldetra.app.data.remote.dto.response.util.services

import veldetra.app.domain.model.util.services.ServiceModel

fun ServiceDto.toDomainModel(): ServiceModel =
    ServiceModel(no = no, name = name)
