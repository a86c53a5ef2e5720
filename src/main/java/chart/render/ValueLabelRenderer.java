/*
 * Places a value label for one bar and attaches it as the bar's only child. drawValueLabel puts
 * the label inside the bar when the waterfall label style is not visible and the bar is long
 * enough to hold the label plus padding. Otherwise, and always when that style is visible, it
 * calls drawOutsideLabel, which puts the label just beyond the bar. Both methods measure the text
 * with a shared static paint and pass the anchor and alignment to placeLabel, which may snap the
 * label to the viewport edge.
 */
package chart.render;

import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import app.chart.shape.Shape;
import app.chart.shape.SizedRectShape;
import app.chart.shape.TextShape;
import charts.style.LabelStyle;
import chart.data.DataSet;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.ChartUtils;
import com.zoho.charts.plot.utils.PointF2;
import com.zoho.charts.plot.utils.PooledPoint;
import com.zoho.charts.plot.utils.ViewPortHandler;

public final class ValueLabelRenderer extends LabelRenderer {
    public static final Paint labelPaint = new Paint();
    public static final Rect labelBounds = new Rect();
    /**
     * Used as the output of the rotated-size calculation, so its coordinates change on each
     * drawValueLabel call.
     */
    public final static PooledPoint zeroOffset = PooledPoint.obtain(0, 0);


    /**
     * yValue is unboxed in the comparisons, so it must be non-null; padding is the pixel gap
     * between the bar edge and the label.
     */
    public static void drawValueLabel(ChartView chart, DataSet dataSet,
                                      boolean yAxisInvert, boolean horizontal,
                                      SizedRectShape dataBar,
                                      Double yValue, String label,
                                      float padding, ViewPortHandler viewPortHandler) {
        if (!dataSet.drawLabels) return;
        // The style is read from the waterfall plot options whatever the data set's type; when it
        // is visible, the label always goes outside.
        LabelStyle labelStyle = (LabelStyle) chart.getPlotOptions().get(ChartView.ChartType.WATERFALL);
        boolean labelVisible = labelStyle.visible;
        if (labelVisible) {
            drawOutsideLabel(dataSet, yAxisInvert, horizontal, dataBar, yValue, label, padding, viewPortHandler);
            return;
        }

        List<Shape> children = new ArrayList<>(1);

        float fontSize = dataSet.textSize;

        Paint paint = labelPaint;
        paint.setTextSize(fontSize);
        paint.getTextBounds(label, 0, label.length(), labelBounds);


        float labelWidth = labelBounds.width();
        float labelHeight = labelBounds.height();

        PooledPoint labelBoundsAfterRotation;
        labelBoundsAfterRotation = zeroOffset;
        ChartUtils.getSizeOfRotatedRectangleByDegrees(labelWidth, labelHeight, 0, labelBoundsAfterRotation);

        float dx = labelBoundsAfterRotation.pointX;
        float dy = labelBoundsAfterRotation.pointY;


        if (!horizontal) {
            // Example: bar height 18, label height 12 and padding 8 give 18 < 20, so the label
            // goes outside. The absolute value lets bars with negative extents pass the same test.
            if (Math.abs(dataBar.height) < dy + padding) {
                drawOutsideLabel(dataSet, yAxisInvert, horizontal, dataBar, yValue, label, padding, viewPortHandler);
                return;
            }
        } else {
            if (Math.abs(dataBar.width) < dx + padding) {
                drawOutsideLabel(dataSet, yAxisInvert, horizontal, dataBar, yValue, label, padding, viewPortHandler);
                return;
            }

        }


        float rotation = 0;

        PointF2 alignment;
        float px;
        float py;
        if (!horizontal) {
            // Positive values on a normal axis, or negative values on an inverted one, anchor the
            // label's top centre padding below the bar top. Every other value, including 0,
            // anchors its bottom centre padding above the bar bottom.
            if ((!yAxisInvert && yValue > 0) ||
                    (yAxisInvert && yValue < 0)) {
                py = dataBar.top + padding;
                alignment = new PointF2(0.5f, 0.0f);

            } else {
                py = dataBar.top + dataBar.height - padding;
                alignment = new PointF2(0.5f, 1f);
            }
            px = dataBar.getCenterX();

        } else {
            if ((!yAxisInvert && yValue > 0) ||
                    (yAxisInvert && yValue < 0)) {
                // Horizontal bars use the same value test: a left-aligned label padding right of
                // the left edge, or a right-aligned label padding left of the right edge.
                px = dataBar.left + padding;
                alignment = new PointF2(0.0f, 0.5f);

            } else {
                px = dataBar.left + dataBar.width - padding;
                alignment = new PointF2(1f, 0.5f);
            }
            py = dataBar.getCenterY();

        }

        // Rotation 0 makes placeLabel fit the label along x only, using the measured width.
        TextShape labelShape = placeLabel(label, px, py, alignment, 0, labelWidth, labelPaint, viewPortHandler, horizontal);
        labelShape.rotation = rotation;

        // createLabel copied the typeface and colour from labelPaint, which only had its size set
        // here, so the data set's values are applied to the shape afterwards.
        labelShape.textSize = fontSize;
        labelShape.typeface = dataSet.typeface;
        labelShape.setFillColor(dataSet.getColor());
        children.add(labelShape);
        // Replaces any children the bar already had.
        dataBar.children = children;


    }


    /**
     * Unlike the inside placement, 0 counts with the positive values. The label sits beyond the
     * bar: above its top or below its bottom when the bar is vertical.
     */
    public static void drawOutsideLabel(DataSet dataSet, boolean yAxisInvert, boolean horizontal, SizedRectShape dataBar, Double yValue, String label, float padding, ViewPortHandler viewPortHandler) {
        List<Shape> children = new ArrayList<>(1);

        float fontSize = dataSet.textSize;

        Paint paint = labelPaint;
        paint.setTextSize(fontSize);
        paint.getTextBounds(label, 0, label.length(), labelBounds);


        float labelWidth = labelBounds.width();

        float rotation = 0;

        PointF2 alignment;
        float px;
        float py;
        if (!horizontal) {
            if ((!yAxisInvert && yValue >= 0) ||
                    (yAxisInvert && yValue <= 0)) {
                py = dataBar.top - padding;
                alignment = new PointF2(0.5f, 1f);

            } else {
                py = dataBar.top + dataBar.height + padding;
                alignment = new PointF2(0.5f, 0.0f);
            }
            px = dataBar.getCenterX();

        } else {
            if ((!yAxisInvert && yValue >= 0) ||
                    (yAxisInvert && yValue <= 0)) {
                // Horizontal bars with positive values on a normal axis get a right-aligned label
                // padding left of the bar's left edge; other values get a left-aligned label
                // padding right of its right edge.
                px = dataBar.left - padding;
                alignment = new PointF2(1f, 0.5f);

            } else {
                px = dataBar.left + dataBar.width + padding;
                alignment = new PointF2(0.0f, 0.5f);
            }
            py = dataBar.getCenterY();

        }

        // The measured width lets placeLabel snap the label back inside the visible range when it
        // overflows.
        TextShape labelShape = placeLabel(label, px, py, alignment, 0, labelWidth, labelPaint, viewPortHandler, horizontal);
        labelShape.rotation = rotation;
        labelShape.textSize = fontSize;
        labelShape.typeface = dataSet.typeface;
        labelShape.setFillColor(dataSet.getColor());
        children.add(labelShape);
        dataBar.children = children;


    }
}
