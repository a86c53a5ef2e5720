/*
 * Builds the drawable pieces of a vertical chart axis (axis line, tick labels, limit-line label
 * boxes and a rotated title) and places them against the content rectangle, with the BOTTOM
 * positions on its left edge and the TOP positions on its right edge. createRenderData is the
 * entry point: it calls the builders in turn, stores each result in one ShapeState and computes
 * the axis bounds last. createSideLabels picks an anchor and an x offset for each side and passes
 * them to createLabels. createLabels turns tick values, labels or stacked-series mid points into
 * pixel positions through the axis transformer. The tick and limit-line builders measure text with
 * the shared static textPaint, setting typeface, size and colour first; any setting they leave
 * alone keeps the value the previous caller gave it.
 */
package chart.render;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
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
import app.chart.data.GeoLayerState;
import app.chart.shape.FixedRectShape;
import app.chart.shape.ShapeState;
import app.chart.shape.TextShape;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds only static builders, so no instance state exists; the one piece of mutable state is the
 * shared textPaint.
 */
public final class AxisLabelHelper extends LabelRenderer{

    /**
     * Shared by every call: createAxisLine sets it to stroke style with the line colour and width,
     * and the label builders set typeface, text size and colour before measuring with it.
     */
    public static final Paint textPaint = new Paint();

    static{
        new Rect();
        new Paint.FontMetrics();
    }

    public static RectF computeAxisBounds(ChartView chartView, AxisOptions config) {
        RectF bounds = new RectF();

        ViewPortHandler portHandler = chartView.getViewPortHandler();

        float lineWidth = config.getLineWidth(); float tickLength = config.getTickLength();
        float boundWidth = config.spacing.before + config.spacing.after + (lineWidth + tickLength);

        if (config.position == AxisOptions.Position.BOTTOM) {
            bounds.right = portHandler.contentRect.left;
            bounds.left = portHandler.contentRect.left - boundWidth;
        }else if (config.position == AxisOptions.Position.TOP) {
            bounds.left = portHandler.contentRect.right;
            bounds.right = portHandler.contentRect.right + boundWidth;
        }

        bounds.top = portHandler.contentRect.top;
        bounds.bottom = portHandler.contentRect.bottom;

        return bounds;
    }


    /**
     * Each part is built only when its flag is set. Any exception ends the remaining steps and is
     * logged, and the partly filled state is still returned, so bounds stays unset if an earlier
     * step throws.
     */
    public static ShapeState createRenderData(ChartView chartView, AxisOptions config) {
        ShapeState listData = new ShapeState();
        try {
            if (config.drawAxisLine) {
                listData.element = createAxisLine(config);
            }

            if (config.drawLabels) {
                listData.shapes = createSideLabels(chartView, config);
            }

            // A null or empty limit-line list skips this step, and an empty result leaves elements
            // as it was.
            if (config.limitLines != null && !config.limitLines.isEmpty()) {
                ArrayList<TextShape> limitLinesLabels = createTickLabels(chartView, config);
                if (!limitLinesLabels.isEmpty()) {
                    // Copies the returned labels into a fresh list before storing them.
                    listData.elements = new ArrayList<>(limitLinesLabels);
                }
            }

            if (config.drawTitle) {
                listData.style = createAxisTitle(config);
            }

            listData.animation = config;
            listData.bounds = computeAxisBounds(chartView, config);
        }catch (Exception e){
            Log.e("generatng rotated xAxis", String.valueOf(e.getMessage()));
        }
        return listData;
    }


    /**
     * Uses the handler held by the config, not the chart view's. Returns null when the line or the
     * axis is disabled.
     */
    public static FixedRectShape createAxisLine(AxisOptions config) {

        ViewPortHandler portHandler = config.viewPortHandler;

        // A line is built only for TOP, TOP_INSIDE, BOTTOM or BOTTOM_INSIDE. For any other value
        // no axis line is returned.
        if (config.drawAxisLine && config.enabled) {
            //init the axis line attributes
            textPaint.setColor(config.lineColor);
            textPaint.setStrokeWidth(config.lineWidth);
            textPaint.setPathEffect(null);
            textPaint.setStyle(Paint.Style.STROKE);
            FixedRectShape axisLine = null;
            //Draw the perpendicular axis line
            if ((config.position == AxisOptions.Position.TOP || config.position == AxisOptions.Position.TOP_INSIDE)) {
                //Draw the line at the right edge
                axisLine = new FixedRectShape();
                // Left equals right, so the shape is a zero-width vertical segment down the full
                // content height at the right edge.
                axisLine.left = portHandler.contentRect.right;
                axisLine.top = portHandler.contentRect.top;
                axisLine.right = portHandler.contentRect.right;
                axisLine.bottom = portHandler.contentRect.bottom;
            }

            if (config.position == AxisOptions.Position.BOTTOM || config.position == AxisOptions.Position.BOTTOM_INSIDE) {
                //Draw the line at the left edge
                axisLine = new FixedRectShape();
                axisLine.left = portHandler.contentRect.left;
                axisLine.top = portHandler.contentRect.top;
                axisLine.right = portHandler.contentRect.left;
                axisLine.bottom = portHandler.contentRect.bottom;
            }

            if (axisLine == null) {
                return null;
            }
            // The fill colour and stroke width carry the line's look, and the tag links the shape
            // back to its axis config.
            axisLine.setFillColor(config.lineColor);
            axisLine.strokeWidth = config.lineWidth;
            axisLine.tag = config;
            return axisLine;
        }
        return null;
    }


    /**
     * Builds the title rotated by 270 degrees. BOTTOM example: content left 80, line width 1,
     * spacing 4 and 6, titleSpacing.after 5 gives x = 80 - 1 - 15 = 64, and pivot (1, 0.5) puts
     * the title's right edge at x. The INSIDE variants leave out the line width. Unlisted
     * positions keep x = 0 and pivot (0, 0).
     */
    public static TextShape createAxisTitle(AxisOptions config) {
        ViewPortHandler portHandler = config.viewPortHandler;
        PointF2 pivot = new PointF2(0,0);
        float x = 0; float y = 0.0f;
        // the title is vertically centred on the content area
        y = ( portHandler.contentRect.top + portHandler.contentRect.bottom ) / 2;
        if(config.position == AxisOptions.Position.BOTTOM) {
            x = portHandler.contentRect.left - config.getLineWidth() - (config.spacing.before + config.spacing.after + config.titleSpacing.after);
            pivot = new PointF2(1, 0.5f);
        }else if(config.position == AxisOptions.Position.BOTTOM_INSIDE) {
            x = portHandler.contentRect.left - (config.spacing.before + config.spacing.after + config.titleSpacing.after);
            pivot = new PointF2(1, 0.5f);
        }else if(config.position == AxisOptions.Position.TOP) {
            x = config.spacing.before + config.spacing.after + config.titleSpacing.before + (config.getLineWidth() + portHandler.contentRect.right);
            pivot = new PointF2(0, 0.5f);
        }else if(config.position == AxisOptions.Position.TOP_INSIDE) {
            x = config.spacing.before + config.spacing.after + config.titleSpacing.before + portHandler.contentRect.right;
            pivot = new PointF2(0, 0.5f);
        }

        // NaN means no length limit is passed to createLabel.
        float boxHeight = Float.NaN;

        int titleWidth = (int) config.getLabelPaint().measureText(config.title);
        // The rotated title runs along the content height, so it is capped at 75% of that height.
        // Example: height 400 gives a limit of 300, and a 350 px title gets a box of 300.
        if(titleWidth > portHandler.contentRect.height() * 0.75d){
            boxHeight = portHandler.contentRect.height() * 0.75f;
        }

        TextShape text = createLabel(config.title,x,y,pivot,270,boxHeight,config.getLabelPaint());
        // Marks the shape as the axis title so it can be told apart from tick labels, which carry
        // "AXIS_TICK".
        text.id = "AXIS_TITLE";

        return text;
    }


    /**
     * Builds label boxes for the enabled limit lines whose pixel position lies within the content
     * rectangle's vertical range.
     */
    public static ArrayList<TextShape> createTickLabels(ChartView chartView, AxisOptions config){
        ArrayList<TextShape> labels = new ArrayList<>();
        AxisOptions.Position position = config.position;
        ViewPortHandler portHandler = chartView.getViewPortHandler();

        float x = 0; float y = 0; PointF2 pivot;
        if(position == AxisOptions.Position.BOTTOM) {
            x = portHandler.contentRect.left;
            y = x -  config.spacing.after;
            pivot = new PointF2(1, 0.5f);
        }else if(position == AxisOptions.Position.BOTTOM_INSIDE) {
            x = portHandler.contentRect.left;
            y = x + config.spacing.before;
            pivot = new PointF2(0, 0.5f);
        }else if(position == AxisOptions.Position.TOP) {
            x =  portHandler.contentRect.right;
            y = x + config.spacing.before;
            pivot = new PointF2(0, 0.5f);
        }else if(position == AxisOptions.Position.TOP_INSIDE) {
            x =  portHandler.contentRect.right;
            y = x - config.spacing.after;
            pivot = new PointF2(1, 0.5f);
        }

        // A rotated label's usable width is (w - |h·cos r|) / sin r, where the constant converts
        // degrees to radians. Example: w 100, h 20, r 30° gives (100 - 17.32) / 0.5 = 165.36. With
        // no rotation, or when the threshold is not above the width, the width is used unchanged.
        float textWidth = config.maxLabelWidth;

        if (config.rotation != 0 && config.rotationThreshold > textWidth) {
            textWidth = (float) ((textWidth
                    - Math.abs(config.labelHeight * (float) Math.cos(config.rotation * 0.017453292F)))
                    / Math.sin(config.rotation * 0.017453292F));
        }
        for (LimitLine limitLine : config.limitLines) {
            // Disabled limit lines produce nothing.
            if (!limitLine.enabled) continue;
            portHandler = chartView.getViewPortHandler();
            float lineY = config.transformer.transform(0);
            if(lineY >= portHandler.contentRect.top && lineY <= portHandler.contentRect.bottom) {
                // A zero-height, transparent, unstroked rectangle spanning the content width at
                // the line's y.
                FixedRectShape limitShape = new FixedRectShape();
                limitShape.top = lineY;
                limitShape.bottom = lineY;
                limitShape.setFillColor(Color.TRANSPARENT);
                limitShape.strokeWidth = 0;

                float yvalue = config.transformer.transform(0);

                textPaint.setTypeface(config.typeface);
                textPaint.setTextSize(config.textSize);
                textPaint.setColor(limitLine.textColor);

                String tickText = config.getLabelFormatter().formatDouble(0);

                float textHeight = ChartUtils.calcTextHeight(textPaint, tickText);
                // The measured text width is capped by textWidth unless textWidth is NaN. The
                // rotated box size then comes from that width, the text height and the axis
                // rotation.
                PooledPoint boxSize = ChartUtils.getSizeOfRotatedRectangleByDegrees(Double.isNaN(textWidth)
                        ? (int) textPaint.measureText(tickText)
                        : Math.min((int) textPaint.measureText(tickText), textWidth), textHeight, config.rotation);
                float boxWidth = boxSize.pointX;
                float boxHeight = boxSize.pointY;
                // The padding is a quarter of the box height, for example 4 for a 16 px box.
                float padding = boxHeight / 4;

                float xvalue;

                // BOTTOM pushes the box left of the edge by moving x back by the box width.
                // BOTTOM_INSIDE keeps x and puts the box's right end one box width past it.
                if(position == AxisOptions.Position.BOTTOM || position == AxisOptions.Position.BOTTOM_INSIDE){
                    limitShape.left = x;
                    limitShape.right = portHandler.contentRect.right;
                    if(position == AxisOptions.Position.BOTTOM){
                        xvalue = x + padding;
                        x = x - boxWidth;
                    }else{
                        xvalue = x + padding + boxWidth;
                    }
                }else{
                    limitShape.left = portHandler.contentRect.left;
                    limitShape.right = x;
                    if(position == AxisOptions.Position.TOP){
                        xvalue = x + padding + boxWidth;
                    }else{
                        xvalue = x + padding;
                        x = x - boxWidth;
                    }
                }

                // Pads the box on all sides and centres it vertically on the line. Example for
                // BOTTOM: x 80, box 30×16, padding 4 gives xvalue 84, x 50, x1 46, and with yvalue
                // 200, y1 188 and y2 212, so the centre is (65, 200).
                float x1 = x - padding;
                float y1 = yvalue - (boxHeight / 2) - padding;
                float y2 = yvalue + (boxHeight / 2) + padding;

                float transformedX = (x1 + xvalue) / 2;
                float transformedY = (y1 + y2) / 2;

                PointF2 point_1 = PointF2.getInstance(transformedX, transformedY);

                // The size of the padded box, 38×24 in the example above.
                PooledPoint size = PooledPoint.obtain(xvalue - x1, y2 - y1);

                // no label is built for a visible limit line; this always throws a NullPointerException
                throw null;
            }
        }

        return labels;
    }


    /**
     * Returns null, not an empty list, when the axis or its labels are disabled.
     */
    public static ArrayList<TextShape> createSideLabels(ChartView chartView, AxisOptions config){
        ArrayList<TextShape> labels = new ArrayList<>();
        ViewPortHandler portHandler = config.viewPortHandler;

        if(!config.enabled || !config.drawLabels){
            return null;
        }

        PointF2 anchorPoint = PointF2.getInstance(0,0);

        float x = 0;
        float y = 0.5f;

        anchorPoint.y = y;

        float rotation = config.rotation;
        // The anchor's y starts at half the zigzag factor for the rotation.
        float anchorFactor = PlotUtils.zigzagFactor(rotation);

        y = 0.5f * anchorFactor;
        anchorPoint.y = y;

        // For rotations in (0, 90] or (180, 270] the anchor y is mirrored to 1 - y. TOP mirrors it
        // again, so a TOP axis in those ranges ends with the unmirrored value.
        if ((rotation > 0.0f && rotation <= 90) || (rotation > 180 && rotation <= 270)) {
            anchorPoint.y = 1 - y;
        }

        if(config.position == AxisOptions.Position.TOP){
            anchorPoint.y = 1 - anchorPoint.y;
        }

        // Outside positions hang labels off the edge (BOTTOM right-aligned to the left of content,
        // TOP left-aligned to the right). INSIDE positions put them just within the edge.
        if(config.position == AxisOptions.Position.BOTTOM) {
            x = portHandler.contentRect.left - config.spacing.after;
            anchorPoint.x = 1;
            labels.addAll(createLabels(chartView.geoLayerState, config, x, anchorPoint));
        }else if(config.position == AxisOptions.Position.BOTTOM_INSIDE) {
            x = portHandler.contentRect.left + config.spacing.before;
            anchorPoint.x = 0;
            labels.addAll(createLabels(chartView.geoLayerState, config, x, anchorPoint));
        }else if(config.position == AxisOptions.Position.TOP) {
            x = portHandler.contentRect.right + config.spacing.before;
            anchorPoint.x = 0;
            labels.addAll(createLabels(chartView.geoLayerState, config, x, anchorPoint));
        }else if(config.position == AxisOptions.Position.TOP_INSIDE) {
            x = portHandler.contentRect.right - config.spacing.after;
            anchorPoint.x = 1;
            labels.addAll(createLabels(chartView.geoLayerState, config, x, anchorPoint));
        }else{
            // Any position not listed gets labels on both sides: right edge first with anchor x 0,
            // then left edge with anchor x 1, reusing the same anchor object.
            x = portHandler.contentRect.right + config.spacing.before;
            anchorPoint.x = 0;
            labels.addAll(createLabels(chartView.geoLayerState, config, x, anchorPoint));

            x = portHandler.contentRect.left - config.spacing.after;
            anchorPoint.x = 1;
            labels.addAll(createLabels(chartView.geoLayerState, config, x, anchorPoint));
        }

        // Returns the pooled anchor after every createLabels call; it must not be used past this
        // point.
        PointF2.recycle(anchorPoint);

        return labels;
    }

    /**
     * Each series named in the list is looked up as a Double array read as {low, height}, and its
     * mid value is low + height / 2. Example: low 10, height 6 gives 13. Missing series are
     * skipped and the array is trimmed to the entries found, keeping list order.
     */
    public static float[] computeStackedMidpoints(GeoLayerState geoLayer, ArrayList<String> stackedSeries, Transformer transformer) {
        float[] midpoints;
        double[] midValues = new double[stackedSeries.size()];

        int j = 0;

        for (String seriesName : stackedSeries) {
            Double[] points = (Double[]) geoLayer.layers.get(seriesName);
            if (points != null) {
                double low = points[0];
                double height = points[1];
                midValues[j] = (low + (height / 2));
                j++;
            }
        }

        midValues = Arrays.copyOf(midValues, j);

        midpoints = transformer.transformValues(midValues);
        return midpoints;
    }


    /**
     * Builds one label per tick position that lies within the content's vertical bounds; the loop
     * index still indexes the source labels and values.
     */
    public static ArrayList<TextShape> createLabels(GeoLayerState geoLayer, AxisOptions config, float x, PointF2 anchorPoint) {
        ArrayList<TextShape> labels = new ArrayList<>();

        ViewPortHandler portHandler = config.viewPortHandler;
        Transformer transformer = config.transformer;
        float rotation = config.rotation;


        float[] positions;

        float boxWidth = Float.NaN;

        // Ordinal axes are width-limited only when the rounded ordinal value exceeds maxOrdinal;
        // for example 12.6 rounds to 13, which is above 12, so boxWidth becomes 12. Otherwise the
        // width stays NaN, meaning no limit.
        if (config.scaleType == AxisOptions.ScaleType.ORDINAL) {
            if (Math.round(config.ordinalValue) > config.maxOrdinal) {
                boxWidth = config.maxOrdinal;
            }
        } else {
            boxWidth = config.maxLabelWidth;
            // Same rotated-width formula as the limit-line labels, with the result made positive.
            if (rotation != 0 && config.rotationThreshold > boxWidth) {
                boxWidth = Math.abs((float) ((boxWidth
                        - Math.abs(config.labelHeight * (float) Math.cos(rotation * 0.017453292F)))
                        / Math.sin(rotation * 0.017453292F)));
            }
        }

        // Text height is read from the shared paint after setting the axis size and typeface.
        textPaint.setTypeface(config.typeface);
        textPaint.setTextSize(config.textSize);
        textPaint.getFontMetrics(ChartUtils.fontMetrics);
        // The ascent is negative, so this is the full line height; for example ascent -14 and
        // descent 4 give 18.
        float textHeight = ChartUtils.fontMetrics.descent - ChartUtils.fontMetrics.ascent;

        // Tracks the last label kept, used for overlap removal only when a geo layer is present.
        RectF prevLabelBounds = null;

        if (config.labelMode == AxisOptions.LabelMode.DEFAULT) {
            textPaint.setColor(config.textColor);
            textPaint.setTypeface(config.typeface);
            textPaint.setTextSize(config.textSize);

            if (config.scaleType == AxisOptions.ScaleType.ORDINAL) {
                if (geoLayer != null) {
                    // with a geo layer, ticks are placed at the mid points of its stacked series
                    positions = computeStackedMidpoints(geoLayer, config.stackedSeries, transformer);
                } else {
                    positions = transformer.labelsToPixels(config.labels);
                }
            } else {
                // Copies the first tickCount values; tickCount must not exceed
                // config.values.length or arraycopy throws.
                double[] values = new double[config.tickCount];
                System.arraycopy(config.values, 0, values, 0, config.tickCount);
                positions = transformer.transformValues(values);
            }

            for (int i = 0; i < positions.length; i++) {

                float pos = positions[i];

                if (portHandler.isInBoundsY(pos)) {
                    String text = config.getLabel(i);
                    TextShape textShape = createLabel(text, x, pos, anchorPoint, config.rotation, boxWidth, textPaint);
                    textShape.id = "AXIS_TICK";

                    if (i == 0 && textShape.originY < 0) {
                        // first label overflows the top edge: rebuild it with a width limited by the space left
                        float limitedWidth = pos - portHandler.contentRect.top + pos - textHeight;
                        textShape = createLabel(text, x, pos, anchorPoint, config.rotation, limitedWidth, textPaint);
                        textShape.id = "AXIS_TICK";
                    }

                    // The tag is the raw label string when the config has labels, and the numeric
                    // tick value otherwise.
                    textShape.tag = (config.hasLabels() ? config.labels[i] : config.values[i]);

                    if (geoLayer != null) {
                        RectF labelBounds = textShape.getBound();
                        // Greedy thinning: a label is kept only if it does not intersect the last
                        // kept label. A dropped label is not compared again, so with A kept and B
                        // dropped, C is checked against A.
                        if (prevLabelBounds == null || !RectF.intersects(labelBounds, prevLabelBounds)) {
                            labels.add(textShape);
                            prevLabelBounds = labelBounds;
                        }
                    } else {
                        labels.add(textShape);
                    }

                }
            }
        } else if (config.scaleType == AxisOptions.ScaleType.ORDINAL || config.scaleType == AxisOptions.ScaleType.POLAR_ORDINAL) {
            if (geoLayer != null) {
                // with a geo layer, ticks are placed at the mid points of its stacked series
                positions = computeStackedMidpoints(geoLayer, config.stackedSeries, transformer);
            } else {
                positions = transformer.labelsToPixels(config.labels);
            }

            for (int i = 0; i < positions.length; i++) {
                float pos = positions[i];
                if (portHandler.isInBoundsY(pos)) {
                    String valueLabel = config.labels[i];
                    // other label modes are not built; a visible tick always throws a NullPointerException
                    throw null;
                }
            }
        } else {
            // Same copy rule as above: tickCount bounds the values read.
            double[] values = new double[config.tickCount];
            System.arraycopy(config.values, 0, values, 0, config.tickCount);
            positions = transformer.transformValues(values);

            for (int i = 0; i < positions.length; i++) {
                float pos = positions[i];
                if (portHandler.isInBoundsY(pos)) {
                    double value = config.values[i];
                    // other label modes are not built; a visible tick always throws a NullPointerException
                    throw null;
                }
            }
        }

        // Labels come out in position order, and with a geo layer only those that survived the
        // overlap check are returned.
        return labels;
    }

}
