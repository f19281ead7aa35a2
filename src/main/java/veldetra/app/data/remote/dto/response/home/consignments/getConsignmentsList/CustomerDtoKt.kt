/*
 * Maps a CustomerDto to the domain Customer, turning every null text field into an empty string
 * and converting geo with toGeoModel.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import veldetra.app.domain.model.home.consignments.consignmentsList.Customer

fun CustomerDto.toCustomerModel(): Customer {
    return Customer(
        address = address ?: "",
        email = email ?: "",
        fullName = fullName ?: "",
        code = code ?: "",
        nationalCode = nationalCode ?: "",
        postalCode = postalCode ?: "",
        gEO = geo.toGeoModel(),
        mobile = mobile ?: "",
        phone = phone ?: ""
    )
}
