// Stand-in for the map SDK (not the real library).
package org.neshan.mapsdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import java.util.ArrayList;
import java.util.List;
import org.neshan.common.model.LatLng;
import org.neshan.mapsdk.model.Marker;
import org.neshan.mapsdk.model.Polyline;

/**
 * A plain map: no tiles and no traffic layer. It draws one background colour, the polylines as
 * lines and the markers as dots (with their title and description when the info window is shown),
 * placed around the camera position. A drag pans the camera; a tap on a dot reports the marker.
 * Camera moves and zoom changes are immediate.
 */
public class MapView extends View {
    private static final int BACKGROUND_COLOR = 0xFFECE8E1;
    private static final int MARKER_COLOR = 0xFFD1AA66;
    private static final int MARKER_OUTLINE_COLOR = 0xFF5A4A2C;
    private static final int INFO_WINDOW_COLOR = 0xFFFFFFFF;
    private static final int TEXT_COLOR = 0xFF202020;

    public interface OnMarkerClickListener {
        void onMarkerClicked(Marker marker);
    }

    private final MapSettings settings = new MapSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float density;
    private final float textSize;
    private final int touchSlop;
    private LatLng cameraPosition = new LatLng(0, 0);
    private float zoom = 12f;
    private boolean trafficEnabled;
    private OnMarkerClickListener onMarkerClickListener;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setTextSize(textSize);
    }

    public MapSettings getSettings() {
        return settings;
    }

    public void setZoom(float zoom, float durationSeconds) {
        this.zoom = zoom;
        invalidate();
    }

    public void setTrafficEnabled(boolean trafficEnabled) {
        this.trafficEnabled = trafficEnabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void addMarker(Marker marker) {
        markers.add(marker);
        marker.attachTo(this);
        invalidate();
    }

    public void removeMarker(Marker marker) {
        if (markers.remove(marker)) marker.attachTo(null);
        invalidate();
    }

    public void addPolyline(Polyline polyline) {
        polylines.add(polyline);
        invalidate();
    }

    public void removePolyline(Polyline polyline) {
        polylines.remove(polyline);
        invalidate();
    }

    public void moveCamera(LatLng latLng, float durationSeconds) {
        cameraPosition = latLng;
        invalidate();
    }

    // A world 256 dp wide at zoom 0, doubling with each zoom step.
    private double pixelsPerDegree() {
        return 256.0 * Math.pow(2, zoom) / 360.0 * density;
    }

    // Longitude degrees shrink with the cosine of the latitude.
    private double longitudeFactor() {
        return Math.cos(Math.toRadians(cameraPosition.getLatitude()));
    }

    private float screenX(LatLng point) {
        return (float) (getWidth() / 2.0
                + (point.getLongitude() - cameraPosition.getLongitude()) * pixelsPerDegree() * longitudeFactor());
    }

    /**
     * Latitude maps to pixels linearly here, with longitude scaled by the cosine of the camera's
     * latitude. The real map projects in Web Mercator, where the spacing between latitudes widens
     * toward the poles, so points far from the camera sit differently there.
     */
    private float screenY(LatLng point) {
        return (float) (getHeight() / 2.0 - (point.getLatitude() - cameraPosition.getLatitude()) * pixelsPerDegree());
    }

    /**
     * Each marker is drawn as a dot whose radius is a quarter of the style size, so size 20 gives
     * a 5 dp radius. The style's bitmap is never drawn here, while the real map draws that bitmap
     * as the marker.
     */
    private float markerRadius(Marker marker) {
        return marker.getStyle().getSize() * density / 4f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND_COLOR);

        paint.setStyle(Paint.Style.STROKE);
        for (Polyline polyline : polylines) {
            path.rewind();
            List<LatLng> points = polyline.getLatLngs();
            for (int i = 0; i < points.size(); i++) {
                float x = screenX(points.get(i));
                float y = screenY(points.get(i));
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            paint.setColor(polyline.getStyle().getColor().getARGB());
            paint.setStrokeWidth(polyline.getStyle().getWidth() * density);
            canvas.drawPath(path, paint);
        }

        for (Marker marker : markers) {
            float x = screenX(marker.getLatLng());
            float y = screenY(marker.getLatLng());
            float radius = markerRadius(marker);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(MARKER_COLOR);
            canvas.drawCircle(x, y, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(MARKER_OUTLINE_COLOR);
            canvas.drawCircle(x, y, radius, paint);
        }

        for (Marker marker : markers) {
            if (marker.isInfoWindowVisible()) drawInfoWindow(canvas, marker);
        }
    }

    // The title and description, one a line, in a box above the dot.
    private void drawInfoWindow(Canvas canvas, Marker marker) {
        List<String> lines = new ArrayList<>();
        if (marker.getTitle() != null) lines.add(marker.getTitle());
        if (marker.getDescription() != null) lines.add(marker.getDescription());
        if (lines.isEmpty()) return;
        float padding = 6 * density;
        float lineHeight = textSize * 1.3f;
        float width = 0;
        for (String line : lines) width = Math.max(width, paint.measureText(line));
        float x = screenX(marker.getLatLng());
        float bottom = screenY(marker.getLatLng()) - markerRadius(marker) - padding;
        rect.set(x - width / 2 - padding, bottom - lines.size() * lineHeight - 2 * padding, x + width / 2 + padding, bottom);
        // The box always has the same white fill, text colour and corner radius, and it ignores
        // the marker's BalloonPopupStyle, which the real map applies to the info window.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(INFO_WINDOW_COLOR);
        canvas.drawRoundRect(rect, padding, padding, paint);
        paint.setColor(TEXT_COLOR);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < lines.size(); i++) {
            canvas.drawText(lines.get(i), x, rect.top + padding + i * lineHeight + textSize, paint);
        }
    }

    // The top-most marker whose dot (widened by the touch slop) holds the point, or null.
    private Marker markerAt(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            double distance = Math.hypot(x - screenX(marker.getLatLng()), y - screenY(marker.getLatLng()));
            if (distance <= markerRadius(marker) + touchSlop) return marker;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a one-finger pan and a tap are handled here. The real map view also zooms and
        // rotates on multi-finger gestures.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) dragging = true;
                if (dragging) {
                    double scale = pixelsPerDegree();
                    double latitude = cameraPosition.getLatitude() + (event.getY() - lastY) / scale;
                    double longitude = cameraPosition.getLongitude() - (event.getX() - lastX) / (scale * longitudeFactor());
                    cameraPosition = new LatLng(Math.max(-85, Math.min(85, latitude)), longitude);
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    Marker marker = markerAt(event.getX(), event.getY());
                    if (marker != null && onMarkerClickListener != null) onMarkerClickListener.onMarkerClicked(marker);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
