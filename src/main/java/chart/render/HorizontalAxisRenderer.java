/*
 * Turns an axis configuration into drawable shapes for a horizontal axis: a baseline, tick labels,
 * a title, limit line items and the rectangle the axis occupies. A LEFT position places everything
 * against the content top edge, and any other position against the bottom edge, each shifted by
 * axis.offset. The static linePaint and tempValues are scratch state overwritten by each call, so
 * one call's results must be read before the next call.
 */
package chart.render;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.Log;

import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.ChartUtils;
import com.zoho.charts.plot.utils.PlotUtils;
import com.zoho.charts.plot.utils.PointF2;
import com.zoho.charts.plot.utils.PooledPoint;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.ViewPortHandler;

import app.chart.axis.AxisOptions;
import app.chart.axis.LimitLine;
import app.chart.shape.FixedRectShape;
import app.chart.shape.Item;
import app.chart.shape.ShapeState;
import app.chart.shape.TextShape;

import java.util.ArrayList;
import java.util.Iterator;

public final class HorizontalAxisRenderer extends LabelRenderer {
    /**
     * Scratch paint shared by every method here; each method sets the colour, width, typeface or
     * text size it needs before measuring with it.
     */
    public static final Paint linePaint = new Paint();
    /**
     * Reusable double buffer for transformValues, reallocated only when the input length changes.
     */
    public static double[] tempValues = new double[2];

    /**
     * Fills the state in the order line, ticks, title, limit lines, axis, bounds; an exception is
     * logged and the state is returned with only the parts set before it.
     */
    public static ShapeState generateHorizontalYAxis(final ChartView chart, final AxisOptions axis) {
        ShapeState shape = new ShapeState();

        try {

            if (axis.drawAxisLine) {
                shape.element = generateAxisLine(chart, axis);
            }

            if (axis.showTicks) {
                shape.shapes = generateAxisTicks(chart, axis);
            }

            if (axis.drawTitle) {
                shape.title = generateAxisTitle(axis);
            }

            chart.getBaseLine();
            // Limit lines are generated only for a non-null, non-empty list, and shape.elements
            // stays unset when none of them produced an item.
            if (axis.limitLines != null && !axis.limitLines.isEmpty()) {
                ArrayList<Item> limits = generateLimitLines(chart, axis);
                if (!limits.isEmpty()) {
                    // The items are copied into a new list, so shape.elements does not alias the
                    // list returned by generateLimitLines.
                    ArrayList<Item> limitLinesList = new ArrayList<>();
                    limitLinesList.addAll(limits);
                    shape.elements = limitLinesList;
                }
            }

            shape.axis = axis;

            shape.bounds = getHorizontalAxisBounds(chart, axis);
        } catch (Exception e) {
            Log.e("generateHorizontalYaxis", e.getMessage());
        }
        return shape;
    }


    /**
     * Returns a zero-height rectangle spanning the content width at the axis baseline, or null
     * unless both drawAxisLine and enabled are set.
     */
    public static FixedRectShape generateAxisLine(final ChartView chart, final AxisOptions axis) {

        ViewPortHandler viewPort = chart.getViewPortHandler();
        if (axis.drawAxisLine && axis.enabled) {

            linePaint.setColor(axis.lineColor);
            linePaint.setStrokeWidth(axis.lineWidth);
            linePaint.setPathEffect(null);
            linePaint.setStyle(Paint.Style.STROKE);
            FixedRectShape line = new FixedRectShape();

            // LEFT puts the line at content top plus offset, and other positions at content bottom
            // plus offset; for example, top 40 with offset 10 gives a top and bottom of 50.
            if (axis.position == AxisOptions.Position.LEFT)
            {
                line.left = viewPort.contentRect.left;
                line.top = viewPort.contentRect.top + axis.offset;
                line.right = viewPort.contentRect.right;
                line.bottom = line.top;
            } else
            {
                line.left = viewPort.contentRect.left;
                line.top = viewPort.contentRect.bottom + axis.offset;
                line.right = viewPort.contentRect.right;
                line.bottom = line.top;
            }
            line.setFillColor(axis.lineColor);
            line.strokeWidth = axis.lineWidth;
            line.tag = axis;
            return line;
        }
        return null;
    }


    /**
     * Centres the title over the content width and places it beyond the tick labels, using the
     * larger of label width and height as the label extent, plus both axis spacings and the title
     * spacing on the outer side.
     */
    public static TextShape generateAxisTitle(final AxisOptions axis) {
        final ViewPortHandler viewPort = axis.viewPortHandler;

        float min = viewPort.contentRect.left;
        float max = viewPort.contentRect.right;

        float width = axis.getLabelWidth();
        float height = axis.getLabelHeight();

        float y;
        PointF2 anchor;

        final RectF rect = viewPort.contentRect;

        if (axis.position == AxisOptions.Position.LEFT) {
            // Example: top 100, offset 0, label width 30 and height 12, spacings 4 and 4, title
            // spacing after 6 gives y = 100 - 30 - 14 = 56; the bottom branch adds the same terms,
            // using titleSpacing.before.
            y = rect.top + axis.offset - (width > height ? width : height) - (axis.spacing.before + axis.spacing.after + axis.titleSpacing.after);
            anchor = new PointF2(0.5f, 1);
        } else {
            y = rect.bottom + axis.offset + (width > height ? width : height) + (axis.spacing.before + axis.spacing.after + axis.titleSpacing.before);
            anchor = new PointF2(0.5f, 0);
        }
        float x = (min + max) / 2f;

        DisplayMetrics metrics = ChartUtils.metrics;
        int textWidth = (int) axis.getTitlePaint().measureText(axis.title);
        float mWidth = Float.NaN;

        // titles wider than three quarters of the content area get wrapped
        if (textWidth > (rect.width() * 0.75)) {
            // Example: a content width of 400 gives a limit of 300, so a 320-pixel title passes
            // mWidth 300 while a 280-pixel one keeps NaN.
            mWidth = rect.width() * 0.75f;
        }

        TextShape label = createLabel(axis.title, x, y, anchor, 0f, mWidth, axis.getTitlePaint());
        label.id = "AXIS_TITLE";
        return label;
    }

    /**
     * Computes a shared label baseline and anchor from position and placement, and caps label
     * width for rotated labels. Then, for each enabled limit line whose transformed x lies inside
     * the content rectangle, it builds a zero-width vertical line and a padded label box around
     * it.
     */
    public static ArrayList<Item> generateLimitLines(final ChartView chart, final AxisOptions axis) {

        ArrayList<Item> limitLine = new ArrayList<>();
        AxisOptions.Position axisPosition = axis.position;
        AxisOptions.LabelPlacement labelPlacement = axis.labelPlacement;
        Paint.Align align = Paint.Align.CENTER;

        ViewPortHandler viewPort = chart.getViewPortHandler();
        float y;
        PointF2 anchor;

        // Both placements use the same y at the axis baseline; only the vertical anchor flips
        // between inside and outside, and again between LEFT and other positions.
        if (axisPosition == AxisOptions.Position.LEFT) {
            if (labelPlacement == AxisOptions.LabelPlacement.OUTSIDE_CHART) {
                y = viewPort.contentRect.top + axis.offset;
                anchor = new PointF2(0.5f, 1);
            } else {
                y = viewPort.contentRect.top + axis.offset;
                anchor = new PointF2(0.5f, 0);
            }
        } else {
            if (labelPlacement == AxisOptions.LabelPlacement.OUTSIDE_CHART) {
                y = viewPort.contentRect.bottom + axis.offset;
                anchor = new PointF2(0.5f, 0);
            } else {
                y = viewPort.contentRect.bottom + axis.offset;
                anchor = new PointF2(0.5f, 1);
            }
        }

        float mWidth = axis.maxLabelWidth;

        // With rotated labels and a rotation threshold above the max label width, the width is
        // measured along the slanted text as (w - |h·cos θ|) / sin θ; for w 60, h 10 and 30
        // degrees that gives about 102.7.
        if (axis.rotation != 0) {
            if (axis.rotationThreshold > mWidth) {
                float fontHeight = axis.labelHeight;
                // degrees to radians
                double angle = axis.rotation * 0.017453292f;

                mWidth = (float) ((mWidth - Math.abs(fontHeight * (float) Math.cos(angle))) / Math.sin(angle));
            }
        }

        Iterator iterator = axis.limitLines.iterator();
        while (iterator.hasNext()) {
            LimitLine limitLine1 = (LimitLine) iterator.next();
            if (!limitLine1.enabled) {
                continue;
            }
            viewPort = chart.getViewPortHandler();

            Transformer transformer1 = axis.transformer;

            double limit = 0;
            float origin = transformer1.transform(limit);
            if (origin >= viewPort.contentRect.left && origin <= viewPort.contentRect.right) {
                FixedRectShape line = new FixedRectShape();
                // Equal left and right make a vertical line with no width, drawn transparent with
                // zero stroke.
                line.left = origin;
                line.right = origin;

                line.setFillColor(Color.TRANSPARENT);
                line.strokeWidth = 0f;

                float mLabel = axis.transformer.transform(limit);

                linePaint.setTypeface(axis.typeface);
                linePaint.setTextSize(axis.textSize);
                linePaint.setColor(limitLine1.textColor);

                String formattedLabel = axis.getLabelFormatter().formatDouble(limit);
                float mHeight = ChartUtils.calcTextHeight(linePaint, formattedLabel);
                float mWidth1;

                // A NaN cap means the full measured label width is used; otherwise the smaller of
                // the measured width and the cap is used.
                if (Double.isNaN(mWidth)) {
                    mWidth1 = (float) (int) linePaint.measureText(formattedLabel);
                } else {

                    mWidth1 = Math.min((int) linePaint.measureText(formattedLabel), mWidth);
                }

                // The rotated text's bounding size gives horizontal extent h and vertical extent
                // v; the box padding is a quarter of v.
                PooledPoint rect = ChartUtils.getRotatedBounds(mWidth1, mHeight, axis.rotation);

                float h = rect.pointX;
                float v = rect.pointY;

                float padding = v / 4f;
                float l;
                float r;
                float t;
                float b;

                // For LEFT, the line runs from the baseline down to content bottom and the box is
                // centred on the line's x; mLabel 200, h 40, v 16 give padding 4, l 176 and r 224,
                // and inside placement at y 50 gives t 48 and b 76.
                if (axisPosition == AxisOptions.Position.LEFT) {
                    line.top = y;
                    line.bottom = viewPort.contentRect.bottom;
                    l = mLabel - h / 2f - padding;
                    r = mLabel + h / 2f + padding;

                    if (labelPlacement != AxisOptions.LabelPlacement.OUTSIDE_CHART) {
                        t = y - padding / 2f;
                        b = v + y + 2.5f * padding;

                    }
                    else {
                        t = y - v - 2.5f * padding;
                        b = y + 0.5f * padding;
                    }
                }
                else {
                    // Other positions run the line from content top down to the baseline; y is
                    // moved by v to the label's far edge before the remaining box edge is measured
                    // from it.
                    line.top = viewPort.contentRect.top;
                    line.bottom = y;
                    l = mLabel - h / 2f - padding;
                    r = mLabel + h / 2f + padding;

                    if (labelPlacement != AxisOptions.LabelPlacement.OUTSIDE_CHART) {
                        b = y + padding / 2f;
                        // Example for inside placement: y 300, v 16 and padding 4 give b 302, then
                        // y 284 and t 274.
                        y = y - v;
                        t = y - 2.5f * padding;

                    }
                    else {
                        t = y - padding / 2f;
                        y = y + v;
                        b = y + 2.5f * padding;
                    }
                }

                // Centre and size of the padded box: ((l + r) / 2, (t + b) / 2) and (r - l, b -
                // t).
                PointF2.getInstance((l + r) / 2f, (t + b) / 2f);
                PooledPoint.obtain(r - l, b - t);
                throw null;
            }
        }

        return limitLine;
    }

    /**
     * Returns null when the axis is disabled or ticks are hidden. Otherwise it computes a shared
     * anchor and baseline, a width cap, and one text shape per tick index whose pixel x lies
     * inside the viewport.
     */
    public static ArrayList<Item> generateAxisTicks(final ChartView chart, final AxisOptions axis) {
        ArrayList<Item> shapes = null;
        ViewPortHandler viewPort = chart.getViewPortHandler();


        AxisOptions.LabelPlacement mPlacement = axis.labelPlacement;
        if (!axis.enabled || !axis.showTicks) {
            return null;
        }

        PointF2 mAnchor = new PointF2();
        // The horizontal anchor starts at half the zigzag factor of the rotation; rotations in (0,
        // 90] or (180, 270] mirror it, and a RIGHT position mirrors it again, so both together
        // cancel.
        mAnchor.x = PlotUtils.zigzagFactor(axis.rotation) * 0.5f;
        if ((axis.rotation > 0 && axis.rotation <= 90) || (axis.rotation > 180 && axis.rotation <= 270)) {
            mAnchor.x = 1 - mAnchor.x;
        }
        if (axis.position == AxisOptions.Position.RIGHT) {
            mAnchor.x = 1 - mAnchor.x;
        }
        float y;

        // LEFT outside moves the baseline up by spacing.after and LEFT inside moves it down by
        // spacing.before; other positions mirror this, with spacing.before outward and
        // spacing.after inward.
        if (axis.position == AxisOptions.Position.LEFT) {
            if (mPlacement == AxisOptions.LabelPlacement.OUTSIDE_CHART) {
                y = viewPort.contentRect.top + axis.offset;
                y = y - axis.spacing.after;
                mAnchor.y = 1f;
            } else {
                y = viewPort.contentRect.top + axis.offset;
                y = y + axis.spacing.before;
                mAnchor.y = 0f;
            }
        } else {
            if (mPlacement == AxisOptions.LabelPlacement.OUTSIDE_CHART) {
                y = viewPort.contentRect.bottom + axis.offset;
                y = y + axis.spacing.before;
                mAnchor.y = 0f;
            } else {
                y = viewPort.contentRect.bottom + axis.offset;
                y = y - axis.spacing.after;
                mAnchor.y = 1f;
            }
        }
        // Example: tickCount 5 with the first and last ticks hidden iterates indices 1 to 3; with
        // both visible, it iterates 0 to 4.
        int startIndex = axis.firstTickVisible ? 0 : 1;
        int endIndex = axis.lastTickVisible ? axis.tickCount : axis.tickCount - 1;
        shapes = new ArrayList<>();
        float maxwArea = Float.NaN;

        if (axis.scaleType == AxisOptions.ScaleType.ORDINAL) {
            // Ordinal scales cap width only when the rounded step exceeds ordinalLimit, using
            // ordinalLimit as the cap; step 2.6 rounds to 3 and with limit 2 caps at 2, while step
            // 1.4 rounds to 1 and leaves NaN.
            int step = Math.round(axis.ordinalStep);
            maxwArea = step > axis.ordinalLimit ? axis.ordinalLimit : Float.NaN;
        } else {
            maxwArea = axis.maxLabelWidth;
            if (axis.rotation != 0) {
                if (axis.rotationThreshold > maxwArea) {
                    float fontHeight = axis.labelHeight;
                    // degrees to radians
                    double angle = axis.rotation * 0.017453292f;
                    maxwArea = Math.abs((float) ((maxwArea - Math.abs(fontHeight * (float) Math.cos(angle))) / Math.sin(angle)));
                }
            }
        }
        if (axis.labelMode == AxisOptions.LabelMode.DEFAULT) {
            // Pixel positions come from the labels on ordinal scales and from the numeric values
            // otherwise, and the same index then selects the label text.
            float[] values = axis.scaleType == AxisOptions.ScaleType.ORDINAL ? axis.transformer.labelsToPixels(axis.labels) : transformValues(axis.transformer, axis.values);
            linePaint.setTypeface(axis.typeface);
            linePaint.setTextSize(axis.textSize);
            linePaint.setColor(axis.textColor);
            for (int i = startIndex; i < endIndex; i++) {
                float value = values[i];

                // Ticks outside the viewport's horizontal bounds are skipped, so shapes may hold
                // fewer items than the index range.
                if (viewPort.isInBoundsX(value)) {
                    TextShape label = createLabel(axis.getLabel(i), value, y, mAnchor, axis.rotation, maxwArea, linePaint);
                    label.id = "AXIS_TICK";
                    shapes.add(label);
                    // The tag is the raw label when the axis has labels, and otherwise the value
                    // at the same index.
                    label.tag = axis.hasLabels() ? axis.labels[i] : axis.values[i];
                }
            }
        } else if (axis.scaleType == AxisOptions.ScaleType.ORDINAL || axis.scaleType == AxisOptions.ScaleType.POLAR_ORDINAL) {
            float[] ango = axis.transformer.labelsToPixels(axis.labels);
            for (int i = startIndex; i < endIndex; i++) {
                float value = ango[i];

                if (viewPort.isInBoundsX(value)) {
                    String label = axis.labels[i];
                    throw null;
                }
            }
        } else {
            float[] ango = transformValues(axis.transformer, axis.values);
            for (int i = startIndex; i < endIndex; i++) {
                float value = ango[i];

                if (viewPort.isInBoundsX(value)) {
                    double val = axis.values[i];
                    throw null;
                }
            }
        }
        return shapes;
    }

    /**
     * Copies values into the static buffer, resizing it when lengths differ, and hands that buffer
     * to the transformer, so the next call of equal length overwrites the same array.
     */
    public static float[] transformValues(final Transformer transformer, final double[] values) {
        if (tempValues.length != values.length) {
            tempValues = new double[values.length];
        }
        double[] mValues = tempValues;
        for (int i = 0; i < mValues.length; i++) {
            mValues[i] = values[i];
        }

        return transformer.transformValues(mValues);
    }

    /**
     * The rectangle spans the content width and extends outward from the baseline by label height,
     * title height and both spacings; for LEFT, top 100, offset 0, label 12, title 14 and spacings
     * 4 and 4 give bottom 100 and top 66.
     */
    public static RectF getHorizontalAxisBounds(final ChartView chart, final AxisOptions axis) {
        RectF bounds = new RectF();

        final ViewPortHandler viewPort = chart.getViewPortHandler();
        final RectF rect = viewPort.contentRect;
        bounds.left = rect.left;
        bounds.right = rect.right;
        if (axis.position == AxisOptions.Position.LEFT) {
            bounds.bottom = rect.top + axis.offset;
            bounds.top = bounds.bottom - axis.getLabelHeight() - axis.getTitleHeight() - (axis.spacing.before + axis.spacing.after);
        } else {
            bounds.top = rect.bottom + axis.offset;
            bounds.bottom = bounds.top + axis.getLabelHeight() + axis.getTitleHeight() + (axis.spacing.before + axis.spacing.after);
        }
        return bounds;
    }
}
