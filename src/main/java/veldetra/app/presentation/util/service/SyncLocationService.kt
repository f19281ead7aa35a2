/*
 * Runs as a sticky foreground service that reports the device location every ten seconds, from
 * creation until destruction. onCreate acquires a partial wake lock and posts the SYNC_DATA
 * notification via startForeground. It then starts an IO coroutine loop that fetches a location,
 * broadcasts a package-restricted intent when the location is reported fake, and sends the
 * location by collecting the use case's flow. onDestroy releases the wake lock, cancels the loop
 * and stops location updates. coroutineJob and wakeLock are the state shared between the start
 * path and the stop path.
 */
package veldetra.app.presentation.util.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.PowerManager
import android.util.Log
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.gps.SendLocationUseCase
import veldetra.app.domain.usecase.util.FetchLocationUseCase
import veldetra.app.presentation.util.notification.NotificationType
import veldetra.app.presentation.util.notification.createNotification
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint(Service::class)
class SyncLocationService : Hilt_SyncLocationService() {

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var fetchLocationUseCase: FetchLocationUseCase

    @Inject
    lateinit var fetchUserMainInfoUseCase: FetchUserMainInfoUseCase

    @Inject
    lateinit var sendLocationUseCase: SendLocationUseCase

    /**
     * Assigned in sendLocationToServer during onCreate. stopSyncing reads it, and a lateinit read
     * before assignment throws.
     */
    private lateinit var coroutineJob: Job


    val SERVICE_LOCATION_REQUEST_CODE: Int = 20
    val LOCATION_SERVICE_NOTIF_ID: Int = 25

    private var wakeLock: PowerManager.WakeLock? = null


    /**
     * Returning null means the service cannot be bound and runs only as a started service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val powerManager =
            getSystemService(POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "WAKE LOCK:GPS "
        )
        // The partial wake lock keeps the CPU running with the screen off; it is held until
        // stopSyncing releases it.
        wakeLock!!.acquire()
        implementForegroundNotification()
        sendLocationToServer()
    }

    private fun sendLocationToServer() {
        coroutineJob = CoroutineScope(Dispatchers.IO).launch {
            while (true) {
                Log.d("coroutineTest", "coroutine running")
                val location = fetchLocationUseCase.fetchLocation()
                if (fetchLocationUseCase.isLocationFake()) {
                    Log.d("mockLocTest", "isLocationFake is true ")
                    val intent = Intent()
                    intent.action = "com.veldetra.app.DetectFakeLocation"
                    intent.setPackage(
                        this@SyncLocationService.packageName
                    )
                    this@SyncLocationService.sendBroadcast(intent)
                }
                Log.d("fetchLocationTest", " $location sent ")
                // collect() suspends until the send flow completes, so each 10000 ms delay starts
                // only after the upload ends. One cycle therefore lasts ten seconds plus the fetch
                // and send time.
                sendLocationUseCase(
                    location = location
                ).collect()
                delay(10000)
            }
        }
    }

    private fun implementForegroundNotification() {
        val notif = createNotification(
            context = this,
            notificationType = NotificationType.SYNC_DATA,
            textTitle = "Veldetra service",
            textContent = "Veldetra is syncing data"
        )
        startForeground(LOCATION_SERVICE_NOTIF_ID, notif)
    }


    private fun stopSyncing() {
        if (wakeLock != null) {
            if (wakeLock!!.isHeld) {
                wakeLock!!.release()
            }
        }
        // Cancelling stops the loop at its next suspension point, such as delay or collect.
        coroutineJob.cancel()
        fetchLocationUseCase.stopLocationUpdates()
        stopSelf()
    }

    override fun onDestroy() {
        stopSyncing()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed; onCreate then
        // starts a new loop, and the redelivered intent may be null.
        return START_STICKY
    }

}
