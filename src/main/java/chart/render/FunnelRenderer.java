/*
 * Builds the funnel chart's shapes when the first funnel data set is enabled. buildSegments turns
 * each data set's visible entries into polygon corner lists: either stacked segments whose height
 * follows each value (Height mode), or equal rows whose width follows each value (Width mode).
 * generateSeries turns each polygon into a filled closed path tagged with its Entry and stores the
 * polygons in the plot options' segmentMap. It then calls drawLabels, which reads that map back to
 * center a label inside each segment that can hold it. The static paint, size and labelY fields
 * carry label state into getHorizontalRange, so they must be set before a range is measured.
 */
package chart.render;

import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import app.chart.shape.ElementGroup;
import app.chart.shape.Layer;
import app.chart.shape.PathBuilder;
import app.chart.shape.QueueLayer;
import app.chart.shape.Shape;
import app.chart.shape.TextShape;
import chart.item.AreaStyle;
import app.chart.drawer.ShapeDrawer;
import chart.data.DataSet;
import chart.data.Entry;
import charts.style.FunnelPlotOptions;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.ChartUtils;
import app.chart.shape.ItemList;
import com.zoho.charts.plot.utils.LinearScale;
import com.zoho.charts.plot.utils.PooledPoint;
import com.zoho.charts.plot.utils.PooledSize;
import com.zoho.charts.plot.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FunnelRenderer extends LabelRenderer {
    /**
     * Shared text paint: generateSeries sets its size, typeface, color and centered alignment per
     * data set, and drawLabels measures and draws with it after that loop, so labels use the
     * settings of the last data set processed.
     */
    public static final Paint labelPaint = new Paint();
    /**
     * Receives each label's measured size in drawLabels; getHorizontalRange reads its height for
     * six-point segments.
     */
    public static final PooledSize labelSize = PooledSize.obtain(0.0f, 0.0f);
    /**
     * Center y of the label being placed, set in drawLabels so getHorizontalRange can find where
     * the label's bottom edge meets slanted sides.
     */
    public static float labelY = 0.0f;

    /**
     * Rebuilds the funnel layer content from scratch; an exception while building is logged and
     * the layer still gets the partial or empty group.
     */
    public static void generateSeries(ChartView chartView) {
        HashMap<ChartView.ChartType, Layer> layerHashMap = chartView.getPlotObjects();
        QueueLayer queueLayer = (QueueLayer) layerHashMap.get(ChartView.ChartType.FUNNEL);
        ArrayList<DataSet> dataSets = chartView.getData().getDataSetsByType(ChartView.ChartType.FUNNEL);
        // Only the first data set's enabled flag is checked; with no funnel data or a disabled
        // first set the layer keeps its previous content.
        if (dataSets.size() == 0 || !dataSets.get(0).enabled) {
            return;
        }

        FunnelPlotOptions plotOptions = (FunnelPlotOptions) chartView.getPlotOptions().get(ChartView.ChartType.FUNNEL);
        // Cleared so drawLabels only sees polygons produced in this pass.
        plotOptions.segmentMap.clear();

        ElementGroup elementGroup = new ElementGroup();
        ArrayList<Shape> shapes = new ArrayList<Shape>();

        int i;
        try {
            for (DataSet dataSet : chartView.getData().getDataSetsByType(ChartView.ChartType.FUNNEL)) {
                AreaStyle areaStyle = dataSet.areaStyle;
                ShapeDrawer barShapeRenderer = null;
                if (areaStyle != null) {
                    barShapeRenderer = dataSet.areaStyle.renderer;
                }
                // Maps each entry to its polygon corners in buildSegments order; those points
                // become the path vertices.
                Map<Entry, ItemList> hashMap = buildSegments(dataSet, chartView);
                labelPaint.setTextSize(ChartUtils.convertDpToPixel(dataSet.textSize));
                labelPaint.setTypeface(dataSet.typeface);
                labelPaint.setColor(dataSet.getTextColor());
                labelPaint.setTextAlign(Paint.Align.CENTER);

                for (Entry entry : hashMap.keySet()) {
                    i = chartView.getEntryColor(entry);
                    ItemList itemList = hashMap.get(entry);
                    PathBuilder pathBuilder = new PathBuilder();
                    int pointIndex = 0;
                    // The first corner starts the path and the rest draw straight edges; closePath
                    // joins the last corner back to the first.
                    for (Iterator pointIterator = itemList.items.iterator(); pointIterator.hasNext(); ++pointIndex) {
                        PooledPoint pooledPoint = (PooledPoint) pointIterator.next();
                        if (pointIndex == 0) {
                            pathBuilder.moveTo(pooledPoint.pointX, pooledPoint.pointY);
                        } else {
                            pathBuilder.lineTo(pooledPoint.pointX, pooledPoint.pointY);
                        }
                    }
                    pathBuilder.closePath();
                    pathBuilder.setFillColor(i);
                    pathBuilder.paintStyle = Paint.Style.FILL;
                    // drawLabels finds the path for an entry through this tag.
                    pathBuilder.tag = entry;

                    // A data set's own area drawer replaces the default drawer only when one is
                    // set.
                    if (barShapeRenderer != null) {
                        pathBuilder.pathDrawer = barShapeRenderer;
                    }

                    shapes.add(pathBuilder);
                }
                plotOptions.segmentMap.put(dataSet, hashMap);
            }
            elementGroup.children = shapes;
            // Must run after segmentMap is filled and children are set, since it reads both.
            drawLabels(chartView, elementGroup);
        } catch (Exception e) {
            Log.e("generating funnel series", e.getMessage());
        }
        // Assigned outside the try, so the layer is replaced even when building failed midway.
        queueLayer.content = elementGroup;
    }

    /**
     * Places one centered label per visible entry of each data set with drawLabels set, as a child
     * of that entry's path, skipping labels that don't fit the segment's box.
     */
    public static void drawLabels(ChartView chartView, ElementGroup elementGroup) {
        String label;
        if (elementGroup.children == null || elementGroup.children.isEmpty()) {
            return;
        }

        ArrayList<Shape> shapes = elementGroup.children;
        HashMap<DataSet, Map<Entry, ItemList>> segmentsMap = ((FunnelPlotOptions) chartView.getPlotOptions().get(ChartView.ChartType.FUNNEL)).segmentMap;
        PooledPoint anchor = PooledPoint.obtain(0.5f, 0.5f);

        // Indexes paths by the Entry in their tag; every child must be a PathBuilder tagged with
        // an Entry or the casts fail.
        Map<Entry, PathBuilder> shapeMap = new HashMap<Entry, PathBuilder>();
        for (Shape shape : shapes) {
            PathBuilder pathBuilder = (PathBuilder) shape;
            shapeMap.put((Entry) pathBuilder.tag, pathBuilder);
        }
        for(DataSet dataSet : segmentsMap.keySet()) {
            if (!dataSet.drawLabels) {
                continue;
            }

            Map<Entry, ItemList> map = segmentsMap.get(dataSet);
            ArrayList<Entry> filteredEntries = filterVisible(dataSet.entries);

            // Total of visible values with NaN counted as zero, the denominator for percent
            // labels.
            double sum = 0;
            for (Entry entry : filteredEntries) {
                sum += nanToZero(entry.yValue);
            }

            for (Entry entry : filteredEntries) {
                ItemList itemList = map.get(entry);
                PathBuilder pathBuilder = shapeMap.get(entry);
                if (itemList == null || pathBuilder == null) {
                    continue;
                }
                // The formatted entry label is the default text; the label mode can replace it
                // with the value or its share of the total.
                label = dataSet.getValueFormatter().formatObject(entry.label);
                FunnelPlotOptions.LabelMode labelMode = ((FunnelPlotOptions) chartView.getPlotOptions().get(ChartView.ChartType.FUNNEL)).labelMode;
                if (labelMode == FunnelPlotOptions.LabelMode.showValue) {
                    label = dataSet.getValueFormatter().formatDouble(entry.yValue) + "";
                } else if (labelMode == FunnelPlotOptions.LabelMode.showPercent) {
                    // Example: values 20, 30 and 50 sum to 100, so the entry holding 30 gets 30.0
                    // before formatting.
                    double percent = (entry.yValue / sum) * 100.0f;
                    label = dataSet.getValueFormatter().formatDouble((float) percent) + "";
                }
                // The dashes pad the measured text on both sides, so the fit check keeps a margin;
                // the unpadded label is what gets drawn.
                String str = "-" + label + "-";
                float yCenter;
                float xCenter;
                // Segment center: midpoint of its top and bottom y and of its left and right
                // midline x.
                float[] yPoints = getVerticalRange(itemList);
                yCenter = (yPoints[0] + yPoints[1]) / 2;
                float[] xPoints = getHorizontalRange(itemList);
                xCenter = (xPoints[0] + xPoints[1]) / 2;
                PooledPoint anchroPoint = PooledPoint.obtain(xCenter, yCenter);
                // labelSize and labelY are set before the range is read again, because
                // getHorizontalRange uses them for six-point segments whose label falls on the
                // slanted part.
                ChartUtils.measureText(labelPaint, str, labelSize);
                labelY = anchroPoint.pointY;
                xPoints = getHorizontalRange(itemList);
                float width = xPoints[1] - xPoints[0];
                yPoints = getVerticalRange(itemList);
                // A flat segment from a zero or NaN value has height 0, so any label with positive
                // height is skipped there.
                float height = yPoints[1] - yPoints[0];

                // skip labels that do not fit inside their segment
                if (labelSize.width > width || labelSize.height > height) {
                    continue;
                }

                // Anchor (0.5, 0.5) centers the text on the segment center.
                TextShape labelShape = LabelRenderer.createLabel(label, anchroPoint.pointX, anchroPoint.pointY, anchor, 0.0f, Float.NaN, labelPaint);

                labelShape.tag = entry;
                pathBuilder.addChild(labelShape);
            }
        }
    }

    /**
     * Returns each visible entry's corners, ordered bottom-left, bottom-right, top-right,
     * top-left, with two neck-joint corners added for a segment crossing the neck; sizing modes
     * other than Height and Width return an empty map.
     */
    public static HashMap<Entry, ItemList> buildSegments(DataSet dataSet, ChartView chartView) {
        HashMap<Entry, ItemList> map = new HashMap<Entry, ItemList>();
        ArrayList<Entry> filteredEntries = filterVisible(dataSet.entries);
        FunnelPlotOptions.FunnelSizeMode sizeMode = ((FunnelPlotOptions) chartView.getPlotOptions().get(ChartView.ChartType.FUNNEL)).sizeMode;
        if (sizeMode == FunnelPlotOptions.FunnelSizeMode.Height) {
            map = new HashMap<Entry, ItemList>();
            ViewPortHandler chartViewPortHandler = chartView.getViewPortHandler();
            float contentHeight = chartViewPortHandler.contentRect.height();
            // Zero and NaN values take no height, so only these entries count toward the gaps.
            ArrayList<Entry> nonZeroEntries = filterValid(filteredEntries);
            double sum = 0;
            for (Entry entry : filteredEntries) {
                sum += nanToZero(entry.yValue);
            }
            FunnelPlotOptions funnelPlotOptions = (FunnelPlotOptions) chartView.getPlotOptions().get(ChartView.ChartType.FUNNEL);
            int entryLength = nonZeroEntries.size();
            float spacing = ((FunnelPlotOptions) chartView.getPlotOptions().get(ChartView.ChartType.FUNNEL)).spacing;
            // Example: content height 400, spacing 10 and three non-zero entries leave 380; values
            // 20, 30 and 50 then get heights 76, 114 and 190.
            float availableHeight = contentHeight - spacing * (nonZeroEntries.size() - 1);
            chartView.getAnimator().getClass();
            float animationFactor = 1.0f;
            RectF contentRect = chartViewPortHandler.contentRect;
            // Built from the content width and neckWidth; getBarEdges asks it for the width at y /
            // bottom and splits that width around centerX.
            LinearScale linearScale = new LinearScale(contentRect.width(), funnelPlotOptions.neckWidth);
            float bottom = contentRect.bottom;
            float centerX = chartViewPortHandler.getContentCenter().x;
            float legendHeight = funnelPlotOptions.neckHeight;
            // With a neck height and a positive neck width, the slanted part ends neckHeight above
            // the content bottom, leaving a neck below it.
            if (legendHeight != 0) {
                float legend = ((FunnelPlotOptions) chartView.getPlotOptions().get(ChartView.ChartType.FUNNEL)).neckWidth;
                if(legend > 0)  {
                    bottom -= legendHeight;
                }
            }
            float pointer = contentRect.top;
            float segmentEnd = 0.0f;
            int index = 0;
            for (Entry entry : filteredEntries) {
                double absVal = Math.abs(nanToZero(entry.yValue));
                ArrayList<PooledPoint> lines = new ArrayList<PooledPoint>();
                // Height share of this entry; abs gives a negative value a downward height as
                // well.
                float offset = (float) ((absVal / sum) * availableHeight);
                // The first segment starts at the content top, each later one spacing below the
                // previous segment's end.
                float space = index == 0 ? 0.0f : spacing;
                float random = index == 0 ? pointer : 0.0f;
                float topY = (float) nanToZero(segmentEnd + space + random);
                segmentEnd = (float) nanToZero(offset + topY);
                // animationFactor is fixed at 1, so topY is unchanged here.
                topY = segmentEnd - (segmentEnd - topY) * animationFactor;
                float[] topPoints = getBarEdges(linearScale, topY, bottom, centerX);
                float[] bottomPoints = getBarEdges(linearScale, segmentEnd, bottom, centerX);
                // A bottom edge within spacing of the neck start is given the width at the neck
                // start.
                if (segmentEnd != contentHeight && bottom <= segmentEnd + spacing) {
                    bottomPoints = getBarEdges(linearScale, bottom, bottom, centerX);
                }
                // A segment lying wholly at or below the neck start becomes a rectangle of that
                // width.
                if (topY >= bottom && segmentEnd >= bottom) {
                    topPoints = getBarEdges(linearScale, bottom, bottom, centerX);
                    bottomPoints = getBarEdges(linearScale, bottom, bottom, centerX);
                }
                float[] totalPoint = {0, 0};
                // A segment crossing the neck start gets its lower edge at neck width, and
                // totalPoint holds the joints where slant meets neck.
                if (bottom > topY && segmentEnd > bottom) {
                    bottomPoints = getBarEdges(linearScale, bottom, bottom, centerX);
                    totalPoint = getBarEdges(linearScale, bottom, bottom, centerX);
                }

                lines.add(PooledPoint.obtain(bottomPoints[0], segmentEnd));
                lines.add(PooledPoint.obtain(bottomPoints[1], segmentEnd));
                // Six corners: bottom-left, bottom-right, right neck joint, top-right, top-left,
                // left neck joint; otherwise the usual four.
                if (totalPoint[0] != 0 && totalPoint[1] != 0) {
                    lines.add(PooledPoint.obtain(totalPoint[1], bottom));
                    lines.add(PooledPoint.obtain(topPoints[1], topY));
                    lines.add(PooledPoint.obtain(topPoints[0], topY));
                    lines.add(PooledPoint.obtain(totalPoint[0], bottom));
                } else {
                    lines.add(PooledPoint.obtain(topPoints[1], topY));
                    lines.add(PooledPoint.obtain(topPoints[0], topY));
                }

                // Zero or NaN entries collapse to a flat polygon at topY, keeping a map entry with
                // no height.
                if (nanToZero(entry.yValue) == 0) {
                    lines.clear();
                    lines.add(PooledPoint.obtain(bottomPoints[0], topY));
                    lines.add(PooledPoint.obtain(bottomPoints[1], topY));
                    lines.add(PooledPoint.obtain(bottomPoints[1], topY));
                    lines.add(PooledPoint.obtain(bottomPoints[0], topY));
                }

                ItemList itemList = new ItemList();
                itemList.items = lines;
                map.put(entry, itemList);
                index++;
            }
        } else if (sizeMode == FunnelPlotOptions.FunnelSizeMode.Width) {
            map = new HashMap<Entry, ItemList>();
            ViewPortHandler chartViewPortHandler = chartView.getViewPortHandler();
            FunnelPlotOptions funnelPlotOptions = (FunnelPlotOptions) chartView.getPlotOptions().get(ChartView.ChartType.FUNNEL);
            float contentHeight = chartViewPortHandler.contentRect.height();
            RectF contentRect = chartViewPortHandler.contentRect;
            float width = contentRect.width();
            float top = contentRect.top;
            float xCenter = chartViewPortHandler.getContentCenter().x;
            // Rows are shared only among the non-zero, non-NaN entries.
            ArrayList<Entry> nonZeroEntries = filterValid(filteredEntries);
            int entryLength = nonZeroEntries.size();
            float spacing = ((FunnelPlotOptions) chartView.getPlotOptions().get(ChartView.ChartType.FUNNEL)).spacing;

            // Largest visible value with NaN counted as zero; widths are scaled so this value
            // spans the content width.
            double max = -Double.MAX_VALUE;
            for (Entry entry : filteredEntries) {
                double absVal = nanToZero(entry.yValue);
                if (absVal > max) {
                    max = absVal;
                }
            }

            // Example: content height 300 and three entries give rows of 100; a maxSegmentHeight
            // of 60 caps them and moves top down by 20 * 3 = 60, centering the 180-high stack.
            float cHeight = ((float) contentHeight) / entryLength;
            float maxH = funnelPlotOptions.maxSegmentHeight;
            if (maxH != 0 && cHeight > maxH) {
                top += ((cHeight - maxH) / 2f) * entryLength;
                cHeight = maxH;
            }
            chartView.getAnimator().getClass();
            float animatorPhaseX = 1;

            int index = 0;
            int noOfNaNValues = 0;
            for (Entry entry : filteredEntries) {
                double width2 = Math.abs(nanToZero(entry.yValue));
                // A NaN entry doesn't advance the row, so the entry after it takes the same row;
                // the NaN's own polygon is flat.
                int topIndex = index - noOfNaNValues;
                if(topIndex < 0) {
                    topIndex = 0;
                }
                float top2 = (float) top;
                top2 += (topIndex) * (cHeight);
                ArrayList<PooledPoint> lines = new ArrayList<PooledPoint>();

                // Example: value 25, max 100 and content width 800 give 200; a zero value with a
                // zero max gives 0/0, NaN, which nanToZero turns into 0.
                width2 = width2 / max * width;

                width2 = nanToZero(width2);
                // Row bottom less spacing, leaving a gap under each segment.
                float bottomY = topIndex * cHeight + cHeight - spacing + top;
                float topY = bottomY - (bottomY - top2) * animatorPhaseX;
                lines.add(PooledPoint.obtain(xCenter - (float) (width2 / 2.0), bottomY));
                lines.add(PooledPoint.obtain((float) (width2 / 2.0) + xCenter, bottomY));
                lines.add(PooledPoint.obtain((float) (width2 / 2.0) + xCenter, topY));
                lines.add(PooledPoint.obtain(xCenter - (float) (width2 / 2.0), topY));

                // Same flat polygon at topY as in Height mode.
                if (nanToZero(entry.yValue) == 0) {
                    lines.clear();
                    lines.add(PooledPoint.obtain(xCenter - (float) (width2 / 2.0), topY));
                    lines.add(PooledPoint.obtain((float) (width2 / 2.0) + xCenter, topY));
                    lines.add(PooledPoint.obtain((float) (width2 / 2.0) + xCenter, topY));
                    lines.add(PooledPoint.obtain(xCenter - (float) (width2 / 2.0), topY));
                }

                index++;
                ItemList itemList = new ItemList();
                itemList.items = lines;
                map.put(entry, itemList);

                if (Double.isNaN(entry.yValue)) {
                    noOfNaNValues++;
                }

            }
        }
        return map;
    }

    /**
     * Keeps visible entries that have a label; buildSegments and drawLabels both filter with it,
     * so they see the same entries.
     */
    public static ArrayList<Entry> filterVisible(List<Entry> entries) {
        ArrayList<Entry> result = new ArrayList<Entry>();
        for (Entry entry : entries) {
            if (!entry.visible || entry.label == null) {
                continue;
            }
            result.add(entry);
        }
        return result;
    }

    /**
     * Drops zero and NaN values, keeping order.
     */
    public static ArrayList<Entry> filterValid(ArrayList<Entry> nonNanEntries) {
        ArrayList<Entry> nonZeroEntries = new ArrayList<Entry>();
        for (Entry entry : nonNanEntries) {
            if (entry.yValue == 0 || Double.isNaN(entry.yValue)) {
                continue;
            }
            nonZeroEntries.add(entry);
        }
        return nonZeroEntries;
    }

    public static double nanToZero(double val) {
        return Double.isNaN(val) ? 0.0 : val;
    }

    /**
     * Left and right x at the segment's midline by averaging top and bottom corners; example:
     * bottom-left x 100 and top-left x 60 give 80.
     */
    public static float[] getHorizontalRange(ItemList itemList) {
        PooledPoint[] po = getCorners(itemList);
        ArrayList<PooledPoint> poo = itemList.items;
        float[] horizontal = new float[2];

        horizontal[0] = (po[0].pointX + po[3].pointX) / 2;
        horizontal[1] = (po[1].pointX + po[2].pointX) / 2;

        // For a segment crossing the neck, if the neck joint is at or above its vertical middle
        // the label sits in the neck, so the straight neck sides (corners 0, 5 and 1, 2) give the
        // range.
        if (poo.size() == 6) {
            float[] vertical = getVerticalRange(itemList);
            float yLevel = (vertical[0] + vertical[1]) / 2;
            if (poo.get(2).pointY <= yLevel) {
                horizontal[0] = (poo.get(0).pointX + poo.get(5).pointX) / 2;
                horizontal[1] = (poo.get(1).pointX + poo.get(2).pointX) / 2;
            } else { // x positions where the label's bottom edge meets the slanted sides
                // Solves y - y4 = slope (x - x4) for the left side through corners 4 and 5 at the
                // label's bottom y; the right side reuses the negated slope through corner 2, as
                // the sides mirror each other about the center.
                float slope1 = (poo.get(5).pointY - poo.get(4).pointY) / (poo.get(5).pointX - poo.get(4).pointX);
                float start1 = labelY + (labelSize.height / 2) - poo.get(4).pointY;
                float xVal = (start1 + slope1 * poo.get(4).pointX) / slope1;
                slope1 = -slope1;
                start1 = labelY + (labelSize.height / 2) - poo.get(2).pointY;
                float yVal = (start1 + slope1 * poo.get(2).pointX) / slope1;
                horizontal = new float[2];
                horizontal[0] = xVal;
                horizontal[1] = yVal;
            }

        }
        return horizontal;
    }

    /**
     * Returns [top y, bottom y] from the top-left and bottom-left corners.
     */
    public static float[] getVerticalRange(ItemList itemList) {
        PooledPoint[] po = getCorners(itemList);
        return new float[]{po[3].pointY, po[0].pointY};
    }

    /**
     * Takes the scale's width for currentVal / maxVal and splits it evenly on both sides of
     * xCenter.
     */
    public static float[] getBarEdges(LinearScale xScale, float currentVal, float maxVal, float xCenter) {
        float val = (Float) xScale.denormalize((double) (currentVal / maxVal));
        float w = val / 2;
        return new float[]{xCenter - (w), xCenter + (w)};
    }

    /**
     * Picks the four outer corners in bottom-left, bottom-right, top-right, top-left order,
     * skipping the neck joints at indices 2 and 5 of a six-point segment.
     */
    public static PooledPoint[] getCorners(ItemList itemList) {
        PooledPoint[] po = new PooledPoint[4];
        ArrayList<PooledPoint> poo = itemList.items;
        po[0] = (poo.get(0));
        po[1] = (poo.get(1));
        if (poo.size() == 6) {
            po[2] = (poo.get(3));
            po[3] = (poo.get(4));
        } else {
            po[2] = (poo.get(2));
            po[3] = (poo.get(3));
        }
        return po;
    }
}
