// Stand-in for the map SDK (not the real library).
package com.carto.styles;

import com.carto.graphics.Color;

public final class LineStyle {
    private final Color color;
    private final float width;
    private final float stretchFactor;

    LineStyle(Color color, float width, float stretchFactor) {
        this.color = color;
        this.width = width;
        this.stretchFactor = stretchFactor;
    }

    public Color getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}
