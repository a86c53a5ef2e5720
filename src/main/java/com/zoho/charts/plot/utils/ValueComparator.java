package com.zoho.charts.plot.utils;

import java.util.Comparator;

import chart.data.Entry;

/**
 * Orders entries by their x value.
 */
public class ValueComparator implements Comparator<Entry> {

    @Override
    public int compare(Entry a, Entry b) {
        return Double.compare(a.xValue, b.xValue);
    }
}
