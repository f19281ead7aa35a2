package veldetra.app.presentation.util.language

import android.app.Activity
import android.os.Build
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.LayoutDirection
import veldetra.app.domain.infrastructure.Language
import java.util.Locale as JavaLocale

fun changeLanguage(activity: Activity, language: Language, recreate: Boolean = true) {
    val lang = when (language) {
        Language.PERSIAN -> "fa"
        Language.TURKISH -> "tr"
        Language.ENGLISH -> "en"
    }
    // Every language is paired with the country IR, so only the language part differs between the
    // three choices.
    val locale = JavaLocale(lang, "IR")
    JavaLocale.setDefault(locale)
    val configuration = activity.resources.configuration
    configuration.setLocale(locale)
    if (Build.VERSION.SDK_INT >= 24) {
        activity.createConfigurationContext(configuration)
    }
    activity.resources.updateConfiguration(configuration, activity.resources.displayMetrics)
    // The running activity keeps its old strings and layout until it is recreated with the updated
    // configuration; before its first frame (recreate = false) none has been drawn yet.
    if (recreate) activity.recreate()
}

fun getDirection(locale: Locale): LayoutDirection =
    if (locale.language == "en" || locale.language == "tr"
    ) LayoutDirection.Ltr
    else LayoutDirection.Rtl
