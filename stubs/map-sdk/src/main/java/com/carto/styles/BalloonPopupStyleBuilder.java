// Stand-in for the map SDK (not the real library).
package com.carto.styles;

import com.carto.graphics.Color;

public final class BalloonPopupStyleBuilder {
    private float anchorX;
    private float anchorY;
    private int triangleHeight;
    private Color leftColor;
    private Color rightColor;
    private int cornerRadius;
    private int strokeWidth;
    private Color strokeColor;

    public void setAttachAnchorPoint(float x, float y) {
        this.anchorX = x;
        this.anchorY = y;
    }

    public void setTriangleHeight(int triangleHeight) {
        this.triangleHeight = triangleHeight;
    }

    public void setLeftColor(Color leftColor) {
        this.leftColor = leftColor;
    }

    public void setRightColor(Color rightColor) {
        this.rightColor = rightColor;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setStrokeColor(Color strokeColor) {
        this.strokeColor = strokeColor;
    }

    /**
     * Copies the fields into a plain Java object, where Carto's builder creates the style in its
     * native library through JNI.
     */
    public BalloonPopupStyle buildStyle() {
        return new BalloonPopupStyle(anchorX, anchorY, triangleHeight, leftColor, rightColor, cornerRadius,
                strokeWidth, strokeColor);
    }
}
