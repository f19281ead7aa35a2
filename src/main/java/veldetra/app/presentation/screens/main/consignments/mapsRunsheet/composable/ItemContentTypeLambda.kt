package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable

// LazyList contentType lambda: every item gets a null content type.
class ItemContentTypeLambda(
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * Returning null gives every item the same content type, so compositions are interchangeable.
     */
    override fun invoke(index: Int): Any? {
        items[index] // validate index in bounds
        return null
    }
}
