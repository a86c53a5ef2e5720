package com.zoho.charts.plot.utils;

/**
 * Helpers for placing plot labels.
 */
public final class PlotUtils {

    private PlotUtils() {
    }

    /** how far a label rotated by degrees turns across the axis: 0 when level, 1 when upright */
    public static float zigzagFactor(float degrees) {
        return (float) Math.abs(Math.sin(Math.toRadians(degrees)));
    }
}
