/*
 * Adapts an item-based content-type function to an index-based one through items[index]. An
 * out-of-range index throws.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery.composable

class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
