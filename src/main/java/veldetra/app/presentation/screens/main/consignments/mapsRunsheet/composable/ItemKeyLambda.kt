package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable

// LazyList item key lambda: resolves the key for the item at the given index.
class ItemKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    /**
     * Looks up items at call time, so an index outside the list throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
