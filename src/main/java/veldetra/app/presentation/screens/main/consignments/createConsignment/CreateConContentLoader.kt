/*
 * Suspends while the view model's local-data use case reads the stored content list, then returns
 * it.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.domain.model.util.content.ContentModel

class CreateConContentLoader(private val vm: CreateConVm) {
    suspend fun load(): ArrayList<ContentModel> =
        vm.fetchInfrastructureLocalDataUseCase.fetchContentList().list
}
