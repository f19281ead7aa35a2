/*
 * The consignment numbers a manifest expects, empty by default.
 */
package veldetra.app.domain.model.home.manifest

data class ExpectedConsListModel(
    val result: Boolean = false,
    val message: String = "",
    val cons: List<String> = emptyList()
)
