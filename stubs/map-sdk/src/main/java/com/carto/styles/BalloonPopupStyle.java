// Stand-in for the map SDK (not the real library).
package com.carto.styles;

import com.carto.graphics.Color;

public final class BalloonPopupStyle {
    private final float anchorX;
    private final float anchorY;
    private final int triangleHeight;
    private final Color leftColor;
    private final Color rightColor;
    private final int cornerRadius;
    private final int strokeWidth;
    private final Color strokeColor;

    BalloonPopupStyle(float anchorX, float anchorY, int triangleHeight, Color leftColor, Color rightColor,
                      int cornerRadius, int strokeWidth, Color strokeColor) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.triangleHeight = triangleHeight;
        this.leftColor = leftColor;
        this.rightColor = rightColor;
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
    }
}
