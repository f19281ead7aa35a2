/*
 * Describes the save-manifest body: the consignment numbers to save are nested under "order",
 * together with the user, agent, status and driver ids.
 */
package veldetra.app.data.remote.dto.request.home.manifest.saveManifest

import com.google.gson.annotations.SerializedName

data class SaveManifestRequestDto(
    @SerializedName("order")
    val order: Order
)

/**
 * Every field, including the cons list, may be null.
 */
data class Order(
    @SerializedName("cons")
    val cons: List<String>?,
    @SerializedName("currentUserNo")
    val currentUserNo: String?,
    @SerializedName("agentNo")
    val agentNo: String?,
    @SerializedName("statusId")
    val statusId: String?,
    @SerializedName("driverNo")
    val driverNo: String?
)
