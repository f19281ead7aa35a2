/*
 * Gson form of one customer record, with each field read from the JSON key named in its
 * @SerializedName.
 */
package veldetra.app.data.remote.dto.response.util.customers

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor for Gson to use, and a
 * key missing from the answer reads as "" instead of null.
 */
data class CustomerDto(
    @SerializedName("userNo")
    val userNo: String = "",
    @SerializedName("userCode")
    val userCode: String = "",
    @SerializedName("code")
    val code: String = "",
    @SerializedName("userName")
    val userName: String = "",
    @SerializedName("fullName")
    val fullName: String = "",
    @SerializedName("companyName")
    val companyName: String = "",
    @SerializedName("telephone")
    val telephone: String = "",
    @SerializedName("mobile")
    val mobile: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("address")
    val address: String = "",
    @SerializedName("cityNo")
    val cityNo: String = "",
    @SerializedName("regionNo")
    val regionNo: String = "",
    @SerializedName("paymentMethod")
    val paymentMethod: String = ""
)
