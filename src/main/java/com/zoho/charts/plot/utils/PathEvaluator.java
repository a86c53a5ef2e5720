package com.zoho.charts.plot.utils;

public class PathEvaluator {
}
