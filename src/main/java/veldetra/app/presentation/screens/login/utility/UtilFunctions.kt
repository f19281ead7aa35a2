/*
 * Login-screen helpers that check a signup phone number, copy reference data from remote sources
 * into local storage, send the device's push-messaging token to the server under the current
 * user's number, and create the app's notification channels. The seeding and token functions start
 * their work in GlobalScope and return at once, so callers cannot see when it finishes or whether
 * it worked. Seeding runs eleven fetch-and-insert jobs at the same time, and each job stores only
 * successful results.
 */
package veldetra.app.presentation.screens.login.utility

import android.content.Context
import android.util.Log

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.login.userFetchData.UserMainInfo
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.login.UpdateFcmTokenUseCase
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureRemoteDataUseCase
import veldetra.app.domain.usecase.util.infrastructureData.InsertInfrastructureLocalDataUseCase
import veldetra.app.presentation.util.notification.appNotificationTypes
import veldetra.app.presentation.util.notification.createNotificationChannel

import com.google.firebase.messaging.FirebaseMessaging

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

/**
 * Returns true only when the string is exactly 11 characters long and begins with "09". For
 * example, "09123456789" gives true, while "9123456789" (10 characters) gives false.
 */
fun isPhoneNumberValidForSignup(phoneNumber:String):Boolean{
    var newNumber = phoneNumber
    var validated = false

    if (newNumber.length == 11 && newNumber.startsWith("09")){
        validated = true
    }

    return validated
}
fun getStaticDataAndInsertToDatabase(
    fetchInfra: FetchInfrastructureRemoteDataUseCase,
    insertInfra: InsertInfrastructureLocalDataUseCase
) {

    // Launched as a child of the calling scope so joinAll waits for every fetch/insert pair
    fun <T: Any> CoroutineScope.fetchAndInsert(tag:String, fetch:() -> Flow<Resource<T>>,inserter:suspend (T) -> Unit):Job{
        // Each pair runs in its own child coroutine, so one slow source does not hold back the
        // others.
        return launch{
            fetch()
                .onEach {
                }
                .catch { e->
                    Log.d(tag, "fetch error", e)
                }
                .collect{
                    // Only Success emissions reach the inserter. Any other emission is ignored,
                    // apart from the Error logging below.
                    if ( it is Resource.Success){
                        inserter(it.data)
                        Log.d("infrastructureData", "inserted ${it.data::class.java.simpleName} -> ${it.data}")
                    }

                    // An Error emission is logged and nothing is stored, so the local data for
                    // that type is left as it was.
                    if ( it is Resource.Error ){
                        Log.d("infrastructureData", "insert skipped: ${it.exception?.message}")
                    }
                }
        }
    }

    // Runs on the IO dispatcher. This function returns before any fetch starts, so later code must
    // not assume the local tables are filled.
    GlobalScope.launch(Dispatchers.IO + SupervisorJob()) {
        listOf(
            fetchAndInsert(
                "TimeWindows",
                fetchInfra::fetchTimeWindows, insertInfra::insertTimeWindowList
            ),
            fetchAndInsert(
                "TimeDifferences",
                fetchInfra::fetchTimeDifferences, insertInfra::insertTimeDifferenceList
            ),
            fetchAndInsert(
                "Cities",
                fetchInfra::fetchCities, insertInfra::insertCityList
            ),
            fetchAndInsert(
                "States",
                fetchInfra::fetchStates, insertInfra::insertStateList
            ),
            fetchAndInsert(
                "Customers",
                fetchInfra::fetchCustomers, insertInfra::insertCustomerList
            ),
            fetchAndInsert(
                "Services",
                fetchInfra::fetchServices, insertInfra::insertServicesList
            ),
            fetchAndInsert(
                "Statuses",
                fetchInfra::fetchStatuses, insertInfra::insertStatusesList
            ),
            fetchAndInsert(
                "Agents",
                fetchInfra::fetchAgents, insertInfra::insertAgentsList
            ),
            fetchAndInsert(
                "Drivers",
                fetchInfra::fetchDrivers, insertInfra::insertDriversList
            ),
            fetchAndInsert(
                "Boxes",
                fetchInfra::fetchBoxes, insertInfra::insertBoxesList
            ),
            fetchAndInsert(
                "Contents",
                fetchInfra::fetchContents, insertInfra::insertContentList
            ),
        ).joinAll()
    }
}

fun updateFcmToken(
    fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
    updateFcmTokenUseCase: UpdateFcmTokenUseCase
) {
    GlobalScope.launch {
        // The user info is fetched first so its userNo is ready to pair with the token at the end.
        var adminUsers:UserMainInfo =fetchUserMainInfoUseCase()

        // Falls back to "0" when the token request fails
        val token = suspendCoroutine<String> { cont ->
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    val result = if (task.isSuccessful) task.result else "0"
                    // The completion listener resumes the suspended coroutine exactly once, with
                    // either the real token or the fallback.
                    cont.resume(result)
                }
        }
        val userNo = adminUsers.userNo

        // The fallback "0" is sent just like a real token, so a failed token request still
        // overwrites the stored value.
        updateFcmTokenUseCase(userNo,token)
        Log.d("FCM", token)
    }
}

/**
 * Creates one channel for each entry in appNotificationTypes, in list order.
 */
fun createAppNotificationChannels(context: Context) {
    appNotificationTypes.forEach { channelType ->
        createNotificationChannel(context, channelType)
    }
}
