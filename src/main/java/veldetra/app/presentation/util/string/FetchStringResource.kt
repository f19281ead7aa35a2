package veldetra.app.presentation.util.string

import android.content.Context
import androidx.annotation.StringRes
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Lets view models turn string resource ids into text without holding a Context themselves.
 */
@Singleton
class FetchStringResource @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun idToMessage(@StringRes id: Int): String = context.getString(id)

    operator fun invoke(@StringRes id: Int): String = idToMessage(id)
}
