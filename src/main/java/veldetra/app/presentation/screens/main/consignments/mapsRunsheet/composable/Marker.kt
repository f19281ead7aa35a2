/*
 * Builds Neshan map markers: a drawable-based one for the user's location and numbered pins for
 * addresses. Both builders attach the same smoothstep-fade, spring-size animation with half-second
 * phase-in and phase-out to a style, then wrap that style with the location in a Marker;
 * createAddressMarker draws its image through createMarkerBitmap. Every call makes fresh styles
 * and bitmaps.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import veldetra.app.presentation.R
import com.carto.styles.AnimationStyleBuilder
import com.carto.styles.AnimationType
import com.carto.styles.MarkerStyleBuilder
import org.neshan.common.model.LatLng
import org.neshan.mapsdk.internal.utils.BitmapUtils
import org.neshan.mapsdk.model.Marker


fun createUserMarker(
    loc: LatLng,
    resources: Resources
): Marker {

    val animSt1 = AnimationStyleBuilder()
    animSt1.fadeAnimationType = AnimationType.ANIMATION_TYPE_SMOOTHSTEP
    animSt1.sizeAnimationType = AnimationType.ANIMATION_TYPE_SPRING
    animSt1.phaseInDuration = 0.5f
    animSt1.phaseOutDuration = 0.5f
    val animStyle1 = animSt1.buildStyle()

    // Creating marker style
    val markStCr = MarkerStyleBuilder()
    // Smaller than the 40 used by address pins.
    markStCr.size = 30f
    // Decoded again on every call; decodeResource returns null for a vector drawable, so ic_marker
    // has to be a raster image.
    val bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_marker)
    markStCr.bitmap = BitmapUtils.createBitmapFromAndroidBitmap(bitmap)
    markStCr.animationStyle = animStyle1
    val markSt = markStCr.buildStyle()

    // Final marker
    return Marker(loc, markSt)
}

fun createAddressMarker(
    loc: LatLng,
    number: Int,
): Marker {

    val animSt1 = AnimationStyleBuilder()
    animSt1.fadeAnimationType = AnimationType.ANIMATION_TYPE_SMOOTHSTEP
    animSt1.sizeAnimationType = AnimationType.ANIMATION_TYPE_SPRING
    animSt1.phaseInDuration = 0.5f
    animSt1.phaseOutDuration = 0.5f
    val animStyle1 = animSt1.buildStyle()

    val markerStyleBuilder = MarkerStyleBuilder().apply {
        size = 40f
        bitmap =
            BitmapUtils.createBitmapFromAndroidBitmap(createMarkerBitmap(number))
        animationStyle = animStyle1
    }
    val markSt = markerStyleBuilder.buildStyle()

    // Final marker
    return Marker(loc, markSt)
}

/**
 * The canvas is 100 wide and 120 tall: the circle fills the top 100×100 and the triangle tip uses
 * the 20 rows below.
 */
fun createMarkerBitmap(number: Int): Bitmap {
    val size = 100
    val pinHeight = 120
    val bitmap = Bitmap.createBitmap(size, pinHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    val mainColor = Color.parseColor("#FFD1AA66") // Circle + pin color
    val whiteColor = Color.WHITE

    val radius = size / 2f
    val centerX = size / 2f
    // Centre (50, 50) with radius 50 makes the circle touch the top and both sides.
    val centerY = radius

    // --- Outer colored circle of the pin
    val outerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = mainColor
        style = Paint.Style.FILL
    }
    canvas.drawCircle(centerX, centerY, radius, outerCirclePaint)

    // --- Inner white circle
    val innerCircleRadius = radius - 11f // gap for colored border
    val whiteCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = whiteColor
        style = Paint.Style.FILL
    }
    canvas.drawCircle(centerX, centerY, innerCircleRadius, whiteCirclePaint)

    // --- Pin shape (triangle below the circle)
    val pinPath = Path().apply {
        // The base runs from x=25 to x=75 at y=95, inside the coloured circle's lower edge, so the
        // tip joins it and ends at y=120.
        moveTo(centerX - radius / 2, size - 5f)
        lineTo(centerX + radius / 2, size - 5f)
        lineTo(centerX, pinHeight.toFloat())
        close()
    }

    // --- Colored pin (same as circle)
    val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = mainColor
        style = Paint.Style.FILL
    }
    canvas.drawPath(pinPath, linePaint)

    // --- Number inside white circle
    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = mainColor
        textAlign = Paint.Align.CENTER
        textSize = innerCircleRadius * 1.2f // bigger text
        isFakeBoldText = true
    }
    // Ascent is negative, so this sum is usually negative; subtracting half of it lowers the
    // baseline so the digits are centred on centerY.
    val textHeight = textPaint.descent() + textPaint.ascent()
    canvas.drawText(number.toString(), centerX, centerY - textHeight / 2f, textPaint)

    return bitmap
}
