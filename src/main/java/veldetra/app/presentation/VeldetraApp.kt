package veldetra.app.presentation

import android.app.Application

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

import dagger.hilt.android.HiltAndroidApp

/**
 * Starts Hilt and Firebase. Firebase's settings come from the string resources of firebase.xml,
 * so FirebaseMessaging is usable from the first screen without any network call.
 */
@HiltAndroidApp(Application::class)
class VeldetraApp : Hilt_VeldetraApp() {

    override fun onCreate() {
        super.onCreate()
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseOptions.fromResource(this)?.let { options ->
                FirebaseApp.initializeApp(this, options)
            }
        }
    }
}
