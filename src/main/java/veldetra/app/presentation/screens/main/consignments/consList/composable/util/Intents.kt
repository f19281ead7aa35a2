package veldetra.app.presentation.screens.main.consignments.consList.composable.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import veldetra.app.domain.model.home.consignments.consignmentsList.Geo

/**
 * Opens the dialer with the number filled in (the driver still presses call). View models pass the
 * application context, which is no activity, so the intent then starts a new task.
 */
fun sendCallIntent(context: Context, number: String) {
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/**
 * Opens a map app at the customer's position, with a pin there (geo:lat,lng?q=lat,lng).
 */
fun sendLocationIntent(context: Context, geo: Geo) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:${geo.lat},${geo.lng}?q=${geo.lat},${geo.lng}"))
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
