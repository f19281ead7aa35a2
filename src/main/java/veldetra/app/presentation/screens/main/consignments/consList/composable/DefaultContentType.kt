/*
 * A function object that gives every list item a null content type.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

object DefaultContentType : (Any?) -> Nothing? {
    override fun invoke(content: Any?): Nothing? = null
}
