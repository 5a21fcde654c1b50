/*
 * Converts a WIDTHxHEIGHT string in a given unit into a pixel Point for this display.
 */
package com.zensatia.ads.mediation.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DeviceUtil {
    /** "WIDTHxHEIGHT" in the given TypedValue unit to pixels; null for null or malformed text. */
    public static Point parseSize(Context context, String size, int unit) {
        // split drops trailing empties and is case-sensitive, so "320x" and "320X50" each give one
        // part.
        String[] wh = size == null ? new String[0] : size.split("x");
        if (wh.length != 2) return null;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        try {
            // With dp at density 2, "320x50" gives 640.0 and 100.0, rounded to (640, 100).
            return new Point(Math.round(TypedValue.applyDimension(unit, Integer.parseInt(wh[0]), dm)),
                    Math.round(TypedValue.applyDimension(unit, Integer.parseInt(wh[1]), dm)));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
