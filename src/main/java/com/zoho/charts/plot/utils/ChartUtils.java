package com.zoho.charts.plot.utils;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.DisplayMetrics;

import java.util.Arrays;
import java.util.Collection;

import app.chart.shape.TextShape;

/**
 * Static helpers shared by the chart: dp conversion, text measuring, point geometry and array
 * helpers.
 */
public final class ChartUtils {

    /** display metrics of the last chart initialised; null until then */
    public static DisplayMetrics metrics;

    public static final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    public static final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private static final Rect textBounds = new Rect();

    private ChartUtils() {
    }

    /** dp to pixels with the chart's display metrics; unchanged while no metrics are known */
    public static float convertDpToPixel(float dp) {
        if (metrics == null) {
            return dp;
        }
        return dp * metrics.density;
    }

    /** scales a length in dp to pixels, as {@link #convertDpToPixel} */
    public static float scale(float dp) {
        return convertDpToPixel(dp);
    }

    public static float convertPixelsToDp(float px) {
        if (metrics == null) {
            return px;
        }
        return px / metrics.density;
    }

    /** sets the point, swapping x and y when the chart is drawn horizontally */
    public static void setPoint(boolean horizontal, PointF2 point, float x, float y) {
        if (horizontal) {
            point.x = y;
            point.y = x;
        } else {
            point.x = x;
            point.y = y;
        }
    }

    /** the point at distance dist and angle (degrees) from center, written into out */
    public static void getPointOnCircle(PointF2 center, float dist, float angle, PointF2 out) {
        double rad = Math.toRadians(angle);
        out.x = (float) (center.x + dist * Math.cos(rad));
        out.y = (float) (center.y + dist * Math.sin(rad));
    }

    /** width (pointX) and height (pointY) of the text, written into out */
    public static void calcTextSize(Paint paint, String text, PooledPoint out) {
        textBounds.set(0, 0, 0, 0);
        paint.getTextBounds(text, 0, text.length(), textBounds);
        out.pointX = textBounds.width();
        out.pointY = textBounds.height();
    }

    /** width and height of the text, written into out */
    public static void measureText(Paint paint, String text, PooledSize out) {
        textBounds.set(0, 0, 0, 0);
        paint.getTextBounds(text, 0, text.length(), textBounds);
        out.width = textBounds.width();
        out.height = textBounds.height();
    }

    public static int calcTextHeight(Paint paint, String text) {
        textBounds.set(0, 0, 0, 0);
        paint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.height();
    }

    /** size of a width x height box rotated by degrees */
    public static PooledPoint getSizeOfRotatedRectangleByDegrees(float width, float height, float degrees) {
        PooledPoint out = PooledPoint.obtain(0f, 0f);
        getSizeOfRotatedRectangleByDegrees(width, height, degrees, out);
        return out;
    }

    public static void getSizeOfRotatedRectangleByDegrees(float width, float height, float degrees, PooledPoint out) {
        double rad = Math.toRadians(degrees);
        double cos = Math.abs(Math.cos(rad));
        double sin = Math.abs(Math.sin(rad));
        out.pointX = (float) (width * cos + height * sin);
        out.pointY = (float) (width * sin + height * cos);
    }

    /** the same size, under the names the axis builders call it by: the box rotated by radians */
    public static PooledPoint rotatePoint(float width, float height, float radians) {
        return getSizeOfRotatedRectangleByDegrees(width, height, (float) Math.toDegrees(radians));
    }

    /** the box rotated by degrees */
    public static PooledPoint rotatePointDegrees(float width, float height, float degrees) {
        return getSizeOfRotatedRectangleByDegrees(width, height, degrees);
    }

    public static PooledPoint getRotatedBounds(float width, float height, float degrees) {
        return getSizeOfRotatedRectangleByDegrees(width, height, degrees);
    }

    /** the box rotated by degrees, written into out */
    public static void rotatePointInto(float width, float height, float degrees, PooledPoint out) {
        getSizeOfRotatedRectangleByDegrees(width, height, degrees, out);
    }

    /** the column at index of each row */
    public static double[] extractColumn(int index, Collection<double[]> rows) {
        double[] out = new double[rows.size()];
        int i = 0;
        for (double[] row : rows) {
            out[i++] = row[index];
        }
        return out;
    }

    public static double[] copyRange(double[] values, int from, int to) {
        return Arrays.copyOfRange(values, from, to);
    }

    public static boolean contains(TextShape shape, float x, float y) {
        return shape.getBound().contains(x, y);
    }
}
