/*
 * Builds the shape layer for the radius axis of a polar chart: an optional straight line from the
 * content centre to the rim, and one text label per tick placed along that line. The line's angle
 * comes from the angle scale's transformer. The radius scale supplies the styling, tick values and
 * spacing. Labels are rotated to lie along the axis and moved off it by an offset that depends on
 * the quadrant. Pooled points are taken and recycled inside the one static method, and a shared
 * static paint is reconfigured on every call.
 */
package chart.render;

import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import app.chart.axis.AxisOptions;
import app.chart.shape.FixedRectShape;
import app.chart.shape.Shape;
import app.chart.shape.ShapeState;
import app.chart.shape.TextShape;
import com.zoho.charts.plot.utils.ChartUtils;
import com.zoho.charts.plot.utils.PointF2;
import com.zoho.charts.plot.utils.PooledPoint;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.ViewPortHandler;

public final class CircularAxisRenderer extends LabelRenderer {

    /**
     * Scratch point reused for every tick position; createLabel reads its coordinates before the
     * next tick overwrites them.
     */
    public static final PointF2 tempPoint;
    /**
     * Shared paint whose colour, typeface and size are set from the radius scale on each call
     * before labels are measured.
     */
    public static final Paint axisPaint = new Paint();

    static {
        PointF2.getInstance();
        tempPoint = PointF2.getInstance();
    }

    /**
     * Returns a layer whose element is the axis line (null when drawAxisLine is false) and whose
     * shapes are the tick labels (not assigned when drawLabels is false); data always refers to
     * the radius scale and bounds is an empty rectangle.
     */
    public static ShapeState buildRadialAxis(AxisOptions radiusScale, AxisOptions angleScale){
        ShapeState layer=new ShapeState();
        ViewPortHandler viewPortHandler = radiusScale.viewPortHandler;
        FixedRectShape axis = null;
        float strokeWidth = radiusScale.lineWidth;

        if (radiusScale.drawAxisLine) {
            Transformer transformer = (Transformer) angleScale.transformer;

            if (radiusScale.drawAxisLine && radiusScale.drawAxisLine) {

                axis = new FixedRectShape();
                // The sweep is turned into an angle that the label code below tests against 90,
                // 180 and 270. The line ends on the largest circle that fits the content rect, so
                // a 400x300 rect gives radius 150.
                float angle = transformer.toAngle(transformer.getSweep());

                RectF contentRect = viewPortHandler.contentRect;
                float radius = Math.min(contentRect.width() / 2, contentRect.height() / 2);

                PointF2 center = viewPortHandler.getContentCenter();

                PointF2 dst = PointF2.getInstance(0, 0);

                ChartUtils.getPointOnCircle(center, radius, angle, dst);

                // The start point goes into x/y and the end point on the circle into width/height.
                axis.x = center.x;
                axis.width = dst.x;
                axis.y = center.y;
                axis.height = dst.y;

                // The shape is stroked, and the radius scale's line colour is set as its fill
                // colour.
                axis.paintStyle = Paint.Style.STROKE;
                axis.setFillColor(radiusScale.lineColor);
                axis.lineWidth = strokeWidth;
                axis.data = radiusScale;

                // Both pooled points go back to the pool once their coordinates are copied; the
                // centre is fetched again below for the labels.
                PointF2.recycle(center);
                PointF2.recycle(dst);

            }
            layer.element = axis;
        }


        if (radiusScale.drawLabels) {

            List<Shape> axisLabels = new ArrayList<>();

            Transformer transformer = (Transformer) angleScale.transformer;

            // The % 360 folds the angle into one turn for the quadrant tests, so 450 becomes 90. A
            // negative result matches no branch below and leaves rotate at radiusScale.rotation.
            float angle = transformer.toAngle(transformer.getSweep()) % 360;

            PointF2 center = viewPortHandler.getContentCenter();

            float rotate = radiusScale.rotation;
            Paint textPaint = axisPaint;
            textPaint.setColor(radiusScale.textColor);
            textPaint.setTypeface(radiusScale.typeface);
            textPaint.setTextSize(radiusScale.textSize);

            float labelDistance = radiusScale.labelRadius;

            // Turns labels to lie along the axis: 30 gives -60, 120 gives 30, 200 gives -70 and
            // 300 gives 30. Exactly 270 falls in the third branch and gives 0.
            if (angle >= 0 && angle < 90) {
                rotate = -(90 - angle);
            } else if (angle >= 90 && angle < 180) {
                rotate = angle - 90;
            } else if (angle >= 180 && angle <= 270) {
                rotate = -(270 - angle);
            } else if (angle >= 270 && angle <= 360) {
                rotate = angle - 270;
            }

            // A zero rotation skips the distance correction, which would otherwise divide by
            // sin(0).
            boolean hasStartAngle = rotate != 0;
            if (hasStartAngle && radiusScale.outerRadius > labelDistance) {

                float labelW = radiusScale.labelHalfWidth;
                double rad = 0.017453292F * rotate;
                // Reduces the distance by half the label width projected on the axis, then divides
                // by the sine; 0.017453292 converts degrees to radians. Example: distance 20, half
                // width 10 and rotate -60 give (20 - 5) / 0.866 ≈ 17.3.
                labelDistance = (float) ((labelDistance - Math.abs(labelW * ((float) Math.cos(rad)))) / Math.abs(Math.sin(rad)));

            }
            // Passed to createLabel as the width, so each non-empty label is ellipsized to fit
            // this distance.
            float centerLabelDistance = labelDistance;

            float[] values;
            // Ordinal scales transform every value. Other scales transform only the first
            // tickCount values, so values must hold at least tickCount entries.
            if (radiusScale.scaleType == AxisOptions.ScaleType.ORDINAL) {
                values = radiusScale.transformer.transformValues(radiusScale.values);
            } else {
                int tickCount = radiusScale.tickCount;
                double[] ticks = new double[tickCount];
                System.arraycopy(radiusScale.values, 0, ticks, 0, tickCount);
                values = radiusScale.transformer.transformValues(ticks);
            }
            PointF2 startFreeSpace = PointF2.getInstance(0, 0);
            PooledPoint labelDiff = PooledPoint.obtain(1, 0);
            // Half the stroke width when the axis line is drawn, so label offsets clear the line;
            // 0 otherwise.
            float temp = 0;
            if (radiusScale.drawAxisLine) temp += strokeWidth / 2;
            float radius = temp;
            // The alignment fraction for each label. Quadrants 0-90 and 180-270 anchor at the
            // middle of the top edge, and the rest anchor at the middle of the left edge. Exactly
            // 270 takes the second case.
            if ((angle >= 0 && angle < 90) || (angle >= 180 && angle < 270)) {
                startFreeSpace.x = .5f;
                startFreeSpace.y = 0;

            } else if ((angle >= 90 && angle < 180) || (angle >= 270 && angle <= 360)) {
                startFreeSpace.x = 0;
                startFreeSpace.y = .5f;

            }

            for (int i = 0; i < values.length; i++) {
                // The spacing plus the half stroke is split along the rotation direction. Spacing
                // 4, radius 1 and rotate -60 give (2.5, -4.33).
                labelDiff.pointX = (float) ((radiusScale.spacing.radiusX + radius) * Math.cos(Math.toRadians(rotate)));
                labelDiff.pointY = (float) (Math.sin(Math.toRadians(rotate)) * (radiusScale.spacing.radiusY + radius));

                float value = values[i];

                PointF2 axisTick = tempPoint;
                // The transformed tick value is the distance from the centre along the axis angle.
                ChartUtils.getPointOnCircle(center, value, angle, axisTick);
                TextShape label = createLabel(radiusScale.getLabel(i),
                        axisTick.x, axisTick.y,
                        startFreeSpace,
                        rotate, centerLabelDistance, textPaint);

                label.tag = "AXIS_TICK";
                label.textAlign = Paint.Align.LEFT;

                // Labels in the first and third quadrants move back along the offset and the
                // others move forward. At angle 30, an offset of (2.5, -4.33) shifts the origin by
                // (-2.5, +4.33).
                if ((angle >= 0 && angle < 90) || (angle >= 180 && angle < 270)) {
                    label.originX -= labelDiff.pointX;
                    label.originY -= labelDiff.pointY;
                } else if ((angle >= 90 && angle < 180) || (angle >= 270 && angle <= 360)) {
                    label.originX += labelDiff.pointX;
                    label.originY += labelDiff.pointY;
                }


                axisLabels.add(label);

            }


            // The pooled points are returned only after the last label has been built from them.
            PointF2.recycle(startFreeSpace);
            PointF2.recycle(center);
            PooledPoint.recycle(labelDiff);


            layer.shapes = axisLabels;
        }


        layer.data = radiusScale;
        layer.bounds = new RectF();
        return layer;
    }



}
