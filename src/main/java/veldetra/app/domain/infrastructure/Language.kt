package veldetra.app.domain.infrastructure

/**
 *  Default language for the app
 */
val defaultLanguage = Language.PERSIAN

/**
 * Converts iso language name to language, if the iso name is not supported
 * returns default language
 */
fun isoNameToLanguage(languageIsoName: String): Language {
    // Matching is exact and case-sensitive, so "FA" or "fa-IR" fall back to Persian.
    return when (languageIsoName) {
        "fa" -> Language.PERSIAN
        "en" -> Language.ENGLISH
        "tr" -> Language.TURKISH
        else -> defaultLanguage
    }
}

/**
 * The languages of the app; isoName is the ISO 639-1 name that is stored and read back by
 * isoNameToLanguage.
 */
enum class Language(val isoName: String) {
    PERSIAN("fa"),
    ENGLISH("en"),
    TURKISH("tr")
}
