/*
 * Adapts an item key function to an index-based one through items[index]. By type, the keys are
 * never null.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery.composable

class ItemKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
