/*
 * Describes the answer of a consignment check: a result and a message, plus under "objects" the
 * approved flag, the isError flag and a list of packages.
 */
package veldetra.app.data.remote.dto.response.home.manifest.checkCn

import com.google.gson.annotations.SerializedName

data class CheckCnResponseDto(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("objects")
    val objects: CheckCnObjectsDto? = CheckCnObjectsDto()
)

/**
 * Both objects and packages are nullable, and the mapper reads each of them with a null fallback.
 */
data class CheckCnObjectsDto(
    @SerializedName("approved")
    val approved: Boolean = false,
    @SerializedName("isError")
    val isError: Boolean = false,
    @SerializedName("packages")
    val packages: List<String>? = emptyList()
)
