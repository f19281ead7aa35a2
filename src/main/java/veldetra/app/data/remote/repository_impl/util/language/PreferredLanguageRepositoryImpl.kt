/*
 * Saves the preferred language as its ISO name in the DataStore under one fixed key and reads it
 * back as a Language. Reading takes the first value of the stored string, and an empty string
 * means no preference, which yields Success(null). Both methods use the same key literal, so
 * changing it in only one of them would stop saved preferences from being found.
 */
package veldetra.app.data.remote.repository_impl.util.language

import veldetra.app.data.local.dataStore.DataStoreHelper
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Language
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.infrastructure.isoNameToLanguage
import veldetra.app.domain.repository.util.language.IPreferredLanguageRepository
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

@Singleton
class PreferredLanguageRepositoryImpl @Inject constructor(
    private val dataStoreHelper: DataStoreHelper
) : IPreferredLanguageRepository {

    override suspend fun getPreferredLanguage(): Resource<Language?> {
        return try {
            // first() takes one value from the stored flow and stops collecting, so this returns a
            // single snapshot rather than following later changes.
            val language = dataStoreHelper.readString("PREFERRED_LANGUAGE_KEY").first()
            if (language.isNotEmpty()) {
                Resource.Success(isoNameToLanguage(language))
            } else {
                Resource.Success(null)
            }
        } catch (e: IOException) {
            Resource.Error(VeldetraException.NetworkException.ServerError)
        } catch (e: Exception) {
            Resource.Error(VeldetraException.NetworkException.Unknown)
        }
    }

    /**
     * Stores the isoName, the form that getPreferredLanguage later passes to isoNameToLanguage.
     */
    override suspend fun setPreferredLanguage(language: Language) {
        try {
            val languageIso = language.isoName
            dataStoreHelper.writeString("PREFERRED_LANGUAGE_KEY", languageIso)
            Resource.Success(Unit)
        } catch (e: IOException) {
            Resource.Error(VeldetraException.NetworkException.ServerError)
        } catch (e: Exception) {
            Resource.Error(VeldetraException.NetworkException.Unknown)
        }
    }
}
