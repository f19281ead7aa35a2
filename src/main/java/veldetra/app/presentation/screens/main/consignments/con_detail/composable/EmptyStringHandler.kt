package veldetra.app.presentation.screens.main.consignments.con_detail.composable

/**
 * Stateless no-op for string callbacks; one shared object serves all callers.
 */
object EmptyStringHandler : (String) -> Unit {
    override fun invoke(it: String) {
        // The value is ignored here.
    }

}
