package com.zoho.charts.plot.utils;

public class PlotUtils {
}
