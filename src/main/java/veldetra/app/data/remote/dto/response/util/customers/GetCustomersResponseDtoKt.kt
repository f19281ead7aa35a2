/*
 * Turns the customers reply into a CustomerListModel; a null customerList yields an empty customer
 * list.
 */
package veldetra.app.data.remote.dto.response.util.customers

import veldetra.app.domain.model.util.customers.CustomerListModel

fun GetCustomersResponseDto.toDomainModel(): CustomerListModel {
    return CustomerListModel(customers = ((customerList?.list ?: emptyList()).map { it.toDomainModel() } as ArrayList))
}
