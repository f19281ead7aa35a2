/*
 * Shows the caller's content only while the GPS provider is on, and a modal prompt otherwise.
 * CheckGpsIsEnable keeps a remembered flag and polls the provider once a second while it is off.
 * As the flag changes, it swaps between the content and a dialog. GpsDisabledDialog sends the user
 * to the system location settings, and nothing is passed back from there: when the user returns
 * with GPS on, the next poll flips the flag and the content appears.
 */
package veldetra.app.presentation.util.loaction

import android.content.Intent
import android.provider.Settings
import android.util.Log

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import veldetra.app.presentation.R
import veldetra.app.presentation.util.theme.orange_500
import veldetra.app.presentation.util.theme.poppin

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun CheckGpsIsEnable(
    onGpsEnabledContent: @Composable () -> Unit,
) {

    val context = LocalContext.current

    // The flag is seeded synchronously from the current provider state, so when GPS is already on,
    // the first frame shows the content with no dialog flash.
    val isGpsEnabled = remember { mutableStateOf(veldetra.app.presentation.util.loaction.isGpsProviderEnabled(context)) }
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so polling starts once each time this composable enters the composition. The
    // loop ends as soon as the provider reports enabled and does not restart, so GPS turned off
    // later goes unnoticed until the composable is entered again. Example: GPS is off at start and
    // turned on at 3.5 s; the checks at 1, 2 and 3 s keep the flag false, and the one at 4 s sets
    // it true and ends the loop.
    LaunchedEffect(Unit) {
        scope.launch {
            while (!veldetra.app.presentation.util.loaction.isGpsProviderEnabled(context)) {
                delay(1000) // Check every second
                isGpsEnabled.value = veldetra.app.presentation.util.loaction.isGpsProviderEnabled(context)
            }
        }
    }

    // Show the dialog when GPS is disabled
    if (isGpsEnabled.value) {
        // This logs on every recomposition of the branch, not only when the state changes.
        Log.d("GpsStatusLog", "gps is ON")
        // The content is not composed at all while GPS is off.
        onGpsEnabledContent()
    } else {
        Log.d("GpsStatusLog", "gps is OFF")
        // Back press and outside taps are both turned off and onDismissRequest does nothing, so
        // the dialog stays until the polled flag turns true.
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            ),
            content = { GpsDisabledDialog() }
        )
    }
}

@Preview
@Composable
fun GpsDisabledDialog(

) {
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .padding(16.dp)
            .background(veldetra.app.presentation.util.theme.backgroundDialogColor, RoundedCornerShape(10.dp))
            .padding(16.dp)
            .clip(RoundedCornerShape(10.dp))
    ) {
        Spacer(modifier = Modifier.height(10.dp))
        Image(
            painter = painterResource(R.drawable.location_permission_icon), contentDescription ="",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(50.dp)

        )
        Spacer(modifier = Modifier.height(10.dp))

        Text(
            text = "لطفاً موقعیت را روشن کنید",
            style =  TextStyle(
            fontFamily = poppin,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        ),

            modifier = Modifier.align(Alignment.CenterHorizontally),

        )
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 16.dp),
            text = "برای تجربه بهتر استفاده از برنامه، لطفاً موقعیت خود را روشن کنید. در غیر این صورت، امکان استفاده از برنامه وجود ندارد. متشکریم که ما به موقعیت جغرافیایی شما نیاز داریم تا خدمات مناسب را ارائه دهیم.",
            style =  TextStyle(
            fontFamily = poppin,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Justify
        )
        )

        SpacerVertical(20)

        // Opens the system location settings screen. No result comes back; the polling loop in
        // CheckGpsIsEnable notices the change within about a second.
        Button(
            onClick = {
                // Open the location settings
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                context.startActivity(intent)
            },
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            colors = ButtonDefaults.buttonColors(
                contentColor = Color.White,
                containerColor = orange_500
            )
        ) {
            Text(
                text = "روشن کردن موقعیت",


            )
        }

        Spacer(modifier = Modifier.height(10.dp))

    }
}
