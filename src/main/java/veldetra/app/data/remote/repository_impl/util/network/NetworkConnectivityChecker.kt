package veldetra.app.data.remote.repository_impl.util.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Checks for internet connectivity.
 * It must be injected using Dagger/Hilt to receive the application context.
 */
@Singleton
class NetworkConnectivityChecker @Inject constructor(
    // The application context is injected, not provided manually.
    @ApplicationContext private val appContext: Context
) {

    /**
     * Checks if the device has a valid internet connection.
     */
    fun isInternetAvailable(): Boolean {
        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active default network means the device counts as offline.
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        // Null capabilities also count as offline. VALIDATED below rejects networks that failed
        // the system's connectivity check, such as captive portals.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

        // Check for both internet and validated capabilities.
        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
}
