/*
 * Orders consignments by ascending sortingNumber through compareValues, which places nulls first
 * if that field is nullable.
 */
package veldetra.app.presentation.screens.main.consignments.consList

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel

class ConsSortingComparator : Comparator<ConModel>{
    override fun compare(o1: ConModel, o2: ConModel): Int {
        return compareValues(o1.sortingNumber,o2.sortingNumber)
    }
}
