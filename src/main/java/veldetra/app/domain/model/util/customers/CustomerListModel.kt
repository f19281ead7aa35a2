/*
 * Wraps the customer list; list returns the same customers instance under another name.
 */
package veldetra.app.domain.model.util.customers

data class CustomerListModel(
    val customers: ArrayList<CustomerModel> = arrayListOf()
) {
    val list: ArrayList<CustomerModel> get() = customers
}
