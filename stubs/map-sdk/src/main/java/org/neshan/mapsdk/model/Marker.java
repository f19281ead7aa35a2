// Stand-in for the map SDK (not the real library).
package org.neshan.mapsdk.model;

import android.view.View;
import com.carto.styles.BalloonPopupStyle;
import com.carto.styles.MarkerStyle;
import org.neshan.common.model.LatLng;

/** A point on the map. Equality is identity. */
public class Marker {
    private LatLng latLng;
    private final MarkerStyle style;
    private BalloonPopupStyle infoWindowStyle;
    private String title;
    private String description;
    private boolean infoWindowVisible;
    // The map this marker is on, redrawn when the marker changes.
    private View map;

    public Marker(LatLng latLng, MarkerStyle style) {
        this.latLng = latLng;
        this.style = style;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
        redraw();
    }

    public MarkerStyle getStyle() {
        return style;
    }

    public void setInfoWindowStyle(BalloonPopupStyle infoWindowStyle) {
        this.infoWindowStyle = infoWindowStyle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        redraw();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        redraw();
    }

    public boolean isInfoWindowVisible() {
        return infoWindowVisible;
    }

    public void showInfoWindow() {
        infoWindowVisible = true;
        redraw();
    }

    public void hideInfoWindow() {
        infoWindowVisible = false;
        redraw();
    }

    /** Called by the map when the marker is added (the map) or removed (null). */
    public void attachTo(View map) {
        this.map = map;
    }

    private void redraw() {
        if (map != null) map.postInvalidate();
    }
}
