package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base

/**
 * Returns at most five matching elements in list order; an empty list or no matches gives an empty
 * list.
 */
fun <T> List<T>.takeFirstFiveElementsWithPredicate(predicate: (T) -> Boolean): ArrayList<T> {
    val list = ArrayList<T>()
    val iterator = iterator()
    // Stops scanning as soon as five matching elements have been collected
    while (iterator.hasNext() && list.size < 5) {
        val item = iterator.next()
        if (predicate(item)) {
            list.add(item)
        }
    }
    return list
}
