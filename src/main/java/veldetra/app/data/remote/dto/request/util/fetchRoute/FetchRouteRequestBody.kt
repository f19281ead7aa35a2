package veldetra.app.data.remote.dto.request.util.fetchRoute

import com.google.gson.annotations.SerializedName

/**
 * origin and destination are "lat,lng" texts.
 */
data class FetchRouteRequestBody(
    @SerializedName("origin")
    val origin: String,
    @SerializedName("destination")
    val destination: String
)
