/*
 * Builds the drawing model of a vertical chart axis placed on the left or right of the plot's
 * content rectangle. createAxis is the entry point: depending on the axis flags it asks
 * createGridLine for the axis line, createTickLabels for the tick labels, createTitle for the
 * rotated title and createLimitLabels for limit-line labels, then stores them with the options and
 * the rectangle from getAxisBounds in one ShapeState. Every horizontal position starts from the
 * content rectangle's left or right edge plus the axis offset, and the two sides mirror each
 * other's arithmetic and anchors. Two static fields are shared by all calls: a Paint that builders
 * reconfigure before measuring text, and a double buffer that scaleValues resizes and overwrites.
 */
package chart.render;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.ChartUtils;
import com.zoho.charts.plot.utils.PlotUtils;
import com.zoho.charts.plot.utils.PointF2;
import com.zoho.charts.plot.utils.PooledPoint;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.ViewPortHandler;

import java.util.ArrayList;

import app.chart.axis.AxisOptions;
import app.chart.axis.AxisSpacing;
import app.chart.axis.LimitLine;
import app.chart.shape.Element2;
import app.chart.shape.FixedRectShape;
import app.chart.shape.ShapeState;
import app.chart.shape.TextShape;

public final class YAxisRenderer extends LabelRenderer {


    /**
     * Shared by every builder; each method sets the typeface, size, color or stroke it needs just
     * before use, and whatever an earlier call set stays in place for any property a later caller
     * does not set.
     */
    public static final Paint labelPaint = new Paint();

    /**
     * Scratch buffer for scaleValues, reallocated whenever its length differs from the input, so
     * its contents hold only until the next call.
     */
    public static double[] cachedValues = new double[2];

    /**
     * The strip's width is label height plus title height plus both spacings, measured from the
     * axis line outward; its top and bottom match the content rectangle.
     */
    public static RectF getAxisBounds(ChartView chartView, AxisOptions axisOptions) {

        RectF bounds = new RectF();
        RectF contentRect;
        AxisSpacing spacing;


        /**
         *  This method returns the bounds for the Y axis.
         *  Here we have calculated the left, right, top and bottom sides of this rectangular region.
         */

        contentRect = chartView.getViewPortHandler().contentRect;
        bounds.top = contentRect.top;
        bounds.bottom = contentRect.bottom;

        spacing = axisOptions.spacing;

        if (axisOptions.position == AxisOptions.Position.LEFT) {
            // The nested assignment sets right to the axis x first and grows left from it.
            // Example: content left 100, offset -10, label height 20, title height 15, spacing 4
            // and 6 give right 90 and left 90 - 20 - 15 - 10 = 45. The right side starts at
            // content right plus offset and grows rightward by the same width.
            bounds.left = (bounds.right = contentRect.left + axisOptions.offset) - axisOptions.getLabelHeight() - axisOptions.getTitleHeight() - (spacing.before + spacing.after);
        } else {
            bounds.left = contentRect.right + axisOptions.offset;
            bounds.right = bounds.left + axisOptions.getLabelHeight() + axisOptions.getTitleHeight() + (spacing.before + spacing.after);

        }

        return bounds;
    }


    /**
     * Each part is built only when its flag is on; otherwise the matching ShapeState field keeps
     * its default. Any exception from a builder is caught and logged, with String.valueOf turning
     * a null message into "null". The model is then returned holding only the parts set before the
     * failure, and because bounds is assigned last it is set only when every earlier step
     * succeeded.
     */
    public static ShapeState createAxis(ChartView chartView, AxisOptions axisOptions) {


        ShapeState model = new ShapeState();

        try {
            if (axisOptions.drawAxisLine)
                model.element = createGridLine(chartView, axisOptions);
            if (axisOptions.drawLabels)
                model.shapes = createTickLabels(chartView, axisOptions);
            if (axisOptions.drawTitle)
                model.style = createTitle(axisOptions);

            // 0 line
            chartView.getBaseLine();

            ArrayList<LimitLine> limitLines = axisOptions.limitLines;
            // Limit labels are requested only for a non-null, non-empty list, and elements is
            // replaced only when at least one label comes back.
            if (limitLines != null && !limitLines.isEmpty()) {
                ArrayList<Element2> labels = createLimitLabels(chartView, axisOptions);
                if (!labels.isEmpty()) {
                    model.elements = new ArrayList<>(labels);
                }
            }

            model.animation = axisOptions;


            model.bounds = getAxisBounds(chartView, axisOptions);
        } catch (Exception e) {
            Log.e("generating Y axis", String.valueOf(e.getMessage()));
        }

        return model;
    }

    /**
     * Returns null unless both drawAxisLine and enabled are set; createAxis checks only
     * drawAxisLine, so a disabled axis gets a null element. Otherwise the shape is a zero-width
     * rectangle, left equal to right at the axis x, spanning the full content height.
     */
    public static FixedRectShape createGridLine(ChartView chartView, AxisOptions a) {

        FixedRectShape shape = null;
        float startX = 0;

        ViewPortHandler viewPortHandler = chartView.getViewPortHandler();

        if (a.drawAxisLine && a.enabled) {
            // These stroke settings go to the shared labelPaint; the shape receives its own color
            // and width below.
            labelPaint.setColor(a.lineColor);
            labelPaint.setStrokeWidth(a.lineWidth);
            labelPaint.setPathEffect(null);
            labelPaint.setStyle(Paint.Style.STROKE);

            shape = new FixedRectShape();
            if (a.position == AxisOptions.Position.LEFT) {
                startX = viewPortHandler.contentRect.left + a.offset;
                shape.left = startX;
                shape.top = viewPortHandler.contentRect.top;
                shape.right = startX;
                shape.bottom = viewPortHandler.contentRect.bottom;


            } else {
                startX = viewPortHandler.contentRect.right + a.offset;
                shape.left = startX;
                shape.top = viewPortHandler.contentRect.top;
                shape.right = startX;
                shape.bottom = viewPortHandler.contentRect.bottom;


            }

            shape.setFillColor(a.lineColor);
            shape.strokeWidth = a.lineWidth;
            shape.tag = a;
        }


        return shape;
    }

    /**
     * Reads the content rectangle from the options' own viewPortHandler rather than from a
     * ChartView, so that handler must already be set on the options.
     */
    public static TextShape createTitle(AxisOptions a) {

        float bottom;
        float top;
        float axisPosition;
        float centerY;
        float labelX;

        PointF2 anchor;


        ViewPortHandler viewPortHandler = a.viewPortHandler;

        // y range
        top = viewPortHandler.contentRect.top;
        bottom = viewPortHandler.contentRect.bottom;


        float labelWidth = a.getLabelWidth();
        float labelHeight = a.getLabelHeight();
        float maxWidth;

        // Taking the larger of label width and height reserves enough room for the tick labels
        // whichever dimension is greater.
        maxWidth = labelWidth > labelHeight ? labelWidth : labelHeight;

        if (a.position == AxisOptions.Position.LEFT) {
            axisPosition = viewPortHandler.contentRect.left + a.offset;
            // Example: axis at 90, maxWidth 30, spacing 4 and 6, labelSpacing.after 2 gives labelX
            // 90 - 30 - 12 = 48. The right side adds the same amounts but uses
            // labelSpacing.before.
            labelX = axisPosition - maxWidth - (a.spacing.before + a.spacing.after + a.labelSpacing.after);

            //...... axisPosition ---- labelSpacing -- maxWidth
            anchor = new PointF2(1, .5f);
        } else {
            axisPosition = viewPortHandler.contentRect.right + a.offset;
            labelX = axisPosition + maxWidth + (a.spacing.before + a.spacing.after + a.labelSpacing.before);
            anchor = new PointF2(0, .5f);
        }
        centerY = (top + bottom) / 2;


        float textSize;

        // Example: with content height 400 the threshold is 300; a title measuring 350 px passes
        // 300, one measuring 250 passes NaN. The measured width is truncated to int first. The
        // title is drawn at 270 degrees, so its length runs along the axis height.
        if ((int) a.getLabelPaint().measureText(a.title) > viewPortHandler.contentRect.height() * .75)
            textSize = viewPortHandler.contentRect.height() * .75f;
        else textSize = Float.NaN;

        TextShape titleText = createLabel(a.title, labelX, centerY, anchor, 270, textSize, a.getLabelPaint());

        // The fixed id separates the title from tick labels, which carry "AXIS_TICK".
        titleText.id = "AXIS_TITLE";

        return titleText;
    }


    public static ArrayList<Element2> createLimitLabels(ChartView chartView, AxisOptions a) {

        ArrayList<Element2> labels = new ArrayList<>();

        float limitLabelX;
        float limitLabelMaxWidth;
        PointF2 anchor;
        AxisOptions.Position axisPosition = a.position;

        AxisOptions.LabelPlacement labelPlacement = a.labelPlacement;

        ViewPortHandler viewPortHandler = chartView.getViewPortHandler();
        float limitMaxWidth = a.labelLimit;


        // Only the anchor depends on placement: x is 1 for outside-left and inside-right, 0 for
        // inside-left and outside-right; the starting x is the axis position in all four cases.
        if (axisPosition == AxisOptions.Position.LEFT) {
            if (labelPlacement == AxisOptions.LabelPlacement.OUTSIDE_CHART) {
                limitLabelX = viewPortHandler.contentRect.left + a.offset;
                anchor = new PointF2(1, 0.5f);
            } else {
                limitLabelX = viewPortHandler.contentRect.left + a.offset;
                anchor = new PointF2(0, 0.5f);
            }
        } else {
            if (labelPlacement == AxisOptions.LabelPlacement.OUTSIDE_CHART) {
                limitLabelX = viewPortHandler.contentRect.right + a.offset;
                anchor = new PointF2(0, 0.5f);
            } else {
                limitLabelX = viewPortHandler.contentRect.right + a.offset;
                anchor = new PointF2(1, 0.5f);
            }

        }

        // When rotated and the axis is longer than the limit, the cap is widened: the label
        // offset's horizontal projection is subtracted and the rest divided by the sine of the
        // angle, the factor converting degrees to radians. Example: limit 100, offset 10, rotation
        // 30: projection ≈ 8.66, cap (100 - 8.66) / 0.5 ≈ 182.7.
        if (a.rotation != 0 && (a.axisLength > limitMaxWidth)) {
            double rotationAngle = a.rotation * 0.017453292F;
            float projection = Math.abs(a.labelOffset * (float) Math.cos(rotationAngle));
            limitMaxWidth = (float) ((limitMaxWidth - projection) / Math.sin(rotationAngle));

        }

        for (LimitLine limitLine : a.limitLines) {
            ViewPortHandler viewPortHandler1;

            if (!limitLine.enabled) continue;


            float scaledValue;
            double value;


            viewPortHandler1 = chartView.getViewPortHandler();

            value = 0.0;

            scaledValue = a.transformer.transform(value);


            // Skips any limit line whose pixel lies above the content top or below its bottom.
            if (scaledValue < viewPortHandler1.contentRect.top || scaledValue > viewPortHandler1.contentRect.bottom) {
                continue;
            }

            // The background is a transparent, zero-height rectangle at the line's pixel; its left
            // and right are set per side below.
            FixedRectShape limitLineBg = new FixedRectShape();
            limitLineBg.top = scaledValue;
            limitLineBg.bottom = scaledValue;
            limitLineBg.setFillColor(Color.TRANSPARENT);
            limitLineBg.strokeWidth = 0f;

            float scaledValue1 = a.transformer.transform(value);

            //limit label bounds
            float labelLeft;
            float labelTop;
            float labelRight;
            float labelBottom;

            float labelWidth;
            float labelHeight;

            float textHeight;

            float labelPadding;
            String limitLabel;
            Paint labelPaint = YAxisRenderer.labelPaint;
            labelPaint.setTypeface(a.typeface);
            labelPaint.setTextSize(a.textSize);
            labelPaint.setColor(limitLine.textColor);

            limitLabel = a.getLabelFormatter().formatDouble(value);

            textHeight = ChartUtils.calcTextHeight(labelPaint, limitLabel);


            if (!Float.isNaN(limitMaxWidth)) {
                // The cap is the smaller of limitMaxWidth and the measured text width truncated to
                // int; a NaN limit leaves the measured width.
                limitLabelMaxWidth = limitMaxWidth < (int) labelPaint.measureText(limitLabel) ? limitMaxWidth : (int) labelPaint.measureText(limitLabel);
            } else
                limitLabelMaxWidth = (int) labelPaint.measureText(limitLabel);


            // Width and height of the box enclosing the text when rotated by the axis rotation.
            PooledPoint p = ChartUtils.getSizeOfRotatedRectangleByDegrees(limitLabelMaxWidth, textHeight, a.rotation);

            labelWidth = p.pointX;
            labelHeight = p.pointY;


            // Padding is a quarter of the rotated height. Example: height 16 gives padding 4, so
            // labelTop and labelBottom end up 12 above and below the line's pixel.
            labelPadding = labelHeight / 4.0f;

            // On the left the background runs from the label x to content right; on the right from
            // content left to the label x.
            if (a.position == AxisOptions.Position.LEFT) {
                limitLineBg.left = limitLabelX;
                limitLineBg.right = viewPortHandler1.contentRect.right;
                if (a.labelPlacement != AxisOptions.LabelPlacement.OUTSIDE_CHART) {
                    labelLeft = limitLabelX - labelPadding;
                    labelRight = limitLabelX + labelWidth + labelPadding;
                } else {
                    // For outside placement on the left the x is first moved left by the label
                    // width and labelRight is computed from the moved value, so labelLeft ends up
                    // greater than labelRight.
                    labelLeft = limitLabelX + labelPadding;
                    limitLabelX -= labelWidth;
                    labelRight = limitLabelX - labelPadding;
                }
            } else {
                limitLineBg.left = viewPortHandler1.contentRect.left;
                limitLineBg.right = limitLabelX;
                if (a.labelPlacement != AxisOptions.LabelPlacement.OUTSIDE_CHART) {
                    labelLeft = limitLabelX + labelPadding;
                    labelRight = limitLabelX - labelPadding - labelWidth;
                } else {
                    labelLeft = limitLabelX + labelPadding + labelWidth;
                    labelRight = limitLabelX - labelPadding;
                }
            }

            labelTop = scaledValue1 - (labelHeight / 2.0f) - labelPadding;
            labelBottom = scaledValue1 + (labelHeight / 2.0f) + labelPadding;


            PointF2 center = PointF2.getInstance((labelLeft + labelRight) / 2.0f, (labelTop + labelBottom) / 2.0f);
            // center2 holds labelLeft minus labelRight and labelBottom minus labelTop; the first
            // is negative only for inside placement on the left.
            PooledPoint center2 = PooledPoint.obtain(labelLeft - labelRight, labelBottom - labelTop);

            // creating the limit label always ends in a NullPointerException
            throw null;
        }


        return labels;
    }


    /**
     * This method will create the tick labels shape.
     */
    public static ArrayList<Element2> createTickLabels(ChartView chartView, AxisOptions a) {
        // Labels are built for indices from startIndex up to but not including endIndex, keeping
        // only those whose pixel lies inside the viewport's Y bounds.
        ArrayList<Element2> labels = new ArrayList<>();
        Element2 textShape;
        AxisOptions.LabelPlacement labelPlacement = a.labelPlacement;

        double[] values;
        String[] labelsValue;


        ViewPortHandler viewPortHandler = chartView.getViewPortHandler();

        float labelX;
        float axisPosition;
        int startIndex, endIndex;
        float maxLabelWidth;

        PointF2 anchor;


        // Returns null rather than an empty list when the axis is disabled or labels are off.
        if (!a.enabled || !a.drawLabels) return null;

        startIndex = (!a.firstTickVisible) ? 1 : 0;
        // Example: tickCount 5 with first and last ticks hidden draws indices 1, 2 and 3; with
        // both visible, 0 to 4.
        endIndex = a.lastTickVisible ? a.tickCount : a.tickCount - 1;


        float[] pixels;

        float limitMaxWidth = a.labelLimit;


        anchor = new PointF2();

        // Outside labels sit beyond the axis and inside labels within the plot; anchor x is 1
        // where spacing.after is subtracted from the axis and 0 where spacing.before is added.
        if (a.position == AxisOptions.Position.LEFT) {
            if (labelPlacement == AxisOptions.LabelPlacement.OUTSIDE_CHART) {
                axisPosition = viewPortHandler.contentRect.left + a.offset;
                // offset included in the axis position
                labelX = axisPosition - a.spacing.after;
                anchor.x = 1f;
            } else {
                axisPosition = viewPortHandler.contentRect.left + a.offset;
                labelX = axisPosition + a.spacing.before;
                anchor.x = 0f;
            }
        } else {
            if (labelPlacement == AxisOptions.LabelPlacement.OUTSIDE_CHART) {
                axisPosition = viewPortHandler.contentRect.right + a.offset;
                labelX = axisPosition + a.spacing.before;
                anchor.x = 0f;
            } else {
                axisPosition = viewPortHandler.contentRect.right + a.offset;
                labelX = axisPosition - a.spacing.after;
                anchor.x = 1f;
            }
        }


        if (a.labelMode == AxisOptions.LabelMode.DEFAULT) {

            // Ordinal axes map label strings to pixels; other scales map the numeric values
            // through scaleValues.
            if (a.scaleType == AxisOptions.ScaleType.ORDINAL) {
                labelsValue = a.labels;

                if (cachedValues.length != labelsValue.length)
                    cachedValues = new double[labelsValue.length];

                Transformer transformer = a.transformer;

                pixels = transformer.labelsToPixels(labelsValue);
            } else {
                values = a.values;
                pixels = scaleValues(a.transformer, values);
            }
            Paint labelPaint = YAxisRenderer.labelPaint;
            labelPaint.setTypeface(a.typeface);
            labelPaint.setTextSize(a.textSize);
            labelPaint.setColor(a.textColor);

            anchor.y = .5f;
            float rotation = a.rotation;
            float zigzagFactor = PlotUtils.zigzagFactor(rotation);

            // Anchor y is flipped for rotations in (0, 90] or (180, 270], then flipped again on a
            // right axis. Example: factor 0, rotation 45, right axis: 0 becomes 1, then back to 0.
            anchor.y = zigzagFactor * .5f;

            if (rotation > 0f && rotation <= 90f || rotation > 180 && rotation <= 270) {

                anchor.y = 1 - anchor.y;
            }
            if (a.position == AxisOptions.Position.RIGHT) {
                anchor.y = 1 - anchor.y;
            }


            if (a.scaleType == AxisOptions.ScaleType.ORDINAL) {
                // Ordinal labels are capped at labelLimit only when the rounded count hint exceeds
                // maxLabelCount, e.g. a hint of 12.6 rounds to 13 and is capped when the maximum
                // is 12; otherwise NaN leaves them uncapped.
                if (Math.round(a.labelCountHint) > a.maxLabelCount) {
                    maxLabelWidth = limitMaxWidth;
                } else maxLabelWidth = Float.NaN;
            } else {
                maxLabelWidth = limitMaxWidth;

                if (rotation != 0 && (a.axisLength > limitMaxWidth)) {
                    double rotationAngle = rotation * 0.017453292F;
                    float projection = Math.abs(a.labelOffset * (float) Math.cos(rotationAngle));
                    // Same widening as for limit labels, but the absolute value keeps the width
                    // positive for negative rotations.
                    maxLabelWidth = Math.abs((float) ((limitMaxWidth - projection) / Math.sin(rotationAngle)));

                }
            }


            for (int i = startIndex; i < endIndex; i++) {

                // The pixels array must have at least endIndex entries, because every index in the
                // range is read before the bounds check.
                if (viewPortHandler.isInBoundsY(pixels[i])) {
                    textShape = createLabel(a.getLabel(i), labelX, pixels[i], anchor, a.rotation, maxLabelWidth, labelPaint);

                    textShape.id = "AXIS_TICK";

                    // The tag is the label string when the axis has labels, otherwise the numeric
                    // value at the same index.
                    textShape.tag = a.hasLabels() ? a.labels[i] : a.values[i];
                    labels.add(textShape);
                }
            }


        } else if (a.scaleType == AxisOptions.ScaleType.ORDINAL || a.scaleType == AxisOptions.ScaleType.POLAR_ORDINAL) {

            labelsValue = a.labels;

            if (cachedValues.length != labelsValue.length)
                cachedValues = new double[labelsValue.length];

            Transformer transformer = a.transformer;


            pixels = transformer.labelsToPixels(labelsValue);

            for (int i = startIndex; i < endIndex; i++) {

                if (viewPortHandler.isInBoundsY(pixels[i])) {
                    String label = labelsValue[i];
                    float pixel = pixels[i];

                    // creating the label in this mode always ends in a NullPointerException
                    throw null;
                }
            }
        } else {
            values = a.values;

            pixels = scaleValues(a.transformer, values);

            for (int i = startIndex; i < endIndex; i++) {

                if (viewPortHandler.isInBoundsY(pixels[i])) {
                    double val;

                    val = values[i];
                    float pixel = pixels[i];

                    // creating the label in this mode always ends in a NullPointerException
                    throw null;
                }
            }
        }

        // May be empty when no tick pixel falls inside the bounds.
        return labels;
    }


    /**
     * Copies values into the shared cachedValues buffer and hands that buffer to transformValues.
     * The buffer is reallocated only when lengths differ: after a call with 3 values, one with 5
     * allocates a new buffer, and a further call with 5 reuses it. An empty input yields an empty
     * buffer.
     */
    public static float[] scaleValues(Transformer transformer, double[] values) {

        if (cachedValues.length != values.length)
            cachedValues = new double[values.length];

        double[] data = cachedValues;

        for (int i = 0; i < data.length; i++)
            data[i] = values[i];

        return transformer.transformValues(data);
    }

}
