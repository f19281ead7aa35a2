package veldetra.app.domain.repository.util

/**
 * Facts of the installed build and of the device it runs on.
 */
interface IBuildConfigProvider {
    val versionName: String

    fun deviceAndroidVersion(): Int

    fun baseAppDownloadUrl(): String

    val versionCode: Int

    val isDebug: Boolean
}
