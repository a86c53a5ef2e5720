/*
 * Builds the drawable shapes of a pie chart on a ChartView: one arc per visible entry that has a
 * label and a numeric y value, leader lines and text for labels and values placed outside or
 * inside the slices, and optional rings, center text and a center marker. createPlotObjects drives
 * the work. buildSlices makes the arcs and sets the text size on the shared measurePaint, and
 * layoutLabels then reads those arcs and that paint to place text. Per-slice angles come from
 * options.sweepAngles and options.angleOffsets, indexed by a counter that both loops advance the
 * same way. When outside labels on one side of the pie would collide, that side's labels are moved
 * into evenly spaced rows and trimmed to the rows that fit.
 */
package chart.render;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import java.util.ArrayList;

import chart.animation.PieGeometry;
import chart.item.AreaStyle;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.charts.ChartView.ChartType;
import com.zoho.charts.plot.utils.ChartUtils;
import com.zoho.charts.plot.utils.PointF2;
import chart.data.DataSet;
import chart.data.Entry;
import app.chart.shape.ArcShape;
import app.chart.shape.CompositeContainer;
import app.chart.shape.ElementGroup;
import app.chart.shape.PathBuilder;
import app.chart.shape.TextShape;
import charts.style.PieOptions;
import charts.style.PieOptions.LabelPosition;
import app.chart.drawer.ShapeDrawer;

public final class PieRenderer extends LabelRenderer {

    /**
     * Shared measuring paint. buildSlices sets its text size to the pie data set's size, and
     * layoutLabels and fitsInSlice measure with it, so buildSlices has to run before them.
     * createPlotObjects later resizes it for the center text.
     */
    public static final Paint measurePaint = new Paint();
    public static final TextPaint textPaint = new TextPaint();

    /**
     * Scratch rectangle shared by every call of fitsInSlice; each call overwrites it with the
     * bounds of the text being tested.
     */
    public static final Rect textBounds = new Rect();

    // Keeps the first ceil(n / 2) and the last floor(n / 2) entries of the list.
    public static ArrayList<Entry> takeEdges(int n, ArrayList<Entry> list) {
        ArrayList<Entry> result = new ArrayList<>();

        // n must not exceed list.size(), or the index loops run past the list. With n = 5 and 8
        // entries, topCount is 3 and bottomCount is 2, so indices 0, 1, 2, 6 and 7 are kept in
        // their original order and the middle is dropped.
        int topCount = (int) Math.ceil(n / 2f);
        int bottomCount = (int) Math.floor(n / 2f);

        for (int i = 0; i < topCount; i++) result.add(list.get(i));
        for (int i = list.size() - bottomCount; i < list.size(); i++) result.add(list.get(i));
        return result;
    }

    /**
     * Sets only geometry on a new ArcShape, and stores the given center PointF reference itself,
     * so each caller passes its own instance. innerRadius goes into startOffset, not into the
     * shape's innerRadius field.
     */
    public static ArcShape createSlice(PointF center, float sweep, float angleOffset,
                                       float outerRadius, float innerRadius) {
        ArcShape shape = new ArcShape();
        shape.sweepAngle = sweep;
        shape.angleOffset = angleOffset;
        shape.center = center;
        shape.radius = outerRadius;
        shape.startOffset = innerRadius;
        return shape;
    }

    // Creates a text shape placed at the sum of the two points.
    public static TextShape addPoints(PointF2 p1, PointF2 p2) {
        float resultX = p1.x + p2.x;
        float resultY = p1.y + p2.y;

        // Only the origin is set here; callers fill in text, alignment, color and size.
        TextShape text = new TextShape();
        text.originX = resultX;
        text.originY = resultY;

        return text;
    }

    /**
     * Places label and value text for every slice built by buildSlices and stores the shapes in
     * pieSlices.overlayChildren. A first pass finds each slice's mid angle, sorts the entries into
     * four quadrant lists and detects overlapping outside labels. The overlapping side is then
     * rebalanced and trimmed to the rows that fit. A second pass draws leader lines with outside
     * text, or centered text inside a slice when that text fits the slice's angle.
     */
    public static void layoutLabels(ChartView chartView, ElementGroup pieSlices) {
        ArrayList shapes = new ArrayList<>();

        PieOptions options = (PieOptions) chartView.getPlotOptions().get(ChartType.PIE);
        RectF contentRect = chartView.getViewPortHandler().contentRect;
        // 0.95 matches the outer radius that buildSlices gives the slices, so leader lines bend on
        // the slice edge.
        float radiusMax = (0.95f) * Math.min(contentRect.width() / 2f, contentRect.height() / 2f);

        DataSet pieSet = null;

        // The last PIE data set in the list wins; pieSet stays null if there is none.
        for (DataSet dataSet : chartView.getData().dataSets) {
            if (dataSet.chartType == ChartType.PIE) {
                pieSet = dataSet;
            }
        }

        boolean stackLabels = options.stackLabels;
        // This flag comes from data set 0, while the drawing code below reads drawValues from the
        // pie set.
        boolean values = chartView.getData().getDataSetByIndex(0).drawValues;

        Paint labelPaint = measurePaint;
        Paint.FontMetrics metrics = ChartUtils.fontMetrics;
        labelPaint.getFontMetrics(metrics);
        // One text row height, measured with the size that buildSlices set on measurePaint.
        float labelHeight = metrics.descent - metrics.ascent - labelPaint.descent();

        boolean labelOutside = options.labelPosition == LabelPosition.OUTSIDE_SLICE;

        boolean valueOutside = options.valuePosition == LabelPosition.OUTSIDE_SLICE;

        // A stacked label plus a value outside the slice take two rows per entry, so each slot
        // needs double height.
        if (stackLabels && values && labelOutside && valueOutside) {
            labelHeight *= 2;
        }

        // Example: a content height of 600 with top 40 gives 560; with labelHeight 28 that is 20
        // rows, and maxTop is 10 rows per quadrant.
        float availableHeight = chartView.getViewPortHandler().contentRect.height() - chartView.getViewPortHandler().contentRect.top;
        int numSlices = (int) (availableHeight / labelHeight);
        int maxTop = (numSlices) / 2;

        // Anchor of the previous accepted label; a last value of 0 counts as having no previous
        // label.
        float last = 0f;
        float lastXPos = 0f;
        ArrayList<Entry> right_1 = new ArrayList<>();
        ArrayList<Entry> right_2 = new ArrayList<>();
        ArrayList<Entry> left_2 = new ArrayList<>();
        ArrayList<Entry> left_1 = new ArrayList<>();
        ArrayList<Entry> listStoringEntriesInPie = new ArrayList<>();
        boolean overlappedRigth = false;
        boolean overlappedLeft = false;

        // i advances for every entry except hidden ones that passed the label and NaN check, the
        // same rule buildSlices uses, so sweepAngles[i] and angleOffsets[i] refer to the same
        // slice in every loop.
        int i = 0;
        for (int j = 0; j < pieSet.entries.size(); j++) {
            Entry pieEntry = pieSet.getEntryForIndex(j);
            if (pieEntry.label != null && !Double.isNaN(pieEntry.yValue)) {
                if (!pieEntry.visible) {
                    continue;
                }

                float angle = sliceMidAngle(i, options);

                // 0.017453292 is pi/180, converting degrees to radians; (tX, tY) is the slice's
                // mid point on the outer radius.
                float tX = (float) (Math.cos(angle * (0.017453292F)) * radiusMax + contentRect.centerX());
                float tY = (float) (Math.sin(angle * (0.017453292F)) * radiusMax + contentRect.centerY());

                // Detect whether the label at the slice edge would collide with the previous one
                if (last != 0) {
                    boolean isOverlapped = false;
                    boolean ciakwise = options.clockwise;

                    // Screen y grows downward, so the test direction depends on the side and the
                    // winding. Example: clockwise on the right side, last 200, labelHeight 28 and
                    // tY 220 give 228 > 220, so the labels are closer than one row and count as
                    // overlapping.
                    if (ciakwise) {

                        if ((angle <= 90f) || (angle >= 270f)) {
                            isOverlapped = (last + labelHeight) > tY;
                        } else {
                            isOverlapped = (last - labelHeight) < tY;
                        }

                    } else {
                        if ((angle <= 90f) || (angle >= 270f)) {
                            isOverlapped = (last - labelHeight) < tY;
                        } else {
                            isOverlapped = (last + labelHeight) > tY;
                        }
                    }
                    // A side is flagged only when the previous anchor lies on that same side of
                    // the center. An overlapping label leaves the anchor unchanged, so the next
                    // label is compared with the last accepted one.
                    if ((angle <= 90f) || (angle >= 270f)) {
                        if (isOverlapped && lastXPos > contentRect.centerX()) {
                            overlappedRigth = true;
                        } else {
                            last = tY;
                            lastXPos = tX;
                        }
                    } else {
                        if (isOverlapped && lastXPos < contentRect.centerX()) {
                            overlappedLeft = true;
                        } else {
                            last = tY;
                            lastXPos = tX;
                        }
                    }

                } else {
                    last = tY;
                    lastXPos = tX;
                }
                // Quadrants in screen terms: 270–360 is upper right, 0–90 lower right, 90–180
                // lower left and 180–270 upper left.
                if (angle > 270f && angle <= 360f) right_1.add(pieEntry);//right top
                if (angle > 0f && angle <= 90f) right_2.add(pieEntry);//right bot
                if (angle > 90f && angle <= 180f) left_2.add(pieEntry);//left bot
                if (angle > 180f && angle <= 270f) left_1.add(pieEntry);//left top
            }
            // Also reached for entries skipped by the label or NaN check, keeping i aligned with
            // the slice arrays.
            i++;
        }
        // Totals are taken before any trimming, so they count every entry on that side.
        int total1 = right_1.size() + right_2.size();
        int total2 = left_2.size() + left_1.size();

        // Default layout: one row per labelHeight slot, and 180 degrees split into the same number
        // of steps.
        float itemSpacing = availableHeight / numSlices;
        float theta = 180f / numSlices;

        float theta_1;
        float itemSpace_1;

        // Rebalances the right side so neither quadrant holds more than maxTop labels, shifting
        // the surplus of the fuller quadrant into the emptier one at their shared boundary.
        if (overlappedRigth) {
            if (right_1.size() > maxTop && right_2.size() < maxTop) {//right_top has large numbers of slices

                // Example: maxTop 4, right_1 with 7 entries and right_2 with 1. diff is 3, so the
                // last 3 of right_1 move to the front of right_2 (now 4), and right_1 keeps 4.
                int diff = maxTop - right_2.size();
                right_2.addAll(0, right_1.subList(right_1.size() - diff, right_1.size()));
                right_1.subList(right_1.size() - diff, right_1.size()).clear();
                // takeEdges keeps entries from both ends of the quadrant and drops the middle
                // ones.
                right_1 = takeEdges(maxTop, right_1);

            } else if (right_2.size() > maxTop && right_1.size() < maxTop) {//right_bot has large numbers of slices
                int diff = maxTop - right_1.size();
                right_1.addAll(right_2.subList(0, diff));
                right_2.subList(0, diff).clear();
                right_2 = takeEdges(maxTop, right_2);

            } else if (right_1.size() >= maxTop && right_2.size() >= maxTop) {//right_top and right_bot have large numbers of slices
                right_1 = takeEdges(maxTop, right_1);
                right_2 = takeEdges(maxTop, right_2);
            }

            // When every right-side label fits, they spread over the whole height. Example:
            // numSlices 10 and total1 4 give theta_1 = 45 degrees and a quarter of availableHeight
            // per row.
            if (total1 <= numSlices) {
                theta_1 = 180f / total1;
                itemSpace_1 = availableHeight / total1;
            } else {
                theta_1 = theta;
                itemSpace_1 = itemSpacing;
            }
        } else {
            theta_1 = theta;
            itemSpace_1 = itemSpacing;
        }

        // Mirrors the right-side rebalancing, but writes theta and itemSpacing directly; after
        // this point those two values are read only for left-side labels.
        if (overlappedLeft) {
            if (left_1.size() > maxTop && left_2.size() < maxTop) {//left_top has large numbers of slices

                int diff = maxTop - left_2.size();
                // Moves the first diff entries of left_1 onto the end of left_2.
                left_2.addAll(left_2.size(), left_1.subList(0, diff));
                left_1.subList(0, diff).clear();
                left_1 = takeEdges(maxTop, left_1);

            } else if (left_2.size() > maxTop && left_1.size() < maxTop) {//left_bot has large numbers of slices
                int diff = maxTop - left_1.size();
                // Moves the last diff entries of left_2 to the front of left_1.
                left_1.addAll(0, left_2.subList(left_2.size() - diff, left_2.size()));
                left_2.subList(left_2.size() - diff, left_2.size()).clear();
                left_2 = takeEdges(maxTop, left_2);

            } else if (left_1.size() >= maxTop && left_2.size() >= maxTop) {//left_top and left_bot have large numbers of slices
                left_1 = takeEdges(maxTop, left_1);
                left_2 = takeEdges(maxTop, left_2);
            }

            if (total2 <= numSlices) {
                itemSpacing = availableHeight / total2;
                theta = 180f / total2;
            }
        }

        // Entries allowed a label after trimming; the second pass skips the rest.
        listStoringEntriesInPie.addAll(right_1);
        listStoringEntriesInPie.addAll(right_2);
        listStoringEntriesInPie.addAll(left_2);
        listStoringEntriesInPie.addAll(left_1);

        float labelRadius = radiusMax;

        // Start radius of the leader lines. Example: radiusMax 100 and pie offset 20 give 20 + 0.7
        // × 80 = 76 when highlighted, and 70 otherwise.
        if (options.highlighted)
            labelRadius = ((radiusMax - PieGeometry.getPieOffset(chartView)) * (0.7f)) + PieGeometry.getPieOffset(chartView);
        else
            labelRadius = (0.7f) * labelRadius;

        // layout the labels
        Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();

        i = 0;
        // rightCount and leftCount are row slots per side. pieSliceCount indexes
        // pieSlices.children, which holds one arc per labelled, non-NaN, visible entry in the same
        // order.
        int rightCount = 0;
        int leftCount = 0;
        int pieSliceCount = 0;

        for (int j = 0; j < pieSet.entries.size(); j++) {
            Entry pieEntry = pieSet.getEntryForIndex(j);

            if (pieEntry.label == null || Double.isNaN(pieEntry.yValue)) {
                i++;
                continue;
            }
            if (!pieEntry.visible) continue;

            float angle = sliceMidAngle(i, options);
            i++;
            // Trimmed entries get neither outside nor inside text, but they still advance
            // pieSliceCount so later entries find their own arc.
            if (!listStoringEntriesInPie.contains(pieEntry)) {
                pieSliceCount++;
                continue;
            }
            double radians = angle * (0.017453292F);

            float x = (float) (Math.cos(radians) * labelRadius + contentRect.centerX());
            float y = (float) (Math.sin(radians) * labelRadius + contentRect.centerY());

            // Despite its name, sourceY is the horizontal length of the final leader segment. It
            // is |sin| × 30% of the radius: with radiusMax 100 it is 30 at 270 degrees and 0 at 0
            // degrees.
            float lineLength = (0.3f) * radiusMax;
            float sourceY = (float) Math.abs(Math.sin(radians)) * lineLength;

            // The elbow of the leader line, on the outer radius at the slice's mid angle.
            float sourceX = (float) (Math.cos(radians) * radiusMax + contentRect.centerX());
            float sourceY1 = (float) (Math.sin(radians) * radiusMax + contentRect.centerY());

            float targetX;
            float textX;

            Paint.Align align;

            if (angle > 270f || angle < 90f) {

                // When the right side overlaps, the label takes row slot rightCount instead of the
                // slice's own height. Example: theta_1 45 and slot 1 give slotAngle 315, and the
                // elbow x uses 337.5 degrees.
                if (overlappedRigth) {
                    float slot = rightCount;
                    float slotAngle = theta_1 * slot + 270f;

                    sourceY = lineLength * (float) Math.abs(Math.sin(slotAngle * (0.017453292F)));

                    sourceX = (float) (Math.cos((theta_1 / 2 + slotAngle) * (0.017453292F)) * radiusMax + contentRect.centerX());

                    // Rows run bottom up when counter-clockwise and top down when clockwise.
                    // Example, clockwise: top 10, itemSpace_1 30 and slot 2 give 15 + 60 + 10 =
                    // 85.
                    if (!options.clockwise)
                        sourceY1 = chartView.getViewPortHandler().contentRect.bottom - chartView.getViewPortHandler().contentRect.top - slot * itemSpace_1 - itemSpace_1 / 2;
                    else
                        sourceY1 = itemSpace_1 / 2 + (slot * itemSpace_1 + chartView.getViewPortHandler().contentRect.top);
                }
                // Text starts 10 px past the line end and is left-aligned, so it grows away from
                // the pie.
                targetX = sourceX + sourceY;
                textX = targetX + 10f;
                align = Paint.Align.LEFT;
                rightCount++;
            } else {
                // Left-side mirror: slots step back from 270 degrees by theta, and the text is
                // right-aligned so it grows leftward.
                if (overlappedLeft) {
                    float slot = leftCount;
                    float slotAngle = 270f - theta * slot;

                    sourceY = lineLength * (float) Math.abs(Math.sin(slotAngle * (0.017453292F)));

                    sourceX = (float) (Math.cos((slotAngle - theta / 2) * (0.017453292F)) * radiusMax + contentRect.centerX());

                    if (!options.clockwise)
                        sourceY1 = slot * itemSpacing + chartView.getViewPortHandler().contentRect.top + itemSpacing / 2;
                    else
                        sourceY1 = chartView.getViewPortHandler().contentRect.bottom - chartView.getViewPortHandler().contentRect.top - slot * itemSpacing - itemSpacing / 2;
                }
                targetX = sourceX - sourceY;
                textX = targetX - 10f;
                align = Paint.Align.RIGHT;
                leftCount++;
            }

            String label = pieEntry.label;

            if (labelOutside || valueOutside) {

                // Same selection as pieSet: the last PIE data set.
                DataSet bd = null;

                for (DataSet candidate : chartView.getData().dataSets) {
                    if (candidate.chartType == ChartType.PIE) {
                        bd = candidate;
                    }
                }

                PieOptions entryOptions = (PieOptions) chartView.getPlotOptions().get(ChartType.PIE);

                boolean stackLabels1 = entryOptions.stackLabels;
                boolean values1 = bd.drawValues;

                // The label is drawn outside only when stackLabels is on; the value is drawn
                // outside only when the pie set draws values.
                boolean showLabelOutside =
                        stackLabels1 && entryOptions.labelPosition == LabelPosition.OUTSIDE_SLICE;

                boolean showValueOutside =
                        values1 && entryOptions.valuePosition == LabelPosition.OUTSIDE_SLICE;

                // One text row height; doubled when both texts are stacked, so half of it becomes
                // a full row.
                float descent = fontMetrics.descent;
                float valueAcent = descent - fontMetrics.ascent;

                if (stackLabels1 && values1 && showLabelOutside && showValueOutside) {
                    valueAcent *= 2;
                }
                // Leader polyline: from the inner point on labelRadius, to the elbow, then
                // horizontally to targetX, drawn as a 2 px stroke.
                if (showLabelOutside || showValueOutside) {
                    PathBuilder line = new PathBuilder(x, y);
                    line.lineTo(sourceX, sourceY1);
                    line.lineTo(targetX, sourceY1);
                    line.paintStyle = Paint.Style.STROKE;
                    line.setFillColor(bd.getColor());
                    line.strokeWidth = (2f);
                    shapes.add(line);
                }

                // The label baseline sits descent above the line. Example: descent 5 and ascent
                // −15 give valueAcent 40, so the value baseline is 20 px below the label baseline.
                if (showLabelOutside && showValueOutside) {
                    TextShape item = new TextShape();
                    item.textAlign = align;
                    item.text = label;
                    item.textSize = (bd.textSize);
                    item.typeface = bd.typeface;
                    item.setFillColor(bd.getColor());
                    item.originX = textX;
                    item.originY = sourceY1 - descent;
                    float labelY = item.originY;
                    shapes.add(item);

                    item = new TextShape();
                    item.textAlign = align;
                    item.text = bd.getValueFormatter().formatDouble(pieEntry.yValue);
                    item.textSize = (bd.textSize);
                    item.typeface = bd.typeface;
                    item.setFillColor(bd.getColor());
                    item.originX = textX;
                    item.originY = valueAcent / 2 + labelY;
                    shapes.add(item);

                } else if (showLabelOutside) {
                    // With one text only, the baseline is sourceY1 − descent + half a row.
                    // Example: descent 5 and ascent −15 give sourceY1 + 5, which roughly centers
                    // the text on the line.
                    TextShape item = new TextShape();
                    item.textAlign = align;
                    item.text = label;
                    item.textSize = (bd.textSize);
                    item.typeface = bd.typeface;
                    item.setFillColor(bd.getColor());
                    item.originX = textX;
                    item.originY = valueAcent / 2 + (sourceY1 - descent);
                    shapes.add(item);
                } else if (showValueOutside) {
                    TextShape item = new TextShape();
                    item.textAlign = align;
                    item.text = bd.getValueFormatter().formatDouble(pieEntry.yValue);
                    item.textSize = (bd.textSize);
                    item.typeface = bd.typeface;
                    item.setFillColor(bd.getColor());
                    item.originX = textX;
                    item.originY = valueAcent / 2 + (sourceY1 - descent);
                    shapes.add(item);
                }
            }

            // Inside text is considered whenever at least one of label or value is not set to
            // outside.
            if (!labelOutside || !valueOutside) {
                // Radius for inside text: midway between the pie offset and radiusMax when
                // highlighted, otherwise 60% of radiusMax (60 when radiusMax is 100).
                float s = 0.6f;
                if (options.highlighted) {
                    float offlen = PieGeometry.getPieOffset(chartView);
                    s = (offlen + radiusMax) / 2;
                } else {
                    s = s * radiusMax;
                }

                x = (float) (Math.cos(radians) * s + contentRect.centerX());
                y = (float) (Math.sin(radians) * s + contentRect.centerY());

                // The arc for this entry, used only to test whether the text fits within its
                // angle.
                ArcShape shape = (ArcShape) pieSlices.children.get(pieSliceCount);

                // Single inside texts use their baseline at y, so the fit test checks their bottom
                // at y + descent.
                float halfHeight = fontMetrics.descent;

                DataSet bd = null;

                for (DataSet candidate : chartView.getData().dataSets) {
                    if (candidate.chartType == ChartType.PIE) {
                        bd = candidate;
                    }
                }

                PieOptions entryOptions = (PieOptions) chartView.getPlotOptions().get(ChartType.PIE);

                boolean showLabelInside =
                        entryOptions.stackLabels && entryOptions.labelPosition == LabelPosition.INSIDE_SLICE;

                boolean showValueInside =
                        bd.drawValues && entryOptions.valuePosition == LabelPosition.INSIDE_SLICE;

                // The label goes above the center point and the value below it; each is tested and
                // added on its own.
                if (showLabelInside && showValueInside) {
                    TextShape item = new TextShape();
                    item.textAlign = Paint.Align.CENTER;
                    item.text = label;
                    item.textSize = (bd.textSize);
                    item.typeface = bd.typeface;
                    item.setFillColor(bd.getColor());
                    item.originX = x;
                    item.originY = y - fontMetrics.descent;
                    if (fitsInSlice(x, item.originY, contentRect, shape, item.text, entryOptions))
                        shapes.add(item);

                    item = new TextShape();
                    item.textAlign = Paint.Align.CENTER;
                    item.text = bd.getValueFormatter().formatDouble(pieEntry.yValue);
                    item.textSize = (bd.textSize);
                    item.typeface = bd.typeface;
                    item.setFillColor(bd.getColor());
                    item.originX = x;
                    item.originY = y - fontMetrics.ascent;
                    if (fitsInSlice(x, item.originY, contentRect, shape, item.text, entryOptions))
                        shapes.add(item);

                } else if (showLabelInside) {
                    TextShape item = new TextShape();
                    item.textAlign = Paint.Align.CENTER;
                    item.text = label;
                    item.textSize = (bd.textSize);
                    item.typeface = bd.typeface;
                    item.setFillColor(bd.getColor());
                    item.originX = x;
                    item.originY = y;
                    if (fitsInSlice(x, y + halfHeight, contentRect, shape, item.text, entryOptions))
                        shapes.add(item);
                } else if (showValueInside) {
                    TextShape item = new TextShape();
                    item.textAlign = Paint.Align.CENTER;
                    item.text = bd.getValueFormatter().formatDouble(pieEntry.yValue);
                    item.textSize = (bd.textSize);
                    item.typeface = bd.typeface;
                    item.setFillColor(bd.getColor());
                    item.originX = x;
                    item.originY = y;
                    if (fitsInSlice(x, y + halfHeight, contentRect, shape, item.text, entryOptions))
                        shapes.add(item);
                }
                // Advances only when inside text was considered; outside-only layouts never read
                // children.
                pieSliceCount++;
            }

            // Assigns the same shapes list on every pass, so the group ends up holding every shape
            // added.
            pieSlices.overlayChildren = shapes;
        }
    }

    /**
     * Build the slices that make up the pie chart.
     *
     * @return the slices that form the chart
     */
    public static ElementGroup buildSlices(ChartView chartView) {
        // Returns one ArcShape per visible entry that has a label and a numeric y value, tagged
        // with that entry, in entry order.
        ElementGroup result = new ElementGroup();

        ArrayList shapes = new ArrayList<>();
        ArrayList<Entry> listStoringEntriesInPie = new ArrayList<>();

        PieOptions options = (PieOptions) chartView.getPlotOptions().get(ChartType.PIE);
        RectF contentRect = chartView.getViewPortHandler().contentRect;
        // Recomputes the data's min and max before slices are built.
        chartView.getData().calcMinMax();

        float[] angleOffsets = options.angleOffsets;
        float[] sweepAngles = options.sweepAngles;

        // Full half of the smaller side; slices use 95% of it, leaving room for the outer ring
        // band.
        float radiusMax = Math.min(contentRect.width() / 2f, contentRect.height() / 2f);

        float startAngle = options.startAngle;

        DataSet pieSet = null;

        for (DataSet dataSet : chartView.getData().dataSets) {
            if (dataSet.chartType == ChartType.PIE) {
                pieSet = dataSet;
            }
        }

        ShapeDrawer rend = null;

        // With no pie data set there is nothing to draw, so an empty group is returned.
        if (pieSet == null)
            return new ElementGroup();
        AreaStyle areaStyle = pieSet.areaStyle;
        ArcShape slice = null;

        if (areaStyle != null) {
            rend = areaStyle.renderer;
        }

        // Sets the text size that layoutLabels and fitsInSlice later measure with.
        measurePaint.setTextSize(pieSet.textSize);

        int i = 0;
        for (int j = 0; j < pieSet.entries.size(); j++) {
            Entry pieEntry = pieSet.getEntryForIndex(j);
            // Same skip rules and i advancement as layoutLabels, so both read the same array
            // slots.
            if (pieEntry.label == null || Double.isNaN(pieEntry.yValue)) {
                i++;
                continue;
            }

            if (!pieEntry.visible) continue;

            // Outer radius is 0.95 × radiusMax; the slice starts at the pie offset from the
            // center.
            slice = createSlice(new PointF(contentRect.centerX(), contentRect.centerY()), sweepAngles[i],
                    angleOffsets[i], 0.95f * radiusMax,
                    PieGeometry.getPieOffset(chartView));

            slice.setFillColor(chartView.getEntryColor(pieSet, pieEntry));

            // The label becomes the shape id, and the entry is kept as the tag for lookups.
            slice.id = pieEntry.label;

            slice.startAngle = startAngle;

            slice.clockwise = options.clockwise;

            slice.tag = pieEntry;

            slice.highlighted = options.highlighted;

            // Caps innerRadius at options.innerRadiusMax when the slice's angleOffset magnitude
            // exceeds that value; otherwise innerRadius is not set here.
            if (Math.abs(slice.angleOffset) > (options.innerRadiusMax)) {
                float r = options.innerRadiusMax;
                slice.innerRadius = (r);
            }

            // A renderer from the data set's area style replaces the default drawing for every
            // slice.
            if (rend != null)
                slice.renderer = rend;
            shapes.add(slice);

            i++;
        }

        result.children = shapes;
        return result;
    }

    public static void createPlotObjects(ChartView chartView) {
        CompositeContainer plotContainers = (CompositeContainer) chartView.getPlotObjects().get(ChartType.PIE);
        PieOptions options = (PieOptions) chartView.getPlotOptions().get(ChartType.PIE);

        ArrayList<DataSet> sets = chartView.getData().getDataSetsByType(ChartType.PIE);

        // Nothing is built when there is no pie data set or the first one is hidden.
        if (sets.size() == 0) return;

        if (sets.get(0).hidden) return;

        try {
            // Slices must exist before labels, because layoutLabels reads their arcs and the text
            // size that buildSlices set.
            plotContainers.content = (buildSlices(chartView));

            layoutLabels(chartView, plotContainers.content);

            RectF contentRect = chartView.getViewPortHandler().contentRect;
            float radiusMax = Math.min(contentRect.height() / 2f, contentRect.width() / 2f);

            boolean backLayerEnabled = options.showInnerRing;
            int centerTextRatio = options.centerTextSize;
            int ringColor = options.ringColor;

            PointF center = null;
            float inmost;
            // Back ring: a band from 0.95 × radiusMax out to radiusMax, just outside the slices,
            // with innerRadius passed as both sweep and offset.
            if (backLayerEnabled) {
                center = new PointF(contentRect.centerX(), contentRect.centerY());
                inmost = options.innerRadius;

                ArcShape backLayerBand = createSlice(center, inmost, inmost, radiusMax, 0.95f * radiusMax);

                backLayerBand.highlighted = true;

                backLayerBand.startAngle = options.startAngle;

                backLayerBand.clockwise = options.clockwise;

                backLayerBand.setFillColor(ringColor);
                // Alpha 80 of 255 keeps the back band faint.
                backLayerBand.fillAlpha = (80);

                plotContainers.backLayer = backLayerBand;
            }

            // Front ring: a band from (ringRatio − 0.05) to ringRatio of radiusMax. Example:
            // ringRatio 0.6 and radiusMax 100 give 55 to 60.
            if (options.showOuterRing) {
                center = new PointF(contentRect.centerX(), contentRect.centerY());
                inmost = options.innerRadius;
                float ringRatio = options.ringRatio;

                ArcShape frontLayerBand = createSlice(center, inmost, inmost, radiusMax * ringRatio, (ringRatio - 0.05f) * radiusMax);

                frontLayerBand.highlighted = true;

                frontLayerBand.startAngle = options.startAngle;

                frontLayerBand.clockwise = options.clockwise;

                frontLayerBand.setFillColor(ringColor);

                plotContainers.frontLayer = frontLayerBand;
            }

            // Add the label layer
            if (options.showCenterText && options.centerText != null) {
                TextShape centerLabel;

                // centerTextSize is in dp and is converted to pixels before measuring.
                float maxLabelHeight = centerTextRatio;
                Paint paint = measurePaint;
                paint.setTextSize(ChartUtils.convertDpToPixel(maxLabelHeight));
                paint.setTypeface(null);

                String centralLabelText = options.centerText;

                if (centralLabelText != null) {

                    // Shifting the origin down by half the text height centers the text
                    // vertically. Example: a height of 20 puts the baseline 10 px below the
                    // center.
                    int textHeight = ChartUtils.calcTextHeight(paint, centralLabelText);

                    PointF2 centerPoint = new PointF2(contentRect.centerX(), contentRect.centerY());
                    PointF2 offset = new PointF2(0, textHeight / 2f);

                    TextShape textShape = addPoints(centerPoint, offset);

                    textShape.textAlign = Paint.Align.CENTER;

                    textShape.text = centralLabelText;

                    centerLabel = textShape;
                } else {

                    float maxLabelWidth = options.centerTextWidthRatio * radiusMax * 2f;

                    TextPaint application = textPaint;
                    application.setTextSize(ChartUtils.convertDpToPixel(maxLabelHeight));
                    application.setTypeface(null);
                    Layout layout = new StaticLayout(centralLabelText, 0, centralLabelText.length(), application, (int) Math.max(maxLabelWidth, 1f), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
                    float displacement = -layout.getHeight() / 2f;
                    PointF2 centerPoint = new PointF2(contentRect.centerX(), contentRect.centerY());
                    PointF2 offset = new PointF2(0, displacement);

                    TextShape pointComputed = addPoints(centerPoint, offset);

                    pointComputed.fallbackText = centralLabelText;

                    pointComputed.textAlign = Paint.Align.CENTER;

                    pointComputed.fixedWidth = maxLabelWidth;

                    pointComputed.layoutAlignment = options.centerLayoutAlignment;

                    centerLabel = pointComputed;
                }

                // The final center text gets the default typeface, the center color and the same
                // pixel size used for measuring.
                centerLabel.typeface = null;

                centerLabel.setFillColor(options.centerTextColor);
                centerLabel.textSize = (ChartUtils.convertDpToPixel(maxLabelHeight));

                plotContainers.labelLayer = centerLabel;
            }

            // Add the marker layer
            if (options.showMarker) {
                // Marker: a filled disc from the center (startOffset 0) out to the inner edge of
                // the front ring.
                PointF pointf = new PointF(contentRect.centerX(), contentRect.centerY());
                float _inmost = options.innerRadius;
                float _outMost = _inmost;

                ArcShape markerRing = createSlice(pointf, _inmost, _outMost, (options.ringRatio - 0.05f) * radiusMax, 0);

                markerRing.setFillColor(options.markerColor);

                markerRing.startAngle = options.startAngle;

                markerRing.clockwise = options.clockwise;

                plotContainers.markerLayer = markerRing;
            }

        } catch (Exception e) {
            // Any exception during building is logged and swallowed; layers assigned before the
            // failure stay on the container.
            Log.e("generating pie series", e.getMessage());
        }
    }

    public static float angleOf(float x1, float y1, float x2, float y2) {
        // Angle of (x1, y1) around (x2, y2) in degrees. Screen y grows downward, so a point below
        // the center gives 90 and one to the left gives 180.
        float angle = (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
        // Moves atan2's (−180, 180] range into [0, 360); −90 becomes 270.
        angle = (angle + 360) % 360;
        return angle;
    }

    // Returns the angle of the mid point of a slice.
    public static float sliceMidAngle(int index, PieOptions options) {
        // The slice runs from begin back by offset (clockwise) or forward by offset, and the
        // average of the two ends is the middle. Example, clockwise: start 270, sweep 30 and
        // offset 60 give begin 300 and angle 270.
        float sweep = options.sweepAngles[index];
        float offset = options.angleOffsets[index];
        float start = options.startAngle;
        float begin = start + sweep;
        boolean clockwise = options.clockwise;
        if (!clockwise) begin = start - sweep;
        float angle = (begin + (!clockwise ? begin + offset : begin - offset)) / 2;
        // A single wrap. Example: start 350, sweep 40, offset 20 clockwise give 380, which becomes
        // 20.
        if (angle > 360)
            angle = angle - 360;
        else if (angle < 0)
            angle = angle + 360;
        return angle;
    }

    // Checks whether all four corners of the text's bounds lie inside the slice.
    public static boolean fitsInSlice(float x, float y, RectF rectF, ArcShape s, String text, PieOptions options) {
        float slice = s.sweepAngle;
        float offset = s.angleOffset;

        Paint paint = measurePaint;

        // Bounds come from measurePaint's current size, which should match the text size the label
        // will be drawn with.
        paint.getTextBounds(text, 0, text.length(), textBounds);

        // Corners of a box centered horizontally on x, with y as its bottom edge and extending one
        // text height upward.
        float angle1 = angleOf(x + textBounds.width() / 2, y, rectF.centerX(), rectF.centerY());
        float angle2 = angleOf(x + textBounds.width() / 2, y - textBounds.height(), rectF.centerX(), rectF.centerY());
        float angle3 = angleOf(x - textBounds.width() / 2, y - textBounds.height(), rectF.centerX(), rectF.centerY());
        float angle4 = angleOf(x - textBounds.width() / 2, y, rectF.centerX(), rectF.centerY());

        // Each corner's angle must fall within the slice's sector; distance from the center is not
        // checked.
        boolean b1 = PieGeometry.isAngleInSector(angle1, options.startAngle, slice, offset, options.clockwise);
        boolean b2 = PieGeometry.isAngleInSector(angle2, options.startAngle, slice, offset, options.clockwise);
        boolean b3 = PieGeometry.isAngleInSector(angle3, options.startAngle, slice, offset, options.clockwise);
        boolean b4 = PieGeometry.isAngleInSector(angle4, options.startAngle, slice, offset, options.clockwise);

        if (b1 && b2 && b3 && b4) return true;
        else return false;
    }
}
