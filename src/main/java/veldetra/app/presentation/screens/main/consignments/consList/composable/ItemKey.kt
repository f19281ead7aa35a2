/*
 * Turns a per-item key lambda into a lookup by index over a fixed list.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

class ItemKey<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])

}
