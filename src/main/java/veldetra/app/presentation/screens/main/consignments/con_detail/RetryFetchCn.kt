/*
 * Retry callback that fetches the same consignment again by calling vm.fetchCn with the stored cn.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

internal class RetryFetchCn(
    private val vm: ConsignmentDetailVm,
    private val cn: String
): ()-> Unit{

    override fun invoke(){
        vm.fetchCn(cn)
    }
}
