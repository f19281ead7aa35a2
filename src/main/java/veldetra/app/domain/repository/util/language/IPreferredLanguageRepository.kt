/*
 * Reads the saved language as a Resource whose value may be null, and saves a newly chosen
 * language.
 */
package veldetra.app.domain.repository.util.language

import veldetra.app.domain.infrastructure.Language
import veldetra.app.domain.infrastructure.Resource

interface IPreferredLanguageRepository {
    suspend fun getPreferredLanguage(): Resource<Language?>

    suspend fun setPreferredLanguage(language: Language)
}
