/*
 * Gson shape of the services reply, where the services are nested under objects and then list.
 */
package veldetra.app.data.remote.dto.response.util.services

import com.google.gson.annotations.SerializedName

/**
 * "objects" is read into serviceList, so the services are found at serviceList.list.
 */
data class FetchServicesResponseDto(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("objects")
    val serviceList: ServiceListDto = ServiceListDto()
)

data class ServiceListDto(
    @SerializedName("list")
    val list: List<ServiceDto> = emptyList()
)

data class ServiceDto(
    @SerializedName("no")
    val no: String = "",
    @SerializedName("name")
    val name: String = ""
)
