/*
 * Turns a per-item content-type lambda into a lookup by index over a fixed list.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

class ItemContentType<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])

}
