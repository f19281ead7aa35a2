/*
 * Key function that returns null for every item it gets.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery.composable

public object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
