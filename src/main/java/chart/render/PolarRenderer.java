/*
 * Turns a polar axis configuration into shapes: an optional outline path, one text shape per tick
 * placed on a circle around the content centre, and bounds padded around the content rectangle.
 * The radius is half the smaller content side, scaled by the DIAL plot's ratio when such a plot
 * exists and labels are not outside the chart. Each tick's angle decides its vertical anchor,
 * alignment and spacing offsets. The static paint, font metrics and points are scratch state
 * overwritten by each call.
 */
package chart.render;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.chart.axis.AxisOptions;
import app.chart.axis.ChartComponent;
import app.chart.shape.Item;
import app.chart.shape.PathShape;
import app.chart.shape.ShapeState;
import app.chart.shape.TextShape;

import charts.style.AxisStyle;

import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.ChartUtils;
import com.zoho.charts.plot.utils.PointF2;
import com.zoho.charts.plot.utils.PolarTransformer;
import com.zoho.charts.plot.utils.PooledPoint;
import com.zoho.charts.plot.utils.ViewPortHandler;

import java.util.ArrayList;

public final class PolarRenderer extends LabelRenderer {
    /**
     * Scratch objects reused across calls: textPaint is restyled per axis, fontMetrics2 is
     * refilled from it, and origin receives every point computed on the circle.
     */
    public static final Paint textPaint = new Paint();
    public static final Paint.FontMetrics fontMetrics2 = new Paint.FontMetrics();
    public static PointF2 centerPoint = PointF2.getInstance();
    public static final PointF2 origin = PointF2.getInstance();

    public static ShapeState generatePolarAxis(final ChartView chart, final AxisOptions axis) {
        ShapeState axisShape = new ShapeState();
        PathShape line = null;
        AxisSpacing spacing = axis.spacing;
        if (axis.drawAxisLine) {
            PolarTransformer polarTransformer = (PolarTransformer) axis.transformer;
            line = null;
            if (axis.drawAxisLine && axis.enabled) {
                PathShape pShape = new PathShape();
                float mRadi = getRadius(axis.viewPortHandler.contentRect);

                // centerPoint is replaced with the content centre each time an outline is built.
                centerPoint = axis.viewPortHandler.getContentCenter();
                ViewPortHandler viewPort = axis.viewPortHandler;
                if (axis instanceof AxisOptions) {
                    // The sweep runs from the transformer's start value to minimum plus span, both
                    // converted to angles.
                    double v = polarTransformer.getStartValue();
                    double v1 = polarTransformer.minimum + polarTransformer.span;
                    float fromAngle = polarTransformer.valueToPixel((float) v);
                    float toAngle = polarTransformer.valueToPixel((float) v1);
                    // Example: a 400 by 300 content rectangle gives min(200, 150) = 150; a DIAL
                    // ratio of 0.8 shrinks it to 120 unless labels are outside.
                    float radius = isOutsideChart(axis) ? getRadius(viewPort.contentRect) : (chart.getPlotObjects().containsKey(ChartView.ChartType.DIAL) ? ((AxisStyle) chart.getPlotOptions().get(ChartView.ChartType.DIAL)).ratio : 1) * Math.min(viewPort.contentRect.width() / 2, viewPort.contentRect.height() / 2);
                    RectF oval = new RectF(centerPoint.x - radius, centerPoint.y - radius, centerPoint.x + radius, centerPoint.y + radius);
                    Path path = new Path();
                    // Angles exactly 360 apart draw a full circle; otherwise an arc sweeps toAngle
                    // - fromAngle, so -90 to 180 sweeps 270 degrees.
                    if (Math.abs(fromAngle - toAngle) == 360f) {
                        path.addCircle(centerPoint.x, centerPoint.y, radius, Path.Direction.CW);
                    }
                    else {
                        path.arcTo(oval, fromAngle, toAngle - fromAngle);
                    }
                    pShape.linePath = path;
                }
                else {
                    // Builds a polygon through each label or value angle at radius mRadi, closed
                    // back to its first point.
                    Path linePath = new Path();
                    int length = axis.scaleType == AxisOptions.ScaleType.POLAR_ORDINAL ? axis.labels.length : axis.values.length;
                    boolean isFirst = true;
                    for (int i = 0; i < length; i++) {
                        float val = axis.scaleType == AxisOptions.ScaleType.POLAR_ORDINAL ? polarTransformer.labelToAngle(axis.labels[i]) : polarTransformer.valueToPixel(axis.values[i]);
                        ChartUtils.getPointOnCircle(centerPoint, mRadi, val, origin);
                        if (isFirst) {
                            linePath.moveTo(origin.x, origin.y);
                            isFirst = false;
                        }
                        else {
                            linePath.lineTo(origin.x, origin.y);
                        }
                    }
                    linePath.close();
                    pShape.linePath = linePath;
                }
                // Stroke-only outline in the axis line colour and width, tagged with its axis.
                pShape.setStrokeColor(axis.lineColor);
                pShape.strokeWidth = axis.lineWidth;
                pShape.paintStyle = Paint.Style.STROKE;
                pShape.tag = axis;
                line = pShape;
            }else{
                line = null;
            }
            axisShape.element = line;
        }
        ArrayList<Item> shapes = null;
        if (axis.showTicks) {
            shapes = new ArrayList<>();
            final PointF2 center = axis.viewPortHandler.getContentCenter();
            RectF rect = axis.viewPortHandler.contentRect;
            float mRadi = getRadius(axis.viewPortHandler.contentRect);

            // Same radius rule as the outline, so labels sit on the drawn circle.
            float radi = isOutsideChart(axis) ? mRadi : (chart.getPlotObjects().containsKey(ChartView.ChartType.DIAL) ? ((AxisStyle) chart.getPlotOptions().get(ChartView.ChartType.DIAL)).ratio : 1f) * (Math.min(rect.width() / 2f, rect.height() / 2f));
            if (!axis.enabled || !axis.showTicks) {
                shapes = null;
            }
            else {
                Paint labelPaint = textPaint;
                labelPaint.setColor(axis.textColor);
                labelPaint.setTypeface(axis.typeface);
                labelPaint.setTextSize(axis.textSize);
                float rotation = axis.rotation;
                float mWidth = axis.maxLabelWidth;
                // Rotated labels above the threshold get their width measured along the slant, (w
                // - |h·cos θ|) / sin θ.
                if (axis.rotation != 0f) {
                    if (axis.rotationThreshold > axis.maxLabelWidth) {
                        // degrees to radians
                        double angle = 0.017453292f * rotation;
                        mWidth = (float)((mWidth - Math.abs(axis.labelHeight * (float) Math.cos(angle))) / Math.sin(angle));
                    }
                }
                float[] values;
                if (axis.scaleType == AxisOptions.ScaleType.POLAR_ORDINAL) {
                    values = axis.transformer.labelsToPixels(axis.labels);
                }
                else {
                    // Only the first tickCount values are transformed; arraycopy throws if values
                    // holds fewer.
                    double[] mValues = new double[axis.tickCount];
                    System.arraycopy(axis.values, 0, mValues, 0, axis.tickCount);
                    values = axis.transformer.transformValues(mValues);
                }
                // The anchor and offset point are mutated for every tick; the offset point goes
                // back to the pool after the loop.
                PointF2 mAnchor = PointF2.getInstance(0, 1);
                PooledPoint offsetPoint = PooledPoint.obtain(1, 0);
                // xOffset is zero, so labels sit exactly on the radius before spacing is applied.
                float xOffset = Math.max(0f, 0f);
                labelPaint.getFontMetrics(fontMetrics2);
                for (int i = 0; i < values.length; i++) {
                    // The remainder keeps the sign, so 450 becomes 90 and -450 becomes -90, which
                    // is why negative ranges are tested too.
                    float angle = values[i] % 360f;
                    float mSpace = 0;
                    // Angles in [0, 180] or [-360, -180] take one vertical anchor and spacing, the
                    // rest take the mirrored pair, and outside placement swaps them.
                    if ((angle >= 0 && angle <= 180) || (angle <= -180 && angle >= -360)) {
                        mAnchor.y = isOutsideChart(axis) ? 0 : 1;
                        mSpace = isOutsideChart(axis) ? spacing.top : spacing.bottom;
                    }
                    else {
                        mAnchor.y = isOutsideChart(axis) ? 1 : 0;
                        mSpace = isOutsideChart(axis) ? spacing.bottom : spacing.top;
                    }
                    // The vertical shift scales spacing minus descent by sin(angle); spacing 6 and
                    // descent 2 give 4 at 90 degrees and 0 at 0 degrees.
                    float yOffset = (float)((mSpace - fontMetrics2.descent) * Math.sin(Math.toRadians(angle)));
                    // Only exactly vertical angles centre the label horizontally.
                    if (angle == 90f || angle == 270f || angle == -90f || angle == -270f) {
                        mAnchor.x = 0.5f;
                    }
                    else {
                        mAnchor.x = 0f;
                    }
                    offsetPoint.pointY = yOffset;
                    if (isOutsideChart(axis)) {
                        ChartUtils.getPointOnCircle(center, radi + xOffset, values[i], origin);
                    }
                    else {
                        ChartUtils.getPointOnCircle(center, radi - xOffset, values[i], origin);
                    }

                    TextShape tick = createLabel(axis.getLabel(i), origin.x, origin.y, mAnchor, rotation, mWidth, labelPaint);
                    tick.id = "AXIS_TICK";
                    float tickAngle = 0;
                    // Angles in [0, 90], [270, 360], [-90, 0) or [-360, -270] align LEFT outside
                    // and RIGHT inside, using the matching side spacing; other angles mirror both.
                    if ((angle >= 0 && angle <= 90) || (angle >= 270 && angle <= 360) || (angle < 0 && angle >= -90) || (angle >= -360 && angle <= -270)) {
                        tick.textAlign = isOutsideChart(axis) ? Paint.Align.LEFT : Paint.Align.RIGHT;
                        tickAngle = isOutsideChart(axis) ? spacing.left : spacing.right;
                    }
                    else {
                        tick.textAlign = isOutsideChart(axis) ? Paint.Align.RIGHT : Paint.Align.LEFT;
                        tickAngle = isOutsideChart(axis) ? spacing.right : spacing.left;
                    }
                    // The horizontal shift is side spacing times cos(angle); spacing 8 at 60
                    // degrees gives 4.
                    float actualSpace = (float)(tickAngle * Math.cos(Math.toRadians(angle)));
                    offsetPoint.pointX = actualSpace;
                    // Outside placement adds both shifts to the label origin, and inside placement
                    // subtracts them.
                    if (isOutsideChart(axis)) {
                        tick.originX += actualSpace;
                        tick.originY += offsetPoint.pointY;
                    }
                    else {
                        tick.originX -= actualSpace;
                        tick.originY -= offsetPoint.pointY;
                    }
                    shapes.add(tick);
                }
                PooledPoint.recycle(offsetPoint);
            }
            axisShape.shapes = shapes;
        }
        axisShape.axis = axis;
        // The content rectangle grows by the largest spacing plus title width sideways, and by the
        // largest spacing plus label height vertically; max spacing 8, title width 20 and label
        // height 12 give 28 and 20.
        float val = Math.max(Math.max(spacing.top, spacing.bottom), Math.max(spacing.left, spacing.right));
        float mWidth = val + axis.getTitleWidth();
        float mHeight = val + axis.getLabelHeight();
        // Copying the content rectangle keeps the viewport's own rectangle unchanged.
        RectF bounds = new RectF(chart.getViewPortHandler().contentRect);
        bounds.left -= mWidth;
        bounds.top -= mHeight;
        bounds.right += mWidth;
        bounds.bottom += mHeight;
        axisShape.bounds = bounds;
        return axisShape;
    }

    /**
     * Half the smaller side; for example, 300 by 200 gives 100.
     */
    public static float getRadius(RectF rect) {
        return Math.min(rect.width() / 2f, rect.height() / 2f);
    }

    /**
     * Any axis that is not AxisOptions is cast to AxisOptions, and the cast throws for other types.
     * An AxisOptions counts as outside when its position is TOP or BOTTOM.
     */
    public static boolean isOutsideChart(AxisOptions axis) {
        // Every AxisOptions argument returns here, so labelPlacement OUTSIDE_CHART alone decides
        // the result.
        if (axis instanceof AxisOptions) {
            return ((AxisOptions) axis).labelPlacement == AxisOptions.LabelPlacement.OUTSIDE_CHART;
        }
        AxisOptions.Position position = ((AxisOptions) axis).position;
        return position == AxisOptions.Position.TOP || position == AxisOptions.Position.BOTTOM;
    }
}
