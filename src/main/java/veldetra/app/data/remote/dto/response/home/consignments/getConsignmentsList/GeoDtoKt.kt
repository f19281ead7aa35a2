/*
 * Copies lat and lng unchanged into the domain Geo.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import veldetra.app.domain.model.home.consignments.consignmentsList.Geo

fun GeoDto.toGeoModel(): Geo {
    return Geo(lat = lat, lng = lng)
}
