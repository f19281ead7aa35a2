/*
 * Turns a route response into the domain route model and reads only the first leg when the call
 * succeeded.
 */
package veldetra.app.data.remote.dto.response.util.location.fetchRouteResponseDto

import veldetra.app.domain.model.util.location.fetchRoute.FetchRouteModel

fun FetchRouteResponse.toDomainModel(): FetchRouteModel {
    return if (result) {
        // Step names ["A", "", "B", "A"] become ["A", "B"], because blanks are dropped and repeats
        // removed in first-seen order.
        FetchRouteModel(
            result = result,
            message = message,
            distance = objects.legs[0].distance.text,
            duration = objects.legs[0].duration.text,
            polyLineList = objects.legs[0].steps.map { it.polyLine },
            distinctRoutes = objects.legs[0].steps.map { it.name }.filter { it.isNotBlank() }.distinct()
        )
    } else {
        // On failure, result and message are kept, while distance and duration become empty
        // strings and both lists are empty.
        FetchRouteModel(result = result, message = message, "", "", emptyList(), emptyList())
    }
}
