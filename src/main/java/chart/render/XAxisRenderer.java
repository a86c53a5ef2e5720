/*
 * Builds the drawable shapes for a horizontal chart axis: the axis line, tick labels, a title,
 * labels for limit lines and the rectangle the axis band occupies. buildAxisShapes is the entry
 * point; it calls the other builders according to the flags in AxisOptions and stores each result
 * in a separate field of one ShapeState. Placement comes from the viewport's contentRect, and the
 * axis Transformer maps data values or labels to x pixels. Text is measured with one static Paint
 * and static PooledPoints shared by all calls, so each method sets the paint fields it needs
 * before measuring, and settings from earlier calls carry over. An exception in any step is caught
 * and logged, and the partly filled state is still returned.
 */
package chart.render;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.Log;

import app.chart.axis.AxisOptions;
import app.chart.axis.LimitLine;
import app.chart.data.GeoLayerState;
import app.chart.shape.FixedRectShape;
import app.chart.shape.ShapeState;
import app.chart.shape.TextShape;

import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.ChartUtils;
import com.zoho.charts.plot.utils.PlotUtils;
import com.zoho.charts.plot.utils.PointF2;
import com.zoho.charts.plot.utils.PooledPoint;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds only static builders and static measuring objects; it declares no instance state of its
 * own.
 */
public final class XAxisRenderer extends LabelRenderer {

    /**
     * Shared by createAxisLine, createGridLabels and createTickLabels. Each sets colour, stroke,
     * typeface or size as it needs, and whatever one call leaves set stays in place for the next.
     */
    public static final Paint measurePaint = new Paint();
    private static final Rect bounds = new Rect();
    /**
     * Despite their names, zeroSize and zeroOffset are overwritten by createTickLabels as scratch
     * outputs for the last tick's text size and rotated size, so they hold non-zero values after
     * that call.
     */
    public static final PooledPoint zeroSize = PooledPoint.obtain(0, 0);
    public static final PooledPoint zeroOffset = PooledPoint.obtain(0, 0);
    private static final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    /**
     * The band height is spacing.before + spacing.after + label height + padding. For example,
     * with spacing 2 and 3, label height 20 and padding 5 the height is 30; at BOTTOM with
     * contentRect.bottom 500 and offset 4 this gives top 504 and bottom 534.
     */
    public static RectF computeAxisBounds(ChartView view, AxisOptions axisConfig) {
        RectF r = new RectF();
        ViewPortHandler viewPortHandler = view.getViewPortHandler();
        float offset = axisConfig.getPadding();
        float top = axisConfig.spacing.before + axisConfig.spacing.after + (axisConfig.getLabelHeight() + offset);

        r.left = viewPortHandler.contentRect.left;
        r.right = viewPortHandler.contentRect.right;
        // Only BOTTOM and TOP set a vertical extent. Inside positions and any other value leave
        // top and bottom at 0, which gives a zero-height rectangle spanning the content width.
        if (axisConfig.position == AxisOptions.Position.BOTTOM) {
            r.top = viewPortHandler.contentRect.bottom + axisConfig.offset;
            r.bottom = r.top + top;
        } else if (axisConfig.position == AxisOptions.Position.TOP) {
            r.bottom = viewPortHandler.contentRect.top - axisConfig.offset;
            r.top = r.bottom - top;
        }
        return r;
    }

    /**
     * Fills element with the axis line, shapes with the tick labels, elements with the limit-line
     * labels and style with the title, each only when its flag is set. animation and bounds are
     * set last.
     */
    public static ShapeState buildAxisShapes(ChartView view, AxisOptions axisConfig) {
        ShapeState axisShapes = new ShapeState();
        try {
            if (axisConfig.drawAxisLine) {
                axisShapes.element = createAxisLine(axisConfig);
            }
            if (axisConfig.drawLabels) {
                axisShapes.shapes = createAxisLabels(view, axisConfig);
            }
            // A null or empty limitLines list skips this step. The builder's output is copied into
            // a fresh list, and an empty result leaves elements unset.
            if (axisConfig.limitLines != null && !axisConfig.limitLines.isEmpty()) {
                ArrayList drawables = createGridLabels(view, axisConfig);
                if (!drawables.isEmpty()) {
                    ArrayList list = new ArrayList<>();
                    list.addAll(drawables);
                    axisShapes.elements = list;
                }
            }
            if (axisConfig.drawTitle) {
                axisShapes.style = createAxisTitle(axisConfig);
            }
            axisShapes.animation = axisConfig;
            axisShapes.bounds = computeAxisBounds(view, axisConfig);
        } catch (Exception ex) {
            Log.e("generating xaxis shapes", ex.getMessage());
        }
        return axisShapes;
    }

    /**
     * Returns a zero-height rectangle lying along the top or bottom edge of the content area. It
     * returns null when the axis or its line is disabled, or when the position is none of the four
     * handled ones.
     */
    public static FixedRectShape createAxisLine(AxisOptions axisConfig) {
        FixedRectShape axisLine = null;
        ViewPortHandler viewPortHandler = axisConfig.viewPortHandler;
        if (axisConfig.drawAxisLine && axisConfig.enabled) {
            // These stroke settings stay in the shared paint after the call, even though the
            // returned shape carries its own colour and width.
            measurePaint.setColor(axisConfig.lineColor);
            measurePaint.setStrokeWidth(axisConfig.lineWidth);
            measurePaint.setPathEffect(null);
            measurePaint.setStyle(Paint.Style.STROKE);
            if (axisConfig.position == AxisOptions.Position.TOP || axisConfig.position == AxisOptions.Position.TOP_INSIDE) {
                axisLine = new FixedRectShape();
                axisLine.left = viewPortHandler.contentRect.left;
                axisLine.right = viewPortHandler.contentRect.right;
                axisLine.top = viewPortHandler.contentRect.top;
                axisLine.bottom = viewPortHandler.contentRect.top;
            }
            if (axisConfig.position == AxisOptions.Position.BOTTOM || axisConfig.position == AxisOptions.Position.BOTTOM_INSIDE) {
                axisLine = new FixedRectShape();
                axisLine.left = viewPortHandler.contentRect.left;
                axisLine.right = viewPortHandler.contentRect.right;
                axisLine.top = viewPortHandler.contentRect.bottom;
                axisLine.bottom = viewPortHandler.contentRect.bottom;
            }
            if (axisLine != null) {
                axisLine.setFillColor(axisConfig.lineColor);
                axisLine.strokeWidth = axisConfig.lineWidth;
                axisLine.tag = axisConfig;
            }
        }
        return axisLine;
    }

    /**
     * Centres the title horizontally over the content area. Vertically it stacks outward from the
     * content edge: label spacing, title spacing and, for the outside positions, the padding as
     * well. Bottom titles use gravity y 0 and top titles use gravity y 1. Any other position
     * leaves cy at 0 and gravity at (0, 0).
     */
    public static TextShape createAxisTitle(AxisOptions axisConfig) {
        TextShape title;
        ViewPortHandler viewPortHandler = axisConfig.viewPortHandler;
        float cx = (viewPortHandler.contentRect.left + viewPortHandler.contentRect.right) / 2.f;
        float cy = 0.f;
        float angle = 0.f;
        PointF2 gravity = new PointF2(0, 0);
        if (axisConfig.position == AxisOptions.Position.BOTTOM) {
            // For example, with contentRect.bottom 500, padding 5, spacing 2 and 3 and
            // titleSpacing.before 4, cy = 2 + 3 + 4 + 505 = 514.
            cy = axisConfig.spacing.before + axisConfig.spacing.after + axisConfig.titleSpacing.before + (axisConfig.getPadding() + viewPortHandler.contentRect.bottom);
            gravity = new PointF2(0.5f, 0f);
        } else if (axisConfig.position == AxisOptions.Position.BOTTOM_INSIDE) {
            cy = axisConfig.spacing.before + axisConfig.spacing.after + axisConfig.titleSpacing.before + viewPortHandler.contentRect.bottom;
            gravity = new PointF2(0.5f, 0f);
        } else if (axisConfig.position == AxisOptions.Position.TOP) {
            cy = viewPortHandler.contentRect.top - axisConfig.getPadding() - (axisConfig.spacing.before + axisConfig.spacing.after + axisConfig.titleSpacing.after);
            gravity = new PointF2(0.5f, 1f);
        } else if (axisConfig.position == AxisOptions.Position.TOP_INSIDE) {
            cy = viewPortHandler.contentRect.top - (axisConfig.spacing.before + axisConfig.spacing.after + axisConfig.titleSpacing.after);
            gravity = new PointF2(0.5f, 1f);
        }
        Paint paint = axisConfig.getLabelPaint();
        DisplayMetrics displayMetrics = ChartUtils.metrics;
        // The title is width-limited only when its measured width, truncated to an int, exceeds
        // 75% of the content width. For example, with width 400 and a title measuring 350, the
        // limit is 300; a title measuring 250 gets NaN, meaning no limit.
        float maxLabelWidth = (float) (int) paint.measureText(axisConfig.title) > viewPortHandler.contentRect.width() * 0.75 ? viewPortHandler.contentRect.width() * 0.75f : Float.NaN;
        title = LabelRenderer.createLabel(axisConfig.title, cx, cy, gravity, angle, maxLabelWidth, axisConfig.getLabelPaint());
        title.id = "AXIS_TITLE";
        return title;
    }

    /**
     * For each enabled limit line whose anchor falls inside the content's horizontal range, this
     * sets up a zero-width bar from the axis edge across the content area and measures a padded
     * label box around the anchor. cy and gravity depend on the position; any other position gets
     * cy 0.
     */
    public static ArrayList createGridLabels(ChartView view, AxisOptions axisConfig) {
        ArrayList axisLabels = new ArrayList<>();
        AxisOptions.Position position = axisConfig.position;
        Paint.Align align = Paint.Align.CENTER;
        ViewPortHandler viewPortHandler = view.getViewPortHandler();
        float cy;
        PointF2 gravity;
        if (position == AxisOptions.Position.TOP) {
            cy = viewPortHandler.contentRect.top - axisConfig.offset;
            gravity = new PointF2(0.5f, 1f);
        } else if (position == AxisOptions.Position.TOP_INSIDE) {
            cy = viewPortHandler.contentRect.top;
            gravity = new PointF2(0.5f, 0f);
        } else if (position == AxisOptions.Position.BOTTOM) {
            cy = viewPortHandler.contentRect.bottom + axisConfig.offset;
            gravity = new PointF2(0.5f, 0f);
        } else if (position == AxisOptions.Position.BOTTOM_INSIDE) {
            cy = viewPortHandler.contentRect.bottom;
            gravity = new PointF2(0.5f, 1f);
        } else {
            cy = 0;
        }

        float maxLabelWidth = axisConfig.maxLabelWidth;
        // For rotated labels, when wrapWidth exceeds the limit, the limit becomes (limit -
        // |labelOffset*cos|)/sin, with degrees turned into radians by π/180. For example, limit
        // 60, offset 10 and 30° give (60 - 8.66)/0.5 ≈ 102.7. Here the sign of the result follows
        // sin.
        if (axisConfig.rotation != 0) {
            if (axisConfig.wrapWidth > maxLabelWidth) {
                float offset = axisConfig.labelOffset;
                double radians = axisConfig.rotation * 0.017453292F;
                maxLabelWidth = (float) ((maxLabelWidth - Math.abs(offset * (float) Math.cos(radians))) / Math.sin(radians));
            }
        }

        for (LimitLine line : axisConfig.limitLines) {
            if (!line.enabled) {
                continue;
            }
            ViewPortHandler vh = view.getViewPortHandler();
            Transformer t = axisConfig.transformer;
            AxisOptions.Position pos = axisConfig.position;
            double value = 0;
            // value is 0 for every line, so x is the same pixel for all of them.
            float x = t.transform(value);

            if (x >= vh.contentRect.left && x <= vh.contentRect.right) {
                FixedRectShape bar = new FixedRectShape();
                bar.left = x;
                bar.right = x;
                bar.setFillColor(0);
                bar.strokeWidth = 0;
                Paint paint1 = measurePaint;
                paint1.setTypeface(axisConfig.typeface);
                paint1.setTextSize(axisConfig.textSize);
                paint1.setColor(line.textColor);
                String label = axisConfig.getLabelFormatter().formatDouble(value);
                float currentHeight = ChartUtils.calcTextHeight(paint1, label);

                // The text width is capped by maxLabelWidth unless that is NaN. The box is then
                // enlarged to the bounding size of the text rotated by the axis rotation.
                PooledPoint size = ChartUtils.getSizeOfRotatedRectangleByDegrees(Double.isNaN(maxLabelWidth)
                        ? (int) paint1.measureText(label) : Math.min((int) paint1.measureText(label), maxLabelWidth), currentHeight, axisConfig.rotation);
                float currentWidth = size.pointX;
                currentHeight = size.pointY;

                // Padding is a quarter of the rotated height. For example, a height of 20 gives
                // padding 5, so the box extends 5 to each side of the half-width and 12.5 beyond
                // the text on the side away from the content.
                float padding = currentHeight / 4f;
                float left;
                float right;
                float top;
                float bottom;
                if (pos == AxisOptions.Position.TOP || pos == AxisOptions.Position.TOP_INSIDE) {
                    bar.top = cy;
                    bar.bottom = vh.contentRect.bottom;
                    left = x - currentWidth / 2f - padding;
                    right = x + currentWidth / 2f + padding;
                    if (pos == AxisOptions.Position.TOP) {
                        top = cy - currentHeight - 2.5f * padding;
                        bottom = padding / 2f + cy;
                    } else {
                        top = cy - padding / 2f;
                        bottom = currentHeight + cy + 2.5f * padding;
                    }
                } else {
                    bar.top = vh.contentRect.top;
                    bar.bottom = cy;
                    left = x - currentWidth / 2f - padding;
                    right = x + currentWidth / 2f + padding;
                    // At BOTTOM, cy itself is moved down by the label height, and that change
                    // persists into later iterations of the loop.
                    if (pos == AxisOptions.Position.BOTTOM) {
                        top = cy - padding / 2f;
                        cy += currentHeight;
                        bottom = padding * 2.5f + cy;
                    } else {
                        bottom = padding / 2f + cy;
                        top = cy - currentHeight - padding * 2.5f;
                    }
                }

                PointF2 center = PointF2.getInstance((left + right) / 2f, (top + bottom) / 2f);
                PooledPoint labelSize = PooledPoint.obtain(right - left, bottom - top);
                // Always throws a NullPointerException; buildAxisShapes catches and logs it.
                throw null;
            }
        }
        return axisLabels;
    }

    /**
     * Returns null, not an empty list, when the axis is disabled or labels are off. Otherwise it
     * picks the baseline y and the horizontal gravity from the position and delegates to
     * createTickLabels.
     */
    public static ArrayList createAxisLabels(ChartView view, AxisOptions axisConfig) {
        ArrayList<TextShape> axisLabels = new ArrayList<>();
        ViewPortHandler viewPortHandler = axisConfig.viewPortHandler;
        if (!axisConfig.enabled || axisConfig.drawLabels == false) {
            return null;
        }
        PointF2 gravity = PointF2.getInstance(0, 0);

        // The vertical gravity starts at half of PlotUtils.zigzagFactor for the rotation. It is
        // flipped to 1 - y unless the rotation lies in (0, 90] or (180, 270], then flipped once
        // more for TOP.
        gravity.y = PlotUtils.zigzagFactor(axisConfig.rotation) * 0.5f;

        if (!(axisConfig.rotation > 0 && axisConfig.rotation <= 90)
                && !(axisConfig.rotation > 180 && axisConfig.rotation <= 270)) {
            gravity.y = 1 - gravity.y;
        }
        if (axisConfig.position == AxisOptions.Position.TOP) {
            gravity.y = 1 - gravity.y;
        }

        // TOP and BOTTOM_INSIDE use gravity.x 1, while TOP_INSIDE and BOTTOM use 0. Each baseline
        // is offset from the content edge by the spacing on that side.
        if (axisConfig.position == AxisOptions.Position.TOP) {
            gravity.x = 1;
            axisLabels.addAll(createTickLabels(view.geoLayerState, axisConfig, viewPortHandler.contentRect.top - axisConfig.spacing.after, gravity));
        } else if (axisConfig.position == AxisOptions.Position.TOP_INSIDE) {
            gravity.x = 0;
            axisLabels.addAll(createTickLabels(view.geoLayerState, axisConfig, viewPortHandler.contentRect.top + axisConfig.spacing.before, gravity));
        } else if (axisConfig.position == AxisOptions.Position.BOTTOM) {
            gravity.x = 0;
            axisLabels.addAll(createTickLabels(view.geoLayerState, axisConfig, viewPortHandler.contentRect.bottom + axisConfig.spacing.before, gravity));
        } else if (axisConfig.position == AxisOptions.Position.BOTTOM_INSIDE) {
            gravity.x = 1;
            axisLabels.addAll(createTickLabels(view.geoLayerState, axisConfig, viewPortHandler.contentRect.bottom - axisConfig.spacing.after, gravity));
        } else {
            gravity.x = 1;
            axisLabels.addAll(createTickLabels(view.geoLayerState, axisConfig, viewPortHandler.contentRect.top - axisConfig.spacing.after, gravity));
            gravity.x = 0;
            axisLabels.addAll(createTickLabels(view.geoLayerState, axisConfig, viewPortHandler.contentRect.bottom + axisConfig.spacing.before, gravity));
        }
        // The pooled gravity point is returned to the pool here, so nothing built above may hold
        // onto it.
        PointF2.recycle(gravity);
        return axisLabels;
    }

    /**
     * Each stacked key's layer value is read as [start, length], and its midpoint start + length/2
     * becomes the position. For example, [10, 4] gives 12 before the transform to pixels.
     */
    public static float[] getStackedPositions(GeoLayerState state, ArrayList<String> stackedKeys, Transformer t) {
        float[] positions;
        double[] dPositions = new double[stackedKeys.size()];
        int index = 0;
        for (String key : stackedKeys) {
            Double[] values = (Double[]) state.layers.get(key);
            if (values != null) {
                dPositions[index++] = values[0] + values[1] / 2;
            }
        }
        // Keys with no layer entry are skipped and the array is trimmed to the filled count. When
        // any key is missing, position i therefore no longer lines up with the key at index i.
        positions = t.transformValues(Arrays.copyOf(dPositions, index));
        return positions;
    }

    /**
     * Computes an x pixel for each tick. It keeps only those inside the viewport's x bounds and
     * builds a rotated, width-limited label for each at the baseline cy. In DEFAULT label mode
     * with a state, a label is dropped if its bounds intersect those of the last label kept.
     */
    public static ArrayList<TextShape> createTickLabels(GeoLayerState state, AxisOptions axisConfig, float cy, PointF2 gravity) {

        ArrayList<TextShape> shapes = new ArrayList<>();
        ViewPortHandler vh = axisConfig.viewPortHandler;
        Transformer t = axisConfig.transformer;
        float orientation = axisConfig.rotation;
        float maxLabelWidth = Float.NaN;
        // For ordinal scales the width is limited only when the rounded ordinalValue exceeds
        // ordinalCount, and then ordinalCount itself is the limit; otherwise the limit is NaN.
        if (axisConfig.scaleType == AxisOptions.ScaleType.ORDINAL) {
            if (Math.round(axisConfig.ordinalValue) > axisConfig.ordinalCount) {
                maxLabelWidth = axisConfig.ordinalCount;
            }
        } else {
            maxLabelWidth = axisConfig.maxLabelWidth;
            if (orientation != 0) {
                if (axisConfig.wrapWidth > maxLabelWidth) {
                    float offset = axisConfig.labelOffset;
                    // Same rotation adjustment as in createGridLabels, but the result is made
                    // positive with abs.
                    double radians = 0.017453292F * orientation;
                    maxLabelWidth = Math.abs((float) ((maxLabelWidth - Math.abs(offset * (float) Math.cos(radians))) / Math.sin(radians)));
                }
            }
        }
        if (axisConfig.labelMode == AxisOptions.LabelMode.DEFAULT) {
            Paint paint = measurePaint;
            paint.setColor(axisConfig.textColor);
            paint.setTypeface(axisConfig.typeface);
            paint.setTextSize(axisConfig.textSize);
            float[] valuePositions;
            if (axisConfig.scaleType == AxisOptions.ScaleType.ORDINAL) {
                if (state != null) {
                    valuePositions = getStackedPositions(state, axisConfig.stackedKeys, t);
                } else {
                    valuePositions = t.labelsToPixels(axisConfig.labels);
                }
            } else {
                // Only the first tickCount values are used; arraycopy throws if values holds fewer
                // than tickCount entries.
                double[] dVals = new double[axisConfig.tickCount];
                System.arraycopy(axisConfig.values, 0, dVals, 0, dVals.length);
                valuePositions = t.transformValues(dVals);
            }
            RectF prevRect = null;
            for (int i = 0; i < valuePositions.length; i++) {
                float p = valuePositions[i];
                boolean visible = vh.isInBoundsX(p);
                if (visible) {
                    String label = axisConfig.getLabel(i);
                    // A single unrotated tick gets no width limit (NaN).
                    TextShape tick = LabelRenderer.createLabel(label, p, cy, gravity, axisConfig.rotation, axisConfig.tickCount == 1 && orientation == 0 ? Float.NaN : maxLabelWidth, paint);
                    tick.id = "AXIS_TICK";
                    // When the last of several ticks would run past the chart's right edge, it is
                    // rebuilt with a tighter width. The part to the right of the anchor is (1 -
                    // gravity.y) × rotated width. For example, chart width 400, p 380, gravity.y
                    // 0.5 and rotated width 60 give 30 > 20, so the limit becomes 20/0.5 = 40, or
                    // less if maxLabelWidth is smaller.
                    if (axisConfig.tickCount > 1 && i == axisConfig.tickCount - 1 && gravity.y < 1) {
                        PooledPoint textSize = zeroSize;
                        ChartUtils.calcTextSize(paint, label, textSize);
                        PooledPoint rotatedSize = zeroOffset;
                        ChartUtils.getSizeOfRotatedRectangleByDegrees(textSize.pointX, textSize.pointY, axisConfig.rotation, rotatedSize);
                        float right = (1 - gravity.y) * rotatedSize.pointX;
                        if (right > vh.getChartWidth() - p) {
                            float maxWidth = vh.getChartWidth() - p;
                            tick = LabelRenderer.createLabel(label, p, cy, gravity, axisConfig.rotation, Double.isNaN(maxLabelWidth) ? maxWidth / (1 - gravity.y) : Math.min(maxLabelWidth, maxWidth / (1 - gravity.y)), paint);
                            tick.id = "AXIS_TICK";
                        }
                    }
                    // The tag is the label string when the axis has labels and the numeric value
                    // otherwise, both taken at index i.
                    tick.tag = axisConfig.hasLabels() ? axisConfig.labels[i] : axisConfig.values[i];
                    // Overlap is checked only against the most recently kept label, not against
                    // all earlier ones. Without a state, every visible tick is kept.
                    if (state != null) {
                        RectF bounds = tick.getBound();
                        if (prevRect == null || !RectF.intersects(bounds, prevRect)) {
                            shapes.add(tick);
                            prevRect = bounds;
                        }
                    } else {
                        shapes.add(tick);
                    }
                }
            }
        } else if (axisConfig.scaleType == AxisOptions.ScaleType.ORDINAL || axisConfig.scaleType == AxisOptions.ScaleType.POLAR_ORDINAL) {
            float[] valuePositions;
            if (state != null) {
                valuePositions = getStackedPositions(state, axisConfig.stackedKeys, t);
            } else {
                valuePositions = t.labelsToPixels(axisConfig.labels);
            }
            for (int i = 0; i < valuePositions.length; i++) {
                float p = valuePositions[i];
                boolean visible = vh.isInBoundsX(p);
                if (visible) {
                    String label = axisConfig.labels[i];
                    // Always throws a NullPointerException; buildAxisShapes catches and logs it.
                    throw null;
                }
            }
        } else {
            double[] dVals = new double[axisConfig.tickCount];
            System.arraycopy(axisConfig.values, 0, dVals, 0, dVals.length);
            float[] valuePositions = t.transformValues(dVals);
            for (int i = 0; i < valuePositions.length; i++) {
                float p = valuePositions[i];
                boolean visible = vh.isInBoundsX(p);
                if (visible) {
                    double value = axisConfig.values[i];
                    // Always throws a NullPointerException; buildAxisShapes catches and logs it.
                    throw null;
                }
            }
        }
        return shapes;
    }
}
