// Stand-in for the map SDK (not the real library).
package com.carto.styles;

import com.carto.graphics.Bitmap;

public final class MarkerStyle {
    private final float size;
    private final Bitmap bitmap;
    private final AnimationStyle animationStyle;

    MarkerStyle(float size, Bitmap bitmap, AnimationStyle animationStyle) {
        this.size = size;
        this.bitmap = bitmap;
        this.animationStyle = animationStyle;
    }

    public float getSize() {
        return size;
    }
}
