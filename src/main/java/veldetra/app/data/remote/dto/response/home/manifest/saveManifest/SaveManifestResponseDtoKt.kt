/*
 * Builds SaveManifestModel with result passed twice, as both result and success. A null errors is
 * turned into an empty list.
 */
package veldetra.app.data.remote.dto.response.home.manifest.saveManifest

import veldetra.app.domain.model.home.manifest.SaveManifestModel

fun SaveManifestResponseDto.toDomainModel(): SaveManifestModel {
    return SaveManifestModel(
        result = result,
        message = message,
        errors = errors ?: emptyList(),
        success = result
    )
}
