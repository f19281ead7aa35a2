/*
 * Checks that the app starts in Persian with a right-to-left layout while no language is stored.
 * It then stores English through the activity's use case and recreates the activity, and the new
 * locale and left-to-right layout must be applied at start. The login button's text is awaited
 * last, to show the recreated screen came up.
 */
package veldetra.app.presentation

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import veldetra.app.domain.infrastructure.Language
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.presentation.util.language.getDirection

/** The preferred language (Persian until one is stored) is stored and applied at start, with its layout direction. */
class LanguageTest : DriverAppTest() {
    /**
     * The cast assumes a Success; any other Resource fails the test with a ClassCastException.
     */
    private fun stored() = runBlocking { (app.activity.preferredLanguageUseCase.getPreferredLanguage() as Resource.Success).data }

    @Test
    fun preferredLanguageIsApplied() {
        assertEquals(Language.PERSIAN, stored())
        assertEquals("fa", app.activity.resources.configuration.locales[0].language)
        assertEquals(LayoutDirection.Rtl, getDirection(Locale.current))
        runBlocking { app.activity.preferredLanguageUseCase.setPreferredLanguage(Language.ENGLISH) }
        // Recreating restarts the activity, where the stored language is read and applied.
        app.activityRule.scenario.recreate()
        assertEquals("en", app.activity.resources.configuration.locales[0].language)
        assertEquals(LayoutDirection.Ltr, getDirection(Locale.current))
        waitFor(text(R.string.loginWithUserNameButton))
    }
}
