/*
 * Declares the two suspend calls that send a position, each returning a Resource with an
 * AddGeoResultModel.
 */
package veldetra.app.domain.repository.util.location

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.util.location.AddGeoResultModel

interface LocationRepository {
    suspend fun addGeo(
        accuracy: String,
        lat: String,
        lng: String,
        speed: String
    ): Resource<AddGeoResultModel>

    /**
     * The parameter order differs from addGeo, with lat first here, so callers use named
     * arguments.
     */
    suspend fun submitAro(
        lat: String,
        lng: String,
        accuracy: String,
        speed: String
    ): Resource<AddGeoResultModel>
}
