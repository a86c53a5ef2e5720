package com.zoho.charts.plot.utils;

import java.util.HashMap;

import chart.data.DataSet;
import chart.data.Entry;

/**
 * Value labels already laid out, per data set, and the bounds labels must stay inside when label
 * overlapping is disabled (0 x 0 = no bounds). Shared by every chart.
 */
public final class LabelCache {

    public static final HashMap<DataSet, HashMap<Entry, String>> cache = new HashMap<>();

    public static int boundWidth;
    public static int boundHeight;

    private LabelCache() {
    }

    public static void setBounds(int width, int height) {
        boundWidth = width;
        boundHeight = height;
    }
}
