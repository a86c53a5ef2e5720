package com.zoho.charts.plot.utils;

/**
 * Linear map of [0, 1] onto [start, end].
 */
public class LinearScale {

    public final double start;
    public final double end;

    public LinearScale(double start, double end) {
        this.start = start;
        this.end = end;
    }

    /** the value at fraction t of the way from start to end, as a pixel position */
    public Float denormalize(double t) {
        return (float) (start + t * (end - start));
    }
}
