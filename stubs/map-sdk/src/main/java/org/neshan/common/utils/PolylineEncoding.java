// Stand-in for the map SDK (not the real library).
package org.neshan.common.utils;

import java.util.ArrayList;
import java.util.List;
import org.neshan.common.model.LatLng;

public final class PolylineEncoding {
    private PolylineEncoding() {
    }

    /**
     * Decodes an encoded polyline (precision 1e5): each point is the delta from the previous one,
     * latitude then longitude, zigzag-signed and written in 5-bit chunks offset by 63.
     */
    public static List<LatLng> decode(String encoded) {
        List<LatLng> points = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < encoded.length()) {
            int[] next = {index};
            lat += readValue(encoded, next);
            lng += readValue(encoded, next);
            index = next[0];
            points.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return points;
    }

    private static int readValue(String encoded, int[] index) {
        int result = 0;
        int shift = 0;
        int chunk;
        do {
            chunk = encoded.charAt(index[0]++) - 63;
            result |= (chunk & 0x1f) << shift;
            shift += 5;
        } while (chunk >= 0x20);
        return (result & 1) != 0 ? ~(result >> 1) : result >> 1;
    }
}
