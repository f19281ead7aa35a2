// Stand-in for the map SDK (not the real library).
package com.carto.styles;

import com.carto.graphics.Color;

public final class LineStyleBuilder {
    private Color color = new Color(0, 0, 0, 255);
    private float width = 1f;
    private float stretchFactor = 1f;

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getStretchFactor() {
        return stretchFactor;
    }

    public void setStretchFactor(float stretchFactor) {
        this.stretchFactor = stretchFactor;
    }

    /**
     * Plain Java copy of the fields; Carto builds styles natively through JNI.
     */
    public LineStyle buildStyle() {
        return new LineStyle(color, width, stretchFactor);
    }
}
