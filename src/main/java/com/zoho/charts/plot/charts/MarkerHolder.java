package com.zoho.charts.plot.charts;

import app.chart.tooltip.CurrencyMarker;

/** Holds the marker a chart shows over a highlighted entry. */
public class MarkerHolder {
    public CurrencyMarker marker;
}
