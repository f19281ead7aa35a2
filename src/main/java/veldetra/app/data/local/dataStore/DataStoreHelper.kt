package veldetra.app.data.local.dataStore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * One DataStore per process: the delegate keeps a single instance for the file, however many
 * helpers are made.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "veldetra_preferences")

/**
 * Key-value store of the user's data and settings. A key never written reads as "" or false.
 */
class DataStoreHelper(context: Context) {

    private val dataStore = context.applicationContext.dataStore

    fun readString(key: String): Flow<String> =
        dataStore.data.map { preferences -> preferences[stringPreferencesKey(key)] ?: "" }

    fun readBoolean(key: String): Flow<Boolean> =
        dataStore.data.map { preferences -> preferences[booleanPreferencesKey(key)] ?: false }

    suspend fun writeString(key: String, value: String) {
        dataStore.edit { preferences -> preferences[stringPreferencesKey(key)] = value }
    }

    suspend fun writeBoolean(key: String, value: Boolean) {
        dataStore.edit { preferences -> preferences[booleanPreferencesKey(key)] = value }
    }
}
