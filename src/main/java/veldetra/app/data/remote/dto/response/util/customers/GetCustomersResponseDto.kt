/*
 * Gson target for the customers reply; the "objects" JSON field is read into customerList, which
 * may be null.
 */
package veldetra.app.data.remote.dto.response.util.customers

import com.google.gson.annotations.SerializedName

data class GetCustomersResponseDto(

	@SerializedName("result")
	val result: Boolean,

	@SerializedName("message")
	val message: String,

	@SerializedName("objects")
	val customerList: ObjectsDtoModel?
)
