// Stand-in for the map SDK (not the real library).
package com.carto.graphics;

public final class Color {
    private final int r;
    private final int g;
    private final int b;
    private final int a;

    public Color(int r, int g, int b, int a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    /** The colour as one packed Android ARGB int. */
    public int getARGB() {
        return android.graphics.Color.argb(a, r, g, b);
    }
}
