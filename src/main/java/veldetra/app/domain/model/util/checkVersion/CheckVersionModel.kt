package veldetra.app.domain.model.util.checkVersion

/**
 * result is false when the installed version must be upgraded; url is where the new version is
 * downloaded from.
 */
data class CheckVersionModel(
    val result: Boolean = false,
    val url: String = "",
    val version: Int = 0
)
