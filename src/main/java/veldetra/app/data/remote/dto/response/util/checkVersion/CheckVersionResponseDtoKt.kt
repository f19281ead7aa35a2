package veldetra.app.data.remote.dto.response.util.checkVersion

import veldetra.app.domain.model.util.checkVersion.CheckVersionModel

/**
 * result false means the installed version must be upgraded from url.
 */
fun CheckVersionResponseDto.toDomainModel(): CheckVersionModel =
    CheckVersionModel(
        result = result,
        url = objects?.url ?: "",
        version = objects?.version ?: 0
    )
