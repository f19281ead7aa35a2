package veldetra.app.domain.model.home.manifest

/**
 * errors holds the consignment numbers that could not be saved.
 */
data class SaveManifestModel(
    val result: Boolean = false,
    val message: String = "",
    val errors: List<String> = emptyList(),
    val success: Boolean? = null
)
