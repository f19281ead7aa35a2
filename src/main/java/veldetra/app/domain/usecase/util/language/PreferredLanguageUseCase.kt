/*
 * Reads and stores the preferred language through the injected repository. The getter's Resource
 * holds a nullable Language, so callers must handle a successful result whose value is null.
 */
package veldetra.app.domain.usecase.util.language

import veldetra.app.domain.infrastructure.Language
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.repository.util.language.IPreferredLanguageRepository
import javax.inject.Inject

class PreferredLanguageUseCase @Inject constructor(
    private val preferredLanguageRepository: IPreferredLanguageRepository
) {
    suspend fun getPreferredLanguage(): Resource<Language?> =
        preferredLanguageRepository.getPreferredLanguage()

    suspend fun setPreferredLanguage(language: Language) =
        preferredLanguageRepository.setPreferredLanguage(language)
}
