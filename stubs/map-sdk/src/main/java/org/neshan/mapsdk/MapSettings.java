// Stand-in for the map SDK (not the real library).
package org.neshan.mapsdk;

/** The map's settings. The stand-in draws no logo, so the margins are only kept. */
public final class MapSettings {
    private int logoMarginX;
    private int logoMarginY;

    MapSettings() {
    }

    public void setNeshanLogoMargins(int x, int y) {
        this.logoMarginX = x;
        this.logoMarginY = y;
    }
}
