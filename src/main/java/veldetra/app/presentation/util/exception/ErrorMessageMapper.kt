/*
 * Turns each VeldetraException subtype into text to show the user. An AuthenticationError shows
 * its own message. Every other listed subtype reads a fixed string resource through the
 * application context, which Hilt injects into the single shared instance.
 */
package veldetra.app.presentation.util.exception

import android.content.Context
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.presentation.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ErrorMessageMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * An AuthenticationError with a null message maps to an empty string, so callers can get blank
     * text. A NetworkConnection error, for example, always returns the networkError resource text.
     */
    fun mapErrorToMessage(exception: VeldetraException): String {
        // This when has no else, so a new VeldetraException subtype will not compile here until it
        // is given a message.
        return when (exception) {
            is VeldetraException.NetworkException.AuthenticationError -> exception.message ?: ""
            
            is VeldetraException.NetworkException.NetworkConnection -> context.getString(
                R.string.networkError
            )

            is VeldetraException.NetworkException.ServerError -> context.getString(
                R.string.serverError
            )

            is VeldetraException.NetworkException.TimeOut -> context.getString(
                R.string.timeOutError
            )

            is VeldetraException.NetworkException.ParseError -> context.getString(
                R.string.parseError
            )

            is VeldetraException.NetworkException.Unknown -> context.getString(
                R.string.unknownError
            )

            is VeldetraException.GlobalException.TechnicalError -> context.getString(
                R.string.technicalError
            )
        }
    }

}
