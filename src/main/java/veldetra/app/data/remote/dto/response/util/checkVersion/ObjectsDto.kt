package veldetra.app.data.remote.dto.response.util.checkVersion

import com.google.gson.annotations.SerializedName

/**
 * version is the newest version code; url is where to download it.
 */
data class ObjectsDto(
    @SerializedName("version")
    val version: Int = 0,
    @SerializedName("url")
    val url: String = ""
)
