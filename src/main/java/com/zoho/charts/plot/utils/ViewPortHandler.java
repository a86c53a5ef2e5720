package com.zoho.charts.plot.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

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

    /** the zoom and pan of the content; zoomMatrix and oldTouchMatrix are work copies callers fill */
    public final Matrix matrixTouch = new Matrix();
    public final Matrix zoomMatrix = new Matrix();
    public final Matrix oldTouchMatrix = new Matrix();

    /** the smallest horizontal zoom applyContentBounds lets a matrix have */
    public float minScaleX = 1f;

    /** takes newMatrix, kept within the content, as the touch matrix and redraws chart (may be null) */
    public void refresh(Matrix newMatrix, View chart) {
        matrixTouch.set(newMatrix);
        applyContentBounds(matrixTouch, contentRect);
        if (chart != null) {
            chart.invalidate();
        }
    }

    /**
     * Keeps matrix's zoom at least minScaleX across and 1 down, and its pan such that the zoomed
     * content still covers content.
     */
    public void applyContentBounds(Matrix matrix, RectF content) {
        float[] values = new float[9];
        matrix.getValues(values);
        float scaleX = Math.max(minScaleX, values[Matrix.MSCALE_X]);
        float scaleY = Math.max(1f, values[Matrix.MSCALE_Y]);
        float maxTransX = -content.width() * (scaleX - 1f);
        float maxTransY = content.height() * (scaleY - 1f);
        values[Matrix.MSCALE_X] = scaleX;
        values[Matrix.MSCALE_Y] = scaleY;
        values[Matrix.MTRANS_X] = Math.min(Math.max(values[Matrix.MTRANS_X], maxTransX), 0f);
        values[Matrix.MTRANS_Y] = Math.max(Math.min(values[Matrix.MTRANS_Y], maxTransY), 0f);
        matrix.setValues(values);
    }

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
