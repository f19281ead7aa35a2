/*
 * Supplies fixed build values through IBuildConfigProvider: a hard-coded version name and code, a
 * download base URL and a debug flag that is always false; only the device SDK level is read at
 * run time.
 */
package veldetra.app.driver.di.data.buildconfig

import android.os.Build

import veldetra.app.domain.repository.util.IBuildConfigProvider

class BuildConfigProviderInjectionProvideBuildConfigProvider1 internal constructor() : IBuildConfigProvider {

    override val versionName : String
        get() = "1.4.6"

    override fun deviceAndroidVersion(): Int {
        return Build.VERSION.SDK_INT
    }

    override fun baseAppDownloadUrl(): String {
        return "https://downloads.example/"
    }

    override val versionCode : Int
        get() = 20


    override val isDebug: Boolean
        get() = false

}
