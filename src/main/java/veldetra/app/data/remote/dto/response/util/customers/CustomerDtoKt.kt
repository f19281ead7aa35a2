/*
 * Maps a customer DTO to CustomerModel by copying all thirteen fields under the same names,
 * without parsing or null checks.
 */
package veldetra.app.data.remote.dto.response.util.customers

import veldetra.app.domain.model.util.customers.CustomerModel

fun CustomerDto.toDomainModel(): CustomerModel =
    CustomerModel(
        userNo = userNo,
        userCode = userCode,
        code = code,
        userName = userName,
        fullName = fullName,
        companyName = companyName,
        telephone = telephone,
        mobile = mobile,
        email = email,
        address = address,
        cityNo = cityNo,
        regionNo = regionNo,
        paymentMethod = paymentMethod
    )
