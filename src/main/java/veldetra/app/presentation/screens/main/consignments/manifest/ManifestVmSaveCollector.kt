/*
 * Collects the save-manifest flow and turns each resource into view model updates. Every branch
 * first applies a state reducer and then sets snackbar or navigation effects. Loading only sets
 * the loading flag.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.manifest.SaveManifestModel

import kotlinx.coroutines.flow.FlowCollector

internal class ManifestVmSaveCollector(
	private val vm : ManifestVm
) : FlowCollector<Resource<SaveManifestModel>> {

	override suspend fun emit(resource : Resource<SaveManifestModel>) {
		// Loading
		if (resource is Resource.Loading) {
			vm.setState(ManifestVmLoadingState)
		}

		// Success
		if (resource is Resource.Success) {
			val model = resource.data
			vm.setState(ManifestVmSuccessState)
			
			// A Success with result false still stops loading, but shows the model's message as an
			// error, with no navigation and no retry.
			if (model.result) {
				vm.setEffect(ManifestVmSuccessSnackBarEffect(model))
				vm.setEffect(ManifestVmNavigateBackEffect)
			} else {
				vm.setEffect(ManifestVmFailureSnackBarEffect(model))
			}
		}

		// Error
		if (resource is Resource.Error) {
			val exception = resource.exception
			vm.setState(ManifestVmErrorState)
			vm.setEffect(ManifestVmErrorSnackBarEffect(vm, exception))
		}
	}
}
