package com.zoho.charts.plot.utils;

import android.graphics.RectF;

/**
 * Holds the chart's size and the content rectangle the plots are drawn in.
 */
public class ViewPortHandler {

    /** the area the plots are drawn in, in view pixels */
    public final RectF contentRect = new RectF();

    /** true when the chart is drawn rotated (x axis vertical) */
    public boolean rotated;

    /**
     * The visible window of the content when zoomed: it starts offset pixels right of the content's
     * left edge and spans ratio of its width.
     */
    public float offset = 0f;
    public float ratio = 1f;

    public float chartWidth = 0f;
    public float chartHeight = 0f;

    /** sets the content rectangle from the margins on each side */
    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        contentRect.set(offsetLeft, offsetTop, chartWidth - offsetRight, chartHeight - offsetBottom);
    }

    public float offsetLeft() {
        return contentRect.left;
    }

    public float offsetRight() {
        return chartWidth - contentRect.right;
    }

    public float offsetTop() {
        return contentRect.top;
    }

    public float offsetBottom() {
        return chartHeight - contentRect.bottom;
    }

    public float getChartWidth() {
        return chartWidth;
    }

    public float getChartHeight() {
        return chartHeight;
    }

    public PointF2 getContentCenter() {
        return PointF2.getInstance(contentRect.centerX(), contentRect.centerY());
    }

    public boolean isInBoundsX(float x) {
        return isInBoundsLeft(x) && isInBoundsRight(x);
    }

    public boolean isInBoundsY(float y) {
        return isInBoundsTop(y) && isInBoundsBottom(y);
    }

    public boolean isInBoundsLeft(float x) {
        return contentRect.left <= x + 1;
    }

    public boolean isInBoundsRight(float x) {
        x = (float) ((int) (x * 100.f)) / 100.f;
        return contentRect.right >= x - 1;
    }

    public boolean isInBoundsTop(float y) {
        return contentRect.top <= y;
    }

    public boolean isInBoundsBottom(float y) {
        y = (float) ((int) (y * 100.f)) / 100.f;
        return contentRect.bottom >= y;
    }
}
