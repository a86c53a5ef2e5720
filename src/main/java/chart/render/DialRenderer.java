/*
 * Builds the shapes of a dial chart from the first dial data set and stores them in the dial's
 * ComposedLayer. drawDial fills four slots in turn: background band arcs made from each entry's
 * list of range boundaries, and one value arc for each entry swept from zero toward its value. It
 * also adds a needle at the first entry's value when the style's showGrid is set, and a centred
 * text label of that value when the data set draws values. Angles come from the first Y axis's
 * ScaleTransformer and ring radii from the X axis transformer, so each entry occupies its own
 * ring. createArc and crossesHalfCircle are helpers used along the way.
 */
package chart.render;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import util.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.chart.axis.AxisOptions;
import app.chart.shape.AnimatedItem;
import app.chart.shape.ArcShape;
import app.chart.shape.ComposedLayer;
import app.chart.shape.ElementGroup;
import app.chart.shape.Layer;
import app.chart.shape.TextShape;
import app.chart.drawer.ShapeDrawer;
import charts.style.RadarStyle;
import chart.data.BaseEntry;
import chart.data.DataSet;
import chart.data.Entry;
import chart.item.AreaStyle;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.PointF2;
import com.zoho.charts.plot.utils.PooledPoint;
import com.zoho.charts.plot.utils.ScaleTransformer;
import com.zoho.charts.plot.utils.Transformer;

public final class DialRenderer extends LabelRenderer {

    /**
     * Shared paint, set to the data set's text size and typeface before the centre label is
     * measured and created.
     */
    public static final Paint textPaint = new Paint();

    static {
        PointF2.getInstance();
    }

    /**
     * Packs the arc parameters into a new ArcShape: angle is the sweep, radius the outer radius
     * and innerRadius the inner one.
     */
    public static ArcShape createArc(PointF center, float endAngle, float angle, float radius, float innerRadius) {
        ArcShape arcShape = new ArcShape();
        arcShape.endAngle = endAngle;
        arcShape.sweepAngle = angle;
        arcShape.center = center;
        arcShape.radius = radius;
        arcShape.innerRadius = innerRadius;
        return arcShape;
    }

    /**
     * Replaces the dial layer's backShapes, content, overlay and decoration. Needs at least one
     * dial data set, and an entry at index 0 for the needle and the centre label.
     */
    public static void drawDial(ChartView chartView) {
        HashMap<ChartView.ChartType, Layer> plotObj = chartView.getPlotObjects();
        ComposedLayer composedLayer = (ComposedLayer) plotObj.get(ChartView.ChartType.DIAL);

        //drawback
        ArrayList<ArcShape> backShapes = new ArrayList<>();
        RectF viewPortHandlerContentRect = chartView.getViewPortHandler().contentRect;

        // The style supplies rangeIndex, the band colours, the direction and the needle settings.
        RadarStyle style = (RadarStyle) chartView.getPlotOptions().get(ChartView.ChartType.DIAL);

        final Transformer xTransformer = chartView.getXAxis().transformer;

        DataSet dataSet = chartView.getData().getDataSetsByType(ChartView.ChartType.DIAL).get(0);

        List<Double> currentVal = new ArrayList<>();
        // Bands from all entries are collected into one list.
        for (int index = 0; index < dataSet.entries.size(); index++) {
            Entry entry = dataSet.getEntryForIndex(index);
            // currentVal lives outside the loop, so an entry with an empty values list, or any
            // entry when rangeIndex is -1, reuses the previous entry's boundaries.
            if (style.rangeIndex != -1) {
                if (!entry.values.isEmpty()) {
                    currentVal = (List<Double>) entry.values.get(style.rangeIndex);
                    if (currentVal == null) {
                        currentVal = new ArrayList<>();
                    }
                }
            }
            // The category's transformed position becomes the inner radius, and one category step
            // further becomes the outer radius.
            float x = xTransformer.transform(entry.xValue);
            float width = xTransformer.transformDistance(1.0) + x - 0.0F;
            x = x - 0.0F;

            // Swaps the pair through their sum so x is the smaller radius: x = 3, width = 1 gives
            // sum 4, then x = 1 and width = 3.
            if (x > width) {
                float sum = width + x;
                x = sum - x;
                width = sum - x;
            }

            float startAngle = 0;
            PointF center = new PointF(viewPortHandlerContentRect.centerX(),
                    viewPortHandlerContentRect.centerY());

            AxisOptions axisScale = chartView.getYAxis(0);
            ScaleTransformer scaleTransformer = (ScaleTransformer) axisScale.transformer;

            boolean isPositive;

            // With no boundaries the whole axis becomes a single band from axisMinimum to
            // axisMaximum.
            if (currentVal.size() == 0) {
                currentVal = new ArrayList<>();
                currentVal.add(axisScale.axisMinimum);
                currentVal.add(axisScale.axisMaximum);
            }

            double startVal = currentVal.get(0);

            double currentVal_end0 = (Double) ListUtils.fromEnd(1, currentVal);
            int colorIndex;
            double firstVal;

            // When the boundaries start away from zero and run further from it (say 20 up to 100,
            // or -20 down to -100), a leading arc fills the gap from zero, clamped to the axis, to
            // the first boundary in the first colour, and the bands then begin at colour 1. With
            // axis 0 to 100 and boundaries 20, 50, 100 this yields arcs 0–20, 20–50 and 50–100 in
            // colours 0, 1 and 2.
            if ((startVal >= currentVal_end0 && (startVal < 0)) || (startVal <= currentVal_end0 && startVal > 0)) {
                if (startVal < 0) {
                    startAngle = scaleTransformer.getAngle(Math.min(0.0, axisScale.axisMaximum));
                    if (crossesHalfCircle(style.clockwise, startAngle)) {
                        isPositive = Math.min(0, axisScale.axisMaximum) == axisScale.axisMinimum;
                    } else {
                        isPositive = Math.min(0, axisScale.axisMaximum) == axisScale.axisMaximum;
                    }
                } else {
                    startAngle = scaleTransformer.getAngle(Math.max(0.0, axisScale.axisMinimum));
                    if (crossesHalfCircle(style.clockwise, startAngle)) {
                        isPositive = Math.max(0, axisScale.axisMinimum) == axisScale.axisMaximum;
                    } else {
                        isPositive = Math.max(0, axisScale.axisMinimum) == axisScale.axisMinimum;
                    }
                }
                float endAngle;
                endAngle = scaleTransformer.getAngle((float) startVal);
                float angle = endAngle - startAngle;
                ArcShape area = createArc(center, endAngle, angle, width, x);

                // Colours cycle through style.colors; when none are set a fixed fallback colour is
                // used.
                area.setFillColor(style.colors != null &&
                        style.colors.length != 0 ? style.colors[0 % style.colors.length] : -7829368);

                area.borderWidth = 0;
                // A non-zero inner radius makes the arc a ring segment rather than a full wedge.
                if (x != 0)
                    area.isDonut = true;

                backShapes.add(area);
                firstVal = startVal;
                colorIndex = 1;
            } else {
                firstVal = startVal;
                colorIndex = 0;
            }
            // Each pair of neighbouring boundaries gives one band, swept from the angle of
            // startVal to that of the next boundary.
            for (int end = 1; end < currentVal.size(); end++) {

                double currentVal_end = currentVal.get(end);

                // a range crossing zero is split at zero and this value is visited again
                if ((startVal < 0 && currentVal_end > 0) || (startVal > 0 && currentVal_end < 0)) {
                    // Example: boundaries -20, 30 give the band -20 to 0 first; startVal then
                    // becomes 0 and index 1 is handled again as 0 to 30.
                    end--;
                    currentVal_end = 0;
                    currentVal.get(end).getClass();
                }

                // A boundary above the axis maximum stops band creation, and any boundaries after
                // it are ignored.
                if (currentVal_end > axisScale.axisMaximum) {
                    break;
                }

                startAngle = scaleTransformer.getAngle((float) startVal);
                final float endAngle = scaleTransformer.getAngle((float) currentVal_end);
                // The sweep is end angle minus start angle, so its sign follows the transformer's
                // direction.
                float angle = endAngle - startAngle;

                if (crossesHalfCircle(style.clockwise, startAngle)) {
                    if (startVal != axisScale.axisMinimum && currentVal_end > axisScale.axisMinimum)
                        isPositive = true;
                    if (startVal != axisScale.axisMaximum && currentVal_end > axisScale.axisMaximum)
                        isPositive = true;
                } else {
                    if (startVal != axisScale.axisMinimum && currentVal_end > axisScale.axisMinimum)
                        isPositive = true;
                    if (startVal != axisScale.axisMaximum && currentVal_end > axisScale.axisMaximum)
                        isPositive = true;
                }

                ArcShape area = createArc(center, endAngle, angle, width, x);

                // The colour index advances once for each band, carrying on after the leading arc
                // when one was added.
                int cindex = colorIndex++;
                area.setFillColor(style.colors != null &&
                        style.colors.length != 0 ? style.colors[cindex % style.colors.length] : -7829368);
                area.borderWidth = 0;
                if (x != 0)
                    area.isDonut = true;
                backShapes.add(area);

                startVal = currentVal_end;
            }

            // Mirror of the leading case: when the last boundary lies between the first one and
            // zero, a trailing arc closes the gap from it to zero, clamped to the axis, in the
            // next colour. With axis -100 to 0 and boundaries -50, -10, the band -50 to -10 takes
            // colour 0 and the arc -10 to 0 takes colour 1.
            if (((currentVal_end0 > firstVal) && (currentVal_end0 < 0))
                    || ((currentVal_end0 < firstVal) && (currentVal_end0 > 0))) {
                final float endAngle = scaleTransformer.getAngle(currentVal_end0);
                float starrtAngle;
                if (currentVal_end0 > firstVal && currentVal_end0 < 0) {
                    starrtAngle = scaleTransformer.getAngle(Math.min(0.0, axisScale.axisMaximum));
                } else {
                    starrtAngle = scaleTransformer.getAngle(Math.max(0.0, axisScale.axisMinimum));
                }
                // Here the arc's end angle is the zero angle and the sweep runs back to it from
                // the last boundary's angle.
                float angle = starrtAngle - endAngle;

                ArcShape area = createArc(center, starrtAngle, angle, width, x);

                area.setFillColor(style.colors != null &&
                        style.colors.length != 0 ? style.colors[colorIndex % style.colors.length] : -7829368);

                area.borderWidth = 0;
                if (x != 0)
                    area.isDonut = true;
                backShapes.add(area);
            }
        }

        composedLayer.backShapes = backShapes;

        //content
        ElementGroup elementGroup = new ElementGroup();
        ArrayList shapes = new ArrayList<>();
        final Transformer xTransformer_1 = chartView.getXAxis().transformer;
        final RectF viewPortHandlerContentRect1 = chartView.getViewPortHandler().contentRect;
        RadarStyle style_1 = (RadarStyle) chartView.getPlotOptions().get(ChartView.ChartType.DIAL);

        DataSet dataSet_1 = chartView.getData().getDataSetsByType(ChartView.ChartType.DIAL).get(0);

        ShapeDrawer bsr = null;
        AreaStyle shapeStyle = dataSet_1.shapeStyle;
        if (shapeStyle != null) {
            bsr = shapeStyle.renderer;
        }

        // Value arcs, one per entry; an entry whose x value is null gets no arc.
        for (int index_1 = 0; index_1 < dataSet_1.entries.size(); index_1++) {
            Entry entry_1 = dataSet_1.getEntryForIndex(index_1);
            String xValue1 = entry_1.xValue;
            if (xValue1 != null) {
                float x1 = xTransformer_1.transform(xValue1);
                final float width = xTransformer_1.transformDistance(1.0) + x1;

                style_1.getClass();
                float outerRadius = width + 0.0F;
                float innerRadius = x1 + 0.0F;

                // An inner radius above the outer one is pulled down to 99% of it, which leaves
                // the ring a positive width.
                if (innerRadius > outerRadius) {
                    innerRadius = 0.99F * outerRadius;
                }

                float startAngle = 0;
                PointF center = new PointF(viewPortHandlerContentRect1.centerX(),
                        viewPortHandlerContentRect1.centerY());

                AxisOptions axisScale = chartView.getYAxis(0);

                ScaleTransformer scaleTransformer = (ScaleTransformer) axisScale.transformer;
                double startVal = entry_1.yValue;
                // A NaN value is drawn as 0.
                startVal = Double.isNaN(startVal) ? 0 : startVal;
                // Positive values sweep from zero, or from axisMinimum when that lies above zero;
                // negative values sweep from zero, or from axisMaximum when that lies below it.
                // The far end is the value clamped to the axis, so on an axis from -20 to 100 a
                // value of 150 sweeps from the angle of 0 to the angle of 100.
                if (startVal >= 0) {
                    startAngle = scaleTransformer.getAngle((float) Math.max(0, axisScale.axisMinimum));
                } else {
                    startAngle = scaleTransformer.getAngle((float) Math.min(0, axisScale.axisMaximum));
                }

                float endAngle = scaleTransformer.getAngle((float) (startVal >= 0 ? Math.min(startVal, axisScale.axisMaximum) : Math.max(startVal, axisScale.axisMinimum)));
                boolean isPositive;
                if (startVal >= 0) {
                    isPositive = Math.max(0, axisScale.axisMinimum) == axisScale.axisMinimum;
                } else {
                    isPositive = Math.max(0, axisScale.axisMaximum) == axisScale.axisMinimum;
                }
                float angle = endAngle - startAngle;
                ArcShape area = createArc(center, endAngle, angle, outerRadius, innerRadius);

                // Each arc takes the data set's colour for its index and is tagged with its entry.
                area.setFillColor(dataSet_1.getColor(index_1));
                area.tag = entry_1;

                if (innerRadius != 0)
                    area.isDonut = true;

                // When the data set's shape style carries a renderer, that renderer is attached to
                // every value arc.
                if (bsr != null) {
                    area.renderer = bsr;
                }
                shapes.add(area);
            }
        }

        elementGroup.children = shapes;
        composedLayer.content = elementGroup;

        RadarStyle style_2 = (RadarStyle) chartView.getPlotOptions().get(ChartView.ChartType.DIAL);
        AnimatedItem needle = null;
        // The needle sits at the content centre and points at the first entry's value, clamped to
        // the axis range.
        if (style_2.showGrid) {

            final RectF viewPortHandlerContentRect2 = chartView.getViewPortHandler().contentRect;
            PointF center = new PointF(viewPortHandlerContentRect2.centerX(),
                    viewPortHandlerContentRect2.centerY());
            // radius is half the shorter side of the content area, and the needle's size scales it
            // by the style's innerRadius and outerRadius: a 400 by 300 area with factors 0.1 and
            // 0.8 gives 15 and 120.
            float radius = Math.min(viewPortHandlerContentRect2.height() / 2, viewPortHandlerContentRect2.width() / 2);
            BaseEntry value = chartView.getData().getDataSetsByType(ChartView.ChartType.DIAL).get(0).getEntryForIndex(0);
            float endAngle = 0;
            AxisOptions axisScale = chartView.getYAxis(0);
            ScaleTransformer scaleTransformer = (ScaleTransformer) axisScale.transformer;

            double startVal = value.yValue;
            startVal = Double.isNaN(startVal) ? 0 : startVal;
            if (startVal >= 0) {
                endAngle = scaleTransformer.getAngle((float) Math.min(startVal, axisScale.axisMaximum));
            } else {
                endAngle = scaleTransformer.getAngle((float) Math.max(startVal, axisScale.axisMinimum));
            }

            needle = ElementFactory.create(style_2.labelStyle, center.x, center.y, endAngle);
            needle.size = new PooledPoint(style_2.innerRadius * radius, radius * style_2.outerRadius);
        }
        // Left null when showGrid is off, which clears the layer's overlay.
        composedLayer.overlay = needle;

        chartView.getPlotOptions().get(ChartView.ChartType.DIAL).getClass();
        //centeLabel
        DataSet dataSet_2 = chartView.getData().getDataSetsByType(ChartView.ChartType.DIAL).get(0);
        TextShape centeLabel = null;
        // The centre label shows the first entry's value through the data set's formatter, with
        // NaN shown as 0.
        if (dataSet_2.drawValues) {
            RadarStyle style_3 = (RadarStyle) chartView.getPlotOptions().get(ChartView.ChartType.DIAL);

            final RectF viewPortHandler = chartView.getViewPortHandler().contentRect;
            final PointF center = new PointF(viewPortHandler.centerX(),
                    viewPortHandler.centerY());
            double value = dataSet_2.getEntryForIndex(0).yValue;
            value = Double.isNaN(value) ? 0 : value;
            String number = dataSet_2.getValueFormatter().formatObject(value);
            // Anchor (0.5, 0.5) centres the text on the content centre; with showGrid the vertical
            // anchor is set to 0 instead.
            PointF2 viewMargin = new PointF2(0.5f, 0.5f);
            float cst = dataSet_2.textSize;
            textPaint.setTextSize(cst);
            textPaint.setTypeface(dataSet_2.typeface);
            Rect textBound = new Rect();
            textPaint.getTextBounds(number, 0, number.length(), textBound);
            if (style_3.showGrid) {
                viewMargin.y = 0;
            }

            // Despite their names, top holds the centre's x and nheight the centre's y.
            float top = center.x;
            float nheight = center.y + 0;
            float rotation = 0;
            centeLabel = LabelRenderer.createLabel(number, top, nheight, viewMargin, rotation, Float.NaN, textPaint);
            centeLabel.rotation = rotation;
            centeLabel.id = "label";
            centeLabel.textSize = cst;
            centeLabel.typeface = dataSet_2.typeface;
            centeLabel.setFillColor(dataSet_2.getTextColor());

        }
        // Null when the data set does not draw values.
        composedLayer.decoration = centeLabel;

        chartView.getPlotOptions().get(ChartView.ChartType.DIAL).getClass();

    }

    /**
     * Reduces start modulo 361, then for clockwise returns true when the angle is above 180, or
     * below -180 for negative angles; counter-clockwise gives the opposite answer. So 270
     * clockwise gives true, 90 clockwise false and 90 counter-clockwise true.
     */
    public static boolean crossesHalfCircle(boolean clockwise, float start) {
        float angle = start;
        angle = angle % 361;
        if (angle >= 0) {
            return (angle > 180 && clockwise) || (angle <= 180 && clockwise == false);
        } else {
            return (angle < -180 && clockwise) || (angle >= -180 && clockwise == false);
        }

    }
}
