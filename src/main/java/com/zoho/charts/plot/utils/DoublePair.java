package com.zoho.charts.plot.utils;

/**
 * Two doubles held together, such as the lowest and the highest of a range of values.
 */
public class DoublePair {
    public final double first;
    public final double second;

    public DoublePair(double first, double second) {
        this.first = first;
        this.second = second;
    }
}
