/*
 * Turns precomputed Sankey layout JSON into drawable shapes for a chart's SANKEY layer. The
 * constructor fixes a node-name order from the first SANKEY dataset, and that order later picks
 * each node's and link's fill color. buildShapes walks every layout object in sankeyData,
 * converting node rectangles, labels and links from data units to pixels with the chart's
 * transformers. Straight links become closed cubic bands; circular links are traced by
 * createCircularShape, which uses addCurve for each rounded corner. After building, buildShapes
 * runs the pre-render callback, then the one-shot post-render callback, then an optional redraw.
 */
package app.chart.data;

import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.chart.shape.ElementGroup;
import app.chart.shape.ListContainer;
import app.chart.shape.TextShape;
import app.chart.shape.Layer;
import app.chart.shape.PathBuilder;
import app.chart.shape.SizedRectShape;
import app.chart.drawer.ShapeDrawer;
import chart.item.AreaStyle;
import app.format.ValueFormatter;
import charts.style.LensPair;
import chart.data.DataSet;
import chart.data.Entry;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.charts.ChartBase;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.PointF2;
import com.zoho.charts.plot.utils.ChartUtils;

/**
 * Subclasses or callers must set sankeyData before buildShapes can produce anything; nothing in
 * this class assigns it.
 */
public abstract class SankeyDataManager {
    public final ChartView chart;
    public JSONArray sankeyData;
    /**
     * Shared by every instance and only used to measure label widths. Each build resets its text
     * size and typeface before measuring.
     */
    public static final Paint measurePaint = new Paint();
    /**
     * The position of a name in this list is the color index passed to dataSet.getColor for that
     * node and for links leaving it.
     */
    public final ArrayList<String> nodeNames = new ArrayList<>();
    public final HashSet nodeSet = new HashSet();
    /**
     * Runs once, after the first buildShapes call, and is then cleared. Later builds repaint only
     * when redraw is true.
     */
    public Runnable postRenderCallback = null;

    /**
     * Needs the chart's data to hold at least one SANKEY dataset, because get(0) below is not
     * guarded.
     */
    public SankeyDataManager(ChartView chartView) {
        this.chart = chartView;
        InvalidateRunnable invalidateRunnable = new InvalidateRunnable(chartView);
        this.postRenderCallback = invalidateRunnable;
        DataSet dataSet = (DataSet) chartView.getData().getDataSetsByType(ChartView.ChartType.SANKEY).get(0);
        Set<String> names = new LinkedHashSet<>();
        Iterator<Entry> it = dataSet.entries.iterator();
        while (it.hasNext()) {
            Entry next = it.next();
            if (!this.nodeNames.contains(next.label)) {
                this.nodeNames.add(next.label);
            }
            // Each entry's label goes straight into nodeNames, while its name is collected here.
            // Example: entries (label A, name B) and (label B, name C) give nodeNames [A, B, C]; B
            // is not added twice.
            names.add(next.name);
        }
        // names only seen on the other side of a link come after the labelled ones
        for (String str : names) {
            if (!this.nodeNames.contains(str)) {
                this.nodeNames.add(str);
            }
        }
    }

    /**
     * Rebuilds all Sankey shapes from sankeyData on every call. Any exception while reading the
     * JSON stops the remaining layouts and links, but the shapes built up to that point are still
     * attached in the finally block.
     */
    public final void buildShapes(boolean redraw) {
        Paint.Align align;
        ChartView chartView = this.chart;
        HashMap<ChartView.ChartType, Layer> plotObjects = chartView.getPlotObjects();
        ChartView.ChartType chartType = ChartView.ChartType.SANKEY;
        Layer layer = plotObjects.get(chartType);
        ListContainer listContainer = (ListContainer) layer;
        // The plot option supplies the node and link fill alphas; nodeFillAlpha is read for the
        // first node, so a null option fails inside the try and is logged.
        LensPair lensPair = (LensPair) chartView.getPlotOption(chartType);
        ElementGroup elementGroup = new ElementGroup();
        // The group is replaced before the data check, so old links and labels vanish even when
        // there is no data. Node shapes in extraChildren are cleared the same way.
        listContainer.content = elementGroup;
        ArrayList nodeShapes = new ArrayList();
        listContainer.extraChildren = nodeShapes;
        ArrayList linkShapes = new ArrayList();
        ArrayList labelShapes = new ArrayList();
        // With null or empty data the new empty group and node list stay attached, but the
        // callbacks and redraw below still run.
        JSONArray data = this.sankeyData;
        if (data != null && data.length() != 0) {
            Transformer plotTransformerX = chartView.getPlotTransformerX();
            Transformer plotTransformerY = chartView.getPlotTransformerY();
            try {
                DataSet dataSet = (DataSet) chartView.getData().getDataSetsByType(chartType).get(0);
                AreaStyle areaStyle = dataSet.areaStyle;
                ShapeDrawer barShapeRenderer = areaStyle != null ? areaStyle.renderer : null;
                ValueFormatter valueFormatter = dataSet.getValueFormatter();
                Paint paint = measurePaint;
                // Labels are measured with the same text size and typeface they are drawn with, so
                // the fit test below matches the drawn width.
                paint.setTextSize(dataSet.textSize);
                paint.setTypeface(dataSet.typeface);
                // Right edge of the content area in pixels, the limit a label placed right of its
                // node must stay inside.
                float contentRight = chartView.getViewPortHandler().contentRect.right;
                // One pooled point is reused for every straight link. Its two fields carry the
                // control x values for the top and bottom curves.
                PointF2 controlPoint = PointF2.getInstance();
                int i = 0;
                // Each element is a separate layout with its own nodes and links arrays; shapes
                // from all layouts go into the same three lists.
                while (i < this.sankeyData.length()) {
                    JSONObject layout = this.sankeyData.getJSONObject(i);
                    JSONArray nodes = layout.getJSONArray("nodes");
                    JSONArray links = layout.getJSONArray("links");
                    int nodeIndex = 0;
                    while (nodeIndex < nodes.length()) {
                        JSONObject node = nodes.getJSONObject(nodeIndex);
                        String name = node.getString("name");
                        // x0/x1 and y0/y1 are the node's corners in data units. The transformers
                        // map them to pixels, and the rectangle size is the difference of the
                        // mapped values.
                        float left = plotTransformerX.transform((float) node.getDouble("x0"));
                        float right = plotTransformerX.transform((float) node.getDouble("x1"));
                        float top = plotTransformerY.transform((float) node.getDouble("y0"));
                        float bottom = plotTransformerY.transform((float) node.getDouble("y1"));
                        SizedRectShape sizedRectShape = new SizedRectShape();
                        sizedRectShape.left = left;
                        sizedRectShape.top = top;
                        sizedRectShape.width = right - left;
                        sizedRectShape.height = bottom - top;
                        sizedRectShape.id = name;
                        // A name absent from nodeNames makes indexOf return -1, and that value is
                        // passed to getColor unchanged.
                        sizedRectShape.setFillColor(dataSet.getColor(this.nodeNames.indexOf(name)));
                        sizedRectShape.fillAlpha = lensPair.nodeFillAlpha;
                        nodeShapes.add(sizedRectShape);
                        if (dataSet.drawLabels) {
                            String label = valueFormatter.formatObject(name);
                            DisplayMetrics displayMetrics = ChartUtils.metrics;
                            TextShape textShape = new TextShape();
                            textShape.text = label;
                            // The label is vertically centered on the node.
                            textShape.originY = (top + bottom) / 2.0f;
                            // label goes right of the node if it fits, else left of it
                            if (((int) paint.measureText(label)) + right < contentRight) {
                                align = Paint.Align.LEFT;
                                textShape.originX = right;
                            } else {
                                align = Paint.Align.RIGHT;
                                textShape.originX = left;
                            }
                            textShape.textAlign = align;
                            textShape.textSize = dataSet.textSize;
                            textShape.setFillColor(dataSet.getTextColor());
                            textShape.typeface = dataSet.typeface;
                            labelShapes.add(textShape);
                        }
                        nodeIndex++;
                    }
                    int linkIndex = 0;
                    while (linkIndex < links.length()) {
                        JSONObject link = links.getJSONObject(linkIndex);
                        // The link's "index" selects the dataset entry that becomes the shape's
                        // tag, tying the drawn band back to its data point.
                        Entry entry = dataSet.getEntryForIndex(link.getInt("index"));
                        float sourceY = plotTransformerY.transform((float) link.getDouble("y0"));
                        float targetY = plotTransformerY.transform((float) link.getDouble("y1"));
                        // Links run from the right edge (x1) of the source node to the left edge
                        // (x0) of the target node.
                        float targetX = plotTransformerX.transform((float) link.getJSONObject("target").getDouble("x0"));
                        // The width is scaled as a Y distance, because it is a vertical thickness,
                        // not a position.
                        float linkWidth = plotTransformerY.transformDistance((float) link.getDouble("width"));
                        boolean circular = link.getBoolean("circular");
                        JSONObject source = link.getJSONObject("source");
                        String sourceName = source.getString("name");
                        float sourceX = plotTransformerX.transform((float) source.getDouble("x1"));
                        if (!circular) {
                            PathBuilder pathBuilder = new PathBuilder();
                            pathBuilder.id = "STRAIGHT_LINK";
                            float halfWidth = linkWidth / 2.0f;
                            // The call's result is unused; it only throws NullPointerException
                            // when lensPair is null. The padding that follows is fixed at 0.
                            lensPair.getClass();
                            float padding = 0;
                            float startX = sourceX + padding;
                            float endX = targetX - padding;
                            // y0 and y1 are the band's center lines at each end, so the top edge
                            // is half the width above the center and the bottom edge is a full
                            // width below that top.
                            float startTop = sourceY - halfWidth;
                            float startBottom = linkWidth + startTop;
                            float endTop = targetY - halfWidth;
                            float endBottom = linkWidth + endTop;
                            float abs = Math.abs(startBottom - startTop);
                            float midX = (startX + endX) / 2.0f;
                            float halfHeight = abs / 2.0f;
                            float firstX;
                            float secondX;
                            // shift one control point so thick links don't pinch in the middle
                            if (endX - startX > halfHeight) {
                                if (startTop > endTop) {
                                    secondX = midX + halfHeight;
                                    firstX = midX;
                                } else {
                                    firstX = midX + halfHeight;
                                    secondX = midX;
                                }
                            } else {
                                firstX = midX;
                                secondX = midX;
                            }
                            controlPoint.first = firstX;
                            controlPoint.second = secondX;
                            pathBuilder.moveTo(startX, startTop);
                            float first = controlPoint.first;
                            // The band is traced clockwise. It goes along the top edge from source
                            // to target using control x first, down the target end, then back
                            // along the bottom edge with control x second before closing.
                            pathBuilder.cubicTo(endX, endTop, first, startTop, first, endTop);
                            pathBuilder.lineTo(endX, endBottom);
                            float second = controlPoint.second;
                            pathBuilder.cubicTo(startX, startBottom, second, endBottom, second, startBottom);
                            pathBuilder.closePath();
                            pathBuilder.tag = entry;
                            // A source name not in nodeNames falls back to the first color instead
                            // of passing -1 to getColor.
                            int colorIndex = this.nodeNames.indexOf(sourceName);
                            if (colorIndex == -1) {
                                colorIndex = 0;
                            }
                            pathBuilder.setFillColor(dataSet.getColor(colorIndex));
                            pathBuilder.fillAlpha = lensPair.linkFillAlpha;
                            // A renderer from the dataset's area style replaces the path's default
                            // drawer. Without one, the PathBuilder keeps its own.
                            if (barShapeRenderer != null) {
                                pathBuilder.pathDrawer = barShapeRenderer;
                            }
                            linkShapes.add(pathBuilder);
                        } else {
                            // Circular links carry their own precomputed geometry in
                            // circularPathData. The path type is passed on and chosen in
                            // createCircularShape.
                            String linkType = link.getString("circularLinkType");
                            JSONObject circularPathData = link.getJSONObject("circularPathData");
                            lensPair.getClass();
                            PathBuilder circularShape = createCircularShape(circularPathData, linkWidth, 0, linkType);
                            circularShape.tag = entry;
                            int colorIndex = this.nodeNames.indexOf(sourceName);
                            if (colorIndex == -1) {
                                colorIndex = 0;
                            }
                            circularShape.setFillColor(dataSet.getColor(colorIndex));
                            circularShape.fillAlpha = lensPair.linkFillAlpha;
                            if (barShapeRenderer != null) {
                                circularShape.pathDrawer = barShapeRenderer;
                            }
                            linkShapes.add(circularShape);
                        }
                        linkIndex++;
                    }
                    i++;
                }
            } catch (Exception e) {
                // org.json reports a missing key as "No value for <key>", so a link without y0 is
                // logged at info level. Every other failure is logged as an error.
                if (Objects.equals(e.getMessage(), "No value for y0")) {
                    Log.i("SankeyDataManager", "no links available or all links size is 0");
                } else {
                    Log.e("SankeyDataManager", "error creating creating sankey shapes" + e);
                }
            } finally {
                // Runs even after an exception, so links, labels and nodes built before the
                // failure are still shown; labels go in the overlay so they are drawn over links.
                elementGroup.children = linkShapes;
                elementGroup.overlayChildren = labelShapes;
                listContainer.extraChildren = nodeShapes;
            }
        }
        // The pre-render hook runs on every build, including builds that had no data.
        if (chartView.getPreRenderCallBack() != null) {
            ChartBase.PreRenderCallback preRenderCallBack = chartView.getPreRenderCallBack();
            chartView.getPlotObjects();
            preRenderCallBack.onPreRender();
        }
        // Nulling the field after running makes the construction-time invalidate happen exactly
        // once.
        Runnable runnable = this.postRenderCallback;
        if (runnable != null) {
            runnable.run();
            this.postRenderCallback = null;
        }
        // This repaint is independent of the one-shot callback, so the first build with redraw
        // true invalidates twice.
        if (redraw) {
            chartView.invalidate();
        }
    }

    /** Adds a quadratic corner from (fromX, fromY) to (toX, toY); the flag picks which corner is the control point. */
    public static void addCurve(PathBuilder pathBuilder, float fromX, float fromY, float toX, float toY, boolean clockwise) {
        // The first test is true when the move is not diagonal in the same direction on both axes
        // (both x and y growing, or both shrinking).
        if ((toX <= fromX || toY <= fromY) && (toX >= fromX || toY >= fromY)) {
            // Reaching here with neither opposite-direction diagonal means x or y did not change.
            // No segment is added, and the caller's next lineTo covers the step.
            if ((toX >= fromX || toY <= fromY) && (toX <= fromX || toY >= fromY)) {
                return;
            }
            // Opposite-direction move, for example (10, 10) to (20, 5): clockwise uses the corner
            // (20, 10), which is (toX, fromY); otherwise (fromX, toY).
            if (clockwise) {
                PathBuilder.QuadSegment quadSegment = new PathBuilder.QuadSegment(toX, toY, toX, fromY);
                pathBuilder.segments.add(quadSegment);
                return;
            } else {
                PathBuilder.QuadSegment quadSegment = new PathBuilder.QuadSegment(toX, toY, fromX, toY);
                pathBuilder.segments.add(quadSegment);
                return;
            }
        }
        // Same-direction move, for example (10, 10) to (20, 30): clockwise uses the corner (10,
        // 30), which is (fromX, toY); otherwise (toX, fromY). The swap versus the branch above
        // keeps clockwise turning the same way.
        if (clockwise) {
            PathBuilder.QuadSegment quadSegment = new PathBuilder.QuadSegment(toX, toY, fromX, toY);
            pathBuilder.segments.add(quadSegment);
        } else {
            PathBuilder.QuadSegment quadSegment = new PathBuilder.QuadSegment(toX, toY, toX, fromY);
            pathBuilder.segments.add(quadSegment);
        }
    }

    /**
     * Builds the closed outline of a link that loops back around the nodes. It goes out along one
     * edge using the unsuffixed extents and radii, crosses the link width at the target, and
     * returns along the other edge using the values suffixed 1. Any JSON or null failure is
     * logged, and the partly built path is returned.
     */
    public final PathBuilder createCircularShape(JSONObject pathData, float linkWidth, float padding, String linkType) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.id = "CIRCULAR_LINK";
        ChartBase chartBase = this.chart;
        Transformer plotTransformerX = chartBase.getPlotTransformerX();
        Transformer plotTransformerY = chartBase.getPlotTransformerY();
        try {
            // Extents are positions scaled through the X or Y transformer, while the arc radii are
            // scaled as Y distances.
            float sourceX = plotTransformerX.transform((float) pathData.getDouble("sourceX"));
            float sourceY = plotTransformerY.transform((float) pathData.getDouble("sourceY"));
            float targetX = plotTransformerX.transform((float) pathData.getDouble("targetX"));
            float targetY = plotTransformerY.transform((float) pathData.getDouble("targetY"));
            float leftInnerExtent = plotTransformerX.transform((float) pathData.getDouble("leftInnerExtent"));
            float leftInnerExtent1 = plotTransformerX.transform((float) pathData.getDouble("leftInnerExtent1"));
            float leftFullExtent = plotTransformerX.transform((float) pathData.getDouble("leftFullExtent"));
            float leftFullExtent1 = plotTransformerX.transform((float) pathData.getDouble("leftFullExtent1"));
            float leftLargeArcRadius1 = plotTransformerY.transformDistance((float) pathData.getDouble("leftLargeArcRadius1"));
            float leftSmallArcRadius = plotTransformerY.transformDistance((float) pathData.getDouble("leftSmallArcRadius"));
            float leftSmallArcRadius1 = plotTransformerY.transformDistance((float) pathData.getDouble("leftSmallArcRadius1"));
            float rightInnerExtent = plotTransformerX.transform((float) pathData.getDouble("rightInnerExtent"));
            float rightInnerExtent1 = plotTransformerX.transform((float) pathData.getDouble("rightInnerExtent1"));
            float rightFullExtent = plotTransformerX.transform((float) pathData.getDouble("rightFullExtent"));
            float rightFullExtent1 = plotTransformerX.transform((float) pathData.getDouble("rightFullExtent1"));
            float rightLargeArcRadius1 = plotTransformerY.transformDistance((float) pathData.getDouble("rightLargeArcRadius1"));
            float rightSmallArcRadius = plotTransformerY.transformDistance((float) pathData.getDouble("rightSmallArcRadius"));
            float rightSmallArcRadius1 = plotTransformerY.transformDistance((float) pathData.getDouble("rightSmallArcRadius1"));
            float verticalLeftInnerExtent = plotTransformerY.transform((float) pathData.getDouble("verticalLeftInnerExtent"));
            float verticalLeftInnerExtent1 = plotTransformerY.transform((float) pathData.getDouble("verticalLeftInnerExtent1"));
            float verticalRightInnerExtent = plotTransformerY.transform((float) pathData.getDouble("verticalRightInnerExtent"));
            float verticalRightInnerExtent1 = plotTransformerY.transform((float) pathData.getDouble("verticalRightInnerExtent1"));
            float verticalFullExtent = plotTransformerY.transform((float) pathData.getDouble("verticalFullExtent"));
            float verticalFullExtent1 = plotTransformerY.transform((float) pathData.getDouble("verticalFullExtent1"));
            // The caller passes 0 for padding, so the path starts and ends exactly at the node
            // edges.
            float startX = sourceX + padding;
            float endX = targetX - padding;
            // Only the exact string "top" takes this branch; any other value, including an unknown
            // type, draws the mirrored bottom loop below.
            if (linkType.equals("top")) {
                pathBuilder.moveTo(startX, sourceY);
                pathBuilder.lineTo(leftInnerExtent, sourceY);
                addCurve(pathBuilder, leftInnerExtent, sourceY, leftFullExtent, sourceY - leftSmallArcRadius, true);
                pathBuilder.lineTo(leftFullExtent, verticalLeftInnerExtent);
                addCurve(pathBuilder, leftFullExtent, verticalLeftInnerExtent, leftInnerExtent, verticalFullExtent, true);
                pathBuilder.lineTo(rightInnerExtent, verticalFullExtent);
                addCurve(pathBuilder, rightInnerExtent, verticalFullExtent, rightFullExtent, verticalRightInnerExtent, true);
                float rightArcY = targetY - rightSmallArcRadius;
                pathBuilder.lineTo(rightFullExtent, rightArcY);
                addCurve(pathBuilder, rightFullExtent, rightArcY, rightInnerExtent, targetY, true);
                pathBuilder.lineTo(endX, targetY);
                // In the "top" loop the second edge lies linkWidth below in y value (sourceY -
                // linkWidth, targetY - linkWidth), so sourceY and targetY are one edge of the
                // band, not its center.
                float targetEdgeY = targetY - linkWidth;
                pathBuilder.lineTo(endX, targetEdgeY);
                pathBuilder.lineTo(rightInnerExtent1, targetEdgeY);
                // The return edge is traced in reverse order, so each corner turns the other way
                // and uses false where the outer edge used true.
                addCurve(pathBuilder, rightInnerExtent1, targetEdgeY, rightFullExtent1, targetEdgeY - rightSmallArcRadius1, false);
                float rightInnerArcY = verticalRightInnerExtent1 + rightLargeArcRadius1;
                pathBuilder.lineTo(rightFullExtent1, rightInnerArcY);
                addCurve(pathBuilder, rightFullExtent1, rightInnerArcY, rightInnerExtent1, verticalFullExtent1, false);
                pathBuilder.lineTo(leftInnerExtent1, verticalFullExtent1);
                addCurve(pathBuilder, leftInnerExtent1, verticalFullExtent1, leftFullExtent1, verticalLeftInnerExtent1 + leftLargeArcRadius1, false);
                float sourceEdgeY = sourceY - linkWidth;
                float leftArcY = sourceEdgeY - leftSmallArcRadius1;
                pathBuilder.lineTo(leftFullExtent1, leftArcY);
                addCurve(pathBuilder, leftFullExtent1, leftArcY, leftInnerExtent1, sourceEdgeY, false);
                pathBuilder.lineTo(startX, sourceEdgeY);
                pathBuilder.closePath();
            } else {
                pathBuilder.moveTo(startX, sourceY);
                pathBuilder.lineTo(leftInnerExtent, sourceY);
                addCurve(pathBuilder, leftInnerExtent, sourceY, leftFullExtent, leftSmallArcRadius + sourceY, false);
                pathBuilder.lineTo(leftFullExtent, verticalLeftInnerExtent);
                addCurve(pathBuilder, leftFullExtent, verticalLeftInnerExtent, leftInnerExtent, verticalFullExtent, false);
                pathBuilder.lineTo(rightInnerExtent, verticalFullExtent);
                addCurve(pathBuilder, rightInnerExtent, verticalFullExtent, rightFullExtent, verticalRightInnerExtent, false);
                float rightArcY = targetY + rightSmallArcRadius;
                pathBuilder.lineTo(rightFullExtent, rightArcY);
                addCurve(pathBuilder, rightFullExtent, rightArcY, rightInnerExtent, targetY, false);
                pathBuilder.lineTo(endX, targetY);
                float targetEdgeY = targetY + linkWidth;
                pathBuilder.lineTo(endX, targetEdgeY);
                pathBuilder.lineTo(rightInnerExtent1, targetEdgeY);
                addCurve(pathBuilder, rightInnerExtent1, targetEdgeY, rightFullExtent1, targetEdgeY + rightSmallArcRadius1, true);
                float rightInnerArcY = verticalRightInnerExtent1 - rightLargeArcRadius1;
                pathBuilder.lineTo(rightFullExtent1, rightInnerArcY);
                addCurve(pathBuilder, rightFullExtent1, rightInnerArcY, rightInnerExtent1, verticalFullExtent1, true);
                pathBuilder.lineTo(leftInnerExtent1, verticalFullExtent1);
                addCurve(pathBuilder, leftInnerExtent1, verticalFullExtent1, leftFullExtent1, verticalLeftInnerExtent1 - leftLargeArcRadius1, true);
                float sourceEdgeY = sourceY + linkWidth;
                float leftArcY = sourceEdgeY + leftSmallArcRadius1;
                pathBuilder.lineTo(leftFullExtent1, leftArcY);
                addCurve(pathBuilder, leftFullExtent1, leftArcY, leftInnerExtent1, sourceEdgeY, true);
                pathBuilder.lineTo(startX, sourceEdgeY);
                pathBuilder.closePath();
            }
        } catch (Exception unused) {
            Log.e("sankey data manager", "error in creating circular sankey shape");
        }
        // Returns the PathBuilder even after a failure. The caller then adds it with whatever
        // segments were built.
        return pathBuilder;
    }
}
