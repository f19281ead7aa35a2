/*
 * Gson target for the drivers reply; the "objects" JSON field is read into driversDtoList, which
 * may be null.
 */
package veldetra.app.data.remote.dto.response.util.driver

import com.google.gson.annotations.SerializedName

data class FetchDriversResponseDto(

	@SerializedName("result")
	val result: Boolean,

	@SerializedName("message")
	val message: String,

	@SerializedName("objects")
	val driversDtoList: ObjectsDtoModel?
)
