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

    /** the value at fraction t of the way from start to end */
    public double denormalize(double t) {
        return start + t * (end - start);
    }
}
