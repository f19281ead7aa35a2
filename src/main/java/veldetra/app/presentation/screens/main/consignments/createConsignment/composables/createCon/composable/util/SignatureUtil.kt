/*
 * Turns a list of drawn strokes into a Base64 PNG string. It sizes the bitmap from the farthest
 * stroke ends, paints it white, draws each line in its own colour and width, then compresses and
 * encodes it. The extension form only forwards to the list function.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * Draws the signature strokes black on white into a bitmap as large as the strokes reach (plus a
 * margin), and gives it as Base64 PNG without line breaks.
 */
fun createSignatureBase64(lines: List<Line>): String {
    val margin = 10f
    // Strokes are not shifted, so only the far edge counts: a line ending at x = 190 gives a width
    // of 200. An empty list gives 0 + 10 = 10.
    val width = (lines.maxOfOrNull { maxOf(it.start.x, it.end.x) } ?: 0f) + margin
    val height = (lines.maxOfOrNull { maxOf(it.start.y, it.end.y) } ?: 0f) + margin
    // Here coerceAtLeast(1) keeps createBitmap from getting a zero or negative size, for example
    // when every coordinate is below -9.
    val bitmap = Bitmap.createBitmap(width.toInt().coerceAtLeast(1), height.toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(android.graphics.Color.WHITE)
    val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    lines.forEach { line ->
        paint.color = line.color.toArgb()
        paint.strokeWidth = line.strokeWidth
        canvas.drawLine(line.start.x, line.start.y, line.end.x, line.end.y, paint)
    }
    val outputStream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)
}

@JvmName("createSignatureBase64Of")
fun List<Line>.createSignatureBase64(): String = createSignatureBase64(this)
