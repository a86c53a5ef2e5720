/*
 * Computes start and end geometry for funnel segments being hidden or shown, and runs it as
 * Android value animations. getCornerPoints turns a path's move and line segments into a corner
 * list, the neighbour searches find visible labelled entries around an index, and the slide and
 * gather helpers read those neighbours' item points from the FUNNEL plot options to decide where a
 * segment collapses to. animatePaths and animatePath build a collapsed corner list and a resize
 * animator for each animated path, plus morph animators for anchor and target path pairs whose
 * segment counts are first equalised. They then put the animated paths into the funnel layer and
 * play everything in one AnimatorSet together with a redraw animator. A zero point or zero
 * coordinate stands for "not found" throughout, and every lookup uses the first FUNNEL data set of
 * the chart.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import app.chart.shape.ElementGroup;
import app.chart.shape.PathBuilder;
import app.chart.shape.QueueLayer;
import app.chart.shape.Shape;
import app.chart.shape.TextShape;

import chart.data.DataSet;
import chart.data.Entry;

import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.ItemList;
import com.zoho.charts.plot.utils.LinearScale;
import com.zoho.charts.plot.utils.PointF2;

import charts.style.FunnelPlotOptions;
import charts.style.FunnelPlotOptions.FunnelSizeMode;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

// Builds the animations of funnel paths that are shown or hidden.
public final class EndAnimationUtil
{
    // Collects the end points of the path's move and line segments, in order.
    public static ArrayList<PointF2> getCornerPoints(PathBuilder pathBuilder)
    {
        // Other segment kinds add no point, so a corner's list index need not equal its segment
        // index.
        ArrayList<PointF2> pointList = new ArrayList<>();
        for (PathBuilder.Segment segment: pathBuilder.segments) {
            if (segment instanceof PathBuilder.MoveSegment) {
                PathBuilder.MoveSegment moveSeg = (PathBuilder.MoveSegment) segment;
                pointList.add(PointF2.getInstance(moveSeg.x, moveSeg.y));
            } else if (segment instanceof PathBuilder.LineSegment) {
                PathBuilder.LineSegment lineSeg = (PathBuilder.LineSegment) segment;
                pointList.add(PointF2.getInstance(lineSeg.x, lineSeg.y));
            }
        }
        return pointList;
    }

    // Returns the index of the previous entry that has a label and is visible, or -1 if there is none.
    public static int findPreviousVisibleIndex(ChartView chartView, int index)
    {
        // Only the first FUNNEL data set is searched; every helper here repeats this lookup, so
        // all of them index the same entry list.
        DataSet dataSet = (DataSet) chartView.getData().getDataSetsByType(ChartView.ChartType.FUNNEL).get(0);
        Entry entry;
        do {
            // The index moves before the first read, so the entry at the given index is never
            // tested itself; the loop skips entries without a label or not visible and ends when
            // getEntryForIndex yields null. For example, with index 3, entry 2 hidden and entry 1
            // visible with a label, the result is 1.
            entry = dataSet.getEntryForIndex(--index);
        } while (entry != null && (entry.label == null || !entry.visible));
        // A null entry means the search ran past the entries, which is reported as -1.
        return entry == null ? -1 : index;
    }

    // Returns the index of the next entry that has a label and is visible, or -1 if there is none.
    public static int findNextVisibleIndex(ChartView chartView, int index)
    {
        DataSet dataSet = (DataSet) chartView.getData().getDataSetsByType(ChartView.ChartType.FUNNEL).get(0);
        Entry entry;
        do {
            // Mirrors the backward search from index + 1: index 1, with entry 2 unlabelled and
            // entry 3 visible and labelled, gives 3.
            entry = dataSet.getEntryForIndex(++index);
        } while (entry != null && (entry.label == null || !entry.visible));
        return entry == null ? -1 : index;
    }

    // Returns the two x positions for sliding-animations, taken from the neighbouring visible items;
    // both stay 0 when no neighbour fits.
    public static float[] getSlideXPositions(ChartView chartView, int fullViewModeOption)
    {
        // Index 0 holds the top slide x and index 1 the bottom slide x; callers read a zero in
        // either as no slide position.
        float[] positionsArr = new float[]{0.0F, 0.0F};

        DataSet dataSet = (DataSet) chartView.getData().getDataSetsByType(ChartView.ChartType.FUNNEL).get(0);
        // Maps each entry to its item, whose points are the corners of that funnel segment.
        Map<Entry, ItemList> itemByEntryMap = ((FunnelPlotOptions) chartView.getPlotOptions().
                get(ChartView.ChartType.FUNNEL)).itemsByDataSet.get(dataSet);

        // Zero points mark a corner as not found, the marker that isZeroPoint tests later.
        PointF2 topLeftPoint = PointF2.getInstance(0.0F, 0.0F);
        PointF2 topRightPoint = PointF2.getInstance(0.0F, 0.0F);
        PointF2 bottomLeftPoint = PointF2.getInstance(0.0F, 0.0F);
        PointF2 bottomRightPoint = PointF2.getInstance(0.0F, 0.0F);

        // Find PointsF2 using the previous item.
        int prevValueIndex = findPreviousVisibleIndex(chartView, fullViewModeOption);
        if (prevValueIndex != -1) {
            Entry entry = dataSet.getEntryForIndex(prevValueIndex);
            ItemList itemList = itemByEntryMap.get(entry);
            ArrayList<PointF2> pointList = itemList.items;
            // Corners 0 and 1 of the previous item serve as the upper reference.
            topLeftPoint = pointList.get(0);
            topRightPoint = pointList.get(1);
        }

        // Find PointsF2 using the next item.
        int nextValueIndex = findNextVisibleIndex(chartView, fullViewModeOption);
        if (nextValueIndex != -1) {
            Entry entry = dataSet.getEntryForIndex(nextValueIndex);
            ItemList itemList = itemByEntryMap.get(entry);
            ArrayList<PointF2> pointList = itemList.items;
            // For a four-point item, points 3 and 2 are its bottom-left and bottom-right.
            bottomLeftPoint = pointList.get(3);
            bottomRightPoint = pointList.get(2);

            // An item with six points has its bottom corners one place further.
            if (pointList.size() == 6) {
                // Six points come from a path with added midpoints, corners p0, p1, top, p2, p3,
                // bottom, so the original fourth corner sits at index 4 and the third at index 3.
                bottomLeftPoint = pointList.get(4);
                bottomRightPoint = pointList.get(3);
            }
        }

        // Get start/end-positions for sliding-animations.
        boolean previousPositionFound =  !isZeroPoint(topLeftPoint) && !isZeroPoint(topRightPoint);
        boolean nextPositionFound = !isZeroPoint(bottomLeftPoint) && !isZeroPoint(bottomRightPoint);
        boolean prevTopLeftPFFound = !isZeroPoint(topLeftPoint);
        // Each flag tests one corner as named: prevBottomLeftPFFound tests topRightPoint and
        // nextBottomLeftPFFound tests bottomRightPoint.
        boolean prevBottomLeftPFFound = !isZeroPoint(topRightPoint);
        boolean nextTopLeftPFFound = !isZeroPoint(bottomLeftPoint);
        boolean nextBottomLeftPFFound = !isZeroPoint(bottomRightPoint);
        float topSlidePosition = 0.0F;
        float bottomSlidePosition = 0.0F;
        // Mixed cases, such as a previous item with only one non-zero corner, match no branch and
        // leave both positions 0.
        if (previousPositionFound && nextPositionFound) {
            // Both neighbours exist: use the middle of their positions.
            topSlidePosition = (topLeftPoint.x + bottomLeftPoint.x) / 2.0F;
            // With previous corners at x 100 and 200 and next corners at x 140 and 160, the top
            // slide x is (100 + 140) / 2 = 120 and the bottom slide x is (200 + 160) / 2 = 180.
            bottomSlidePosition = (topRightPoint.x + bottomRightPoint.x) / 2.0F;
        } else if (!prevTopLeftPFFound && !prevBottomLeftPFFound && nextTopLeftPFFound && nextBottomLeftPFFound) {
            // Only the next item exists.
            topSlidePosition = bottomLeftPoint.x;
            bottomSlidePosition = bottomRightPoint.x;
        } else if (prevTopLeftPFFound && prevBottomLeftPFFound && !nextTopLeftPFFound && !nextBottomLeftPFFound) {
            // Only the previous item exists.
            topSlidePosition = topLeftPoint.x;
            bottomSlidePosition = topRightPoint.x;
        }
        positionsArr[0] = topSlidePosition;
        positionsArr[1] = bottomSlidePosition;
        return positionsArr;
    }

    // Returns the y position for gather-animations, taken from the neighbouring visible items;
    // 0 when neither exists.
    public static float getGatherYPosition(ChartView chartView, int index)
    {
        // 0 doubles as the no-position result, which callers test with targetY != 0.
        float yPosition = 0.0F;
        DataSet dataSet = (DataSet) chartView.getData().getDataSetsByType(ChartView.ChartType.FUNNEL).get(0);
        Map<Entry, ItemList> itemByEntryMap = ((FunnelPlotOptions) chartView.getPlotOptions().
                get(ChartView.ChartType.FUNNEL)).itemsByDataSet.get(dataSet);
        ArrayList<PointF2> pointList;

        PointF2 topLeftPoint = PointF2.getInstance(0.0F, 0.0F);
        PointF2 topRightPoint = PointF2.getInstance(0.0F, 0.0F);

        // Find topLeftPoint using the previous item.
        int prevValueIndex = findPreviousVisibleIndex(chartView, index);
        if (prevValueIndex != -1) {
            Entry entry = dataSet.getEntryForIndex(prevValueIndex);
            ItemList itemList = itemByEntryMap.get(entry);
            pointList = itemList.items;
            // Only point 0 of the previous item is read; its y is the reference from above.
            topLeftPoint = pointList.get(0);
        }

        // Find topRightPoint using the next item.
        int nextValueIndex = findNextVisibleIndex(chartView, index);
        if (nextValueIndex != -1) {
            Entry entry = dataSet.getEntryForIndex(nextValueIndex);
            ItemList itemList = itemByEntryMap.get(entry);
            pointList = itemList.items;
            // Point 3 is read whatever the number of points the next item has.
            topRightPoint = pointList.get(3);
        }

        // Get start/end-position for gather-animation.
        if (!isZeroPoint(topLeftPoint) && !isZeroPoint(topRightPoint)) {
            // Both neighbours exist: use the middle of their positions.
            yPosition = (topRightPoint.y + topLeftPoint.y) / 2.0F;
        } else if (!isZeroPoint(topLeftPoint) && isZeroPoint(topRightPoint)) {
            // Only the previous item exists.
            yPosition = topLeftPoint.y;
        } else if (isZeroPoint(topLeftPoint) && !isZeroPoint(topRightPoint)) {
            // Only the next item exists.
            yPosition = topRightPoint.y;
        }
        // For a previous point 0 at y 80 and a next point 3 at y 220 the result is (80 + 220) / 2
        // = 150; with only the previous item it is 80.
        return yPosition;
    }

    // Tells whether x and y of a PointF2 are both 0, that is, not set.
    public static boolean isZeroPoint(PointF2 pointF2)
    {
        // The comparison is exact, so only coordinates of exactly 0.0 match; a point at (0, 0.5)
        // counts as set.
        return pointF2.x == 0.0F && pointF2.y == 0.0F;
    }

    // Inserts the midpoints of the top and bottom edges as line segments at positions 2 and 5.
    public static void addMidpointSegments(PathBuilder movePathBuilder, ArrayList<PointF2> singlePointList)
    {
        // Corners 1 and 2 give the top midpoint and corners 0 and 3 the bottom one; for example,
        // corners 1 at (40, 100) and 2 at (160, 100) give (100, 100).
        float topTransformXPosition = (singlePointList.get(1).x + singlePointList.get(2).x) / 2.0F;
        float topTransformYPosition = (singlePointList.get(1).y + singlePointList.get(2).y) / 2.0F;
        float bottomTransformXPosition = (singlePointList.get(0).x + singlePointList.get(3).x) / 2.0F;
        float bottomTransformYPosition = (singlePointList.get(0).y + singlePointList.get(3).y) / 2.0F;
        // Inserting at 2 first shifts the later segments by one, so index 5 counts on the grown
        // list: s0..s4 become s0, s1, top, s2, s3, bottom, s4. The path needs at least four
        // segments and the point list at least four points.
        movePathBuilder.segments.add(2, new PathBuilder.LineSegment(topTransformXPosition, topTransformYPosition));
        movePathBuilder.segments.add(5, new PathBuilder.LineSegment(bottomTransformXPosition, bottomTransformYPosition));
    }

    /**
     * Gives both paths the same number of segments: when one path has seven segments and the other five,
     * midpoint segments are inserted into the shorter one.
     *
     * @param movePathBuilder animation path.
     * @param targetMoveBuilder target animation path.
     */
    public static void matchSegmentCounts(PathBuilder movePathBuilder, PathBuilder targetMoveBuilder)
    {
        ArrayList<PathBuilder.Segment> movePath = movePathBuilder.segments;
        ArrayList<PathBuilder.Segment> targetPath = targetMoveBuilder.segments;

        // Both corner lists are taken before either path changes, so the midpoints come from the
        // unmodified corners.
        ArrayList<PointF2> pointFS = getCornerPoints(movePathBuilder);
        ArrayList<PointF2> pointFST = getCornerPoints(targetMoveBuilder);

        // Size minus one counts the segments after the first, so 6 and 4 mean seven and five
        // segments; any other pair, including equal counts, leaves both paths unchanged.
        if ((targetPath.size() - 1) == 6 && (movePath.size() - 1) == 4) {
            addMidpointSegments(movePathBuilder, pointFS);
        } else if ((targetPath.size() - 1) == 4 && (movePath.size() - 1) == 6) {
            addMidpointSegments(targetMoveBuilder, pointFST);
        }
    }

    /**
     * Animates the given paths between their shape and a collapsed form, together with
     * the paths that morph between their old and new shapes.
     *
     * @param startAnimationPaths paths animated between their shape and a collapsed form.
     * @param incomingEntries entries made visible when isHorizontal is set.
     * @param chartView chart to draw on.
     * @param animationDuration animation duration.
     * @param endAnimationPaths anchor paths of the morph animations.
     * @param dataPathArrList target paths of the morph animations.
     * @param isHorizontal direction of the animation; when set, text fades in and the entries become visible.
     */
    public static void animatePaths(ArrayList<PathBuilder> startAnimationPaths,
            ArrayList<Entry> incomingEntries,
            ChartView chartView,
            long animationDuration,
            ArrayList<PathBuilder> endAnimationPaths,
            ArrayList<PathBuilder> dataPathArrList,
            boolean isHorizontal)
    {
        // This list collects every animator for the set; the resize animators are gathered in
        // finalAnimatorList first and copied in after the loop.
        LinkedList<Animator> animatorArrayList = new LinkedList<>();
        List<Animator> finalAnimatorList = new ArrayList<>();

        for (PathBuilder movePathBuilder : startAnimationPaths) {
            ArrayList<PointF2> movePointFList = getCornerPoints(movePathBuilder);
            Entry entry = (Entry) movePathBuilder.content;
            // The entry's position in the first FUNNEL data set is the index handed to the
            // neighbour searches.
            int index = ((DataSet) chartView.getData().getDataSetsByType(ChartView.ChartType.FUNNEL).get(0)).entries.indexOf(entry);

            // Collapsed form: the midpoints of the top and bottom edges.
            ArrayList<PointF2> pointFSS = new ArrayList<>();
            // X1/Y1 is the midpoint of corners 1 and 2, and X2/Y2 that of corners 0 and 3; for
            // example, corners 0 at (20, 200) and 3 at (180, 200) give (100, 200).
            float targetX1 = (movePointFList.get(1).x + movePointFList.get(2).x) / 2;
            float targetY1 = (movePointFList.get(1).y + movePointFList.get(2).y) / 2;
            float targetX2 = (movePointFList.get(0).x + movePointFList.get(3).x) / 2;
            float targetY2 = (movePointFList.get(0).y + movePointFList.get(3).y) / 2;
            float targetY = getGatherYPosition(chartView, index);
            // A gather y from the neighbours moves both midpoints to one y: midpoints (100, 100)
            // and (100, 200) with gather y 150 both become (100, 150).
            if (targetY != 0) {
                targetY1 = targetY;
                targetY2 = targetY;
            }
            // The order follows the corners: corners 0 and 3 go to the bottom-edge midpoint and 1
            // and 2 to the top one, giving each corner a target.
            pointFSS.add(PointF2.getInstance(targetX2, targetY2));
            pointFSS.add(PointF2.getInstance(targetX1, targetY1));
            pointFSS.add(PointF2.getInstance(targetX1, targetY1));
            pointFSS.add(PointF2.getInstance(targetX2, targetY2));

            FunnelSizeMode sizeMode = ((FunnelPlotOptions) chartView.getPlotOptions().get(ChartView.ChartType.FUNNEL)).
                    sizeMode;
            // In Height mode the collapse slides to the neighbours' x positions and keeps the y
            // values above, but only when both slide positions are non-zero.
            if (sizeMode == FunnelSizeMode.Height) {
                float[] xPositions = getSlideXPositions(chartView, index);
                if (xPositions[0] != 0 && xPositions[1] != 0) {
                    pointFSS.clear();
                    // Six corners get six targets in corner order: indices 1 to 3 go to the second
                    // slide x and the rest to the first, matching p0, p1, top, p2, p3, bottom.
                    if (movePointFList.size() == 6) {
                        pointFSS.add(PointF2.getInstance(xPositions[0], targetY2));
                        pointFSS.add(PointF2.getInstance(xPositions[1], targetY1));
                        pointFSS.add(PointF2.getInstance(xPositions[1], targetY1));
                        pointFSS.add(PointF2.getInstance(xPositions[1], targetY1));
                        pointFSS.add(PointF2.getInstance(xPositions[0], targetY2));
                        pointFSS.add(PointF2.getInstance(xPositions[0], targetY2));

                    } else if (movePointFList.size() == 4) {
                        pointFSS.add(PointF2.getInstance(xPositions[0], targetY2));
                        pointFSS.add(PointF2.getInstance(xPositions[1], targetY1));
                        pointFSS.add(PointF2.getInstance(xPositions[1], targetY1));
                        pointFSS.add(PointF2.getInstance(xPositions[0], targetY2));
                    }
                }
            }

            List<Shape> children = movePathBuilder.children;
            // When children exist, the first child must be a TextShape or the cast fails; without
            // children, null is passed on.
            TextShape anchorShape = children != null ? (TextShape) children.get(0) : null;

            // Hiding fades the text from its current fillAlpha to 0 and showing fades it from 0 to
            // 255; with no text shape the start is 0.
            int startTextAlpha = anchorShape != null && !isHorizontal ? anchorShape.fillAlpha : 0;
            int endTextAlpha = isHorizontal ? 255 : 0;
            LinearScale alphaScale = new LinearScale(startTextAlpha, endTextAlpha);
            ValueAnimator animator1 = ValueAnimator.ofFloat(0f, 1f);
            // For each frame of the 0 to 1 animation, the listener gets the path, its current and
            // collapsed corners, the text shape and the alpha range.
            animator1.addUpdateListener(new PathsResizeListener(anchorShape, alphaScale,movePathBuilder,movePointFList, pointFSS, isHorizontal));
            finalAnimatorList.add(animator1);
        }
        animatorArrayList.addAll(finalAnimatorList);

        // Entries become visible only after the collapsed forms are computed, so the neighbour
        // searches above still skip them.
        if (isHorizontal) {
            for (Entry entry : incomingEntries) {
                entry.visible = true;
            }
        }

        // Morph each anchor path into its target path.
        for (int key = 0; key < dataPathArrList.size(); key++) {
            // endAnimationPaths must hold at least as many paths as dataPathArrList; the two lists
            // are paired by index.
            PathBuilder anchorPath = endAnimationPaths.get(key);
            PathBuilder targetPath = dataPathArrList.get(key);
            // Equalising the segment counts first gives both corner lists the same length.
            matchSegmentCounts(anchorPath, targetPath);
            // The flag sets the direction: hiding morphs from the anchor's corners to the
            // target's, and showing from the target's to the anchor's.
            ArrayList<PointF2> firstPointFS = !isHorizontal ? getCornerPoints(anchorPath) : getCornerPoints(targetPath);
            ArrayList<PointF2> finalPointFS = !isHorizontal ? getCornerPoints(targetPath) : getCornerPoints(anchorPath);
            ValueAnimator movePathAnimator = ValueAnimator.ofFloat(0f, 1f);
            movePathAnimator.addUpdateListener(new PathsMorphListener(targetPath, anchorPath, firstPointFS, finalPointFS));
            animatorArrayList.add(movePathAnimator);
        }

        for (PathBuilder movePathBuilder : startAnimationPaths) {
            ElementGroup elementGroup = getFunnelPlotObjects(chartView);
            // Each animated path goes to index 0 of the funnel layer's children, ahead of the
            // existing shapes.
            elementGroup.children.add(0, movePathBuilder);
        }
        // The redraw animator joins the same set, so it runs alongside the shape animators.
        animatorArrayList.add(FunnelAnimator.createRedrawAnimator(chartView));
        AnimatorSet animatorSet = new AnimatorSet();

        // All animators start together and share one duration.
        animatorSet.playTogether(animatorArrayList);
        animatorSet.setDuration(animationDuration);
        // The listener gets the chart, the target paths, the incoming entries and the flag.
        animatorSet.addListener(new PathsEndListener(chartView, dataPathArrList, incomingEntries, isHorizontal));
        animatorSet.start();
    }

    public static ElementGroup getFunnelPlotObjects(ChartView chartView)
    {
        // The FUNNEL plot object is cast to QueueLayer; its content group is where the animated
        // paths are added.
        QueueLayer queueLayer = (QueueLayer) chartView.getPlotObjects().get(ChartView.ChartType.FUNNEL);
        return queueLayer.content;
    }

    // Same as animatePaths for a single path, with a fixed duration of 700 ms.
    public static void animatePath(PathBuilder animationPath, ChartView chartView, final ArrayList<PathBuilder> dataPathArrList,
            final ArrayList<PathBuilder> endAnimationPaths, final boolean isHorizontal)
    {
        Entry entry = (Entry) animationPath.content;
        LinkedList<Animator> animatorArrayList = new LinkedList<>();
        ArrayList<PointF2> movePointFList = getCornerPoints(animationPath);

        // As in animatePaths, this index drives the neighbour searches; this method never changes
        // entry visibility itself.
        int index = ((DataSet) chartView.getData().getDataSetsByType(ChartView.ChartType.FUNNEL).get(0)).entries.indexOf(entry);

        // Collapsed form: the midpoints of the top and bottom edges.
        ArrayList<PointF2> pointFSS = new ArrayList<>();
        float targetX1 = (movePointFList.get(1).x + movePointFList.get(2).x) / 2;
        float targetY1 = (movePointFList.get(1).y + movePointFList.get(2).y) / 2;
        float targetX2 = (movePointFList.get(0).x + movePointFList.get(3).x) / 2;
        float targetY2 = (movePointFList.get(0).y + movePointFList.get(3).y) / 2;
        // The collapse follows the same rules as animatePaths: a non-zero gather y puts both
        // midpoints on it.
        float targetY = getGatherYPosition(chartView, index);
        if (targetY != 0) {
            targetY1 = targetY;
            targetY2 = targetY;
        }
        pointFSS.add(PointF2.getInstance(targetX2, targetY2));
        pointFSS.add(PointF2.getInstance(targetX1, targetY1));
        pointFSS.add(PointF2.getInstance(targetX1, targetY1));
        pointFSS.add(PointF2.getInstance(targetX2, targetY2));

        FunnelSizeMode sizeMode = ((FunnelPlotOptions) chartView.getPlotOptions().get(ChartView.ChartType.FUNNEL)).
                sizeMode;
        // Height mode replaces the x values with the slide positions when both are non-zero.
        if (sizeMode == FunnelSizeMode.Height) {
            float[] xPositions = getSlideXPositions(chartView, index);
            if (xPositions[0] != 0 && xPositions[1] != 0) {
                pointFSS.clear();
                if (movePointFList.size() == 6) {
                    pointFSS.add(PointF2.getInstance(xPositions[0], targetY2));
                    pointFSS.add(PointF2.getInstance(xPositions[1], targetY1));
                    pointFSS.add(PointF2.getInstance(xPositions[1], targetY1));
                    pointFSS.add(PointF2.getInstance(xPositions[1], targetY1));
                    pointFSS.add(PointF2.getInstance(xPositions[0], targetY2));
                    pointFSS.add(PointF2.getInstance(xPositions[0], targetY2));

                } else if (movePointFList.size() == 4) {
                    pointFSS.add(PointF2.getInstance(xPositions[0], targetY2));
                    pointFSS.add(PointF2.getInstance(xPositions[1], targetY1));
                    pointFSS.add(PointF2.getInstance(xPositions[1], targetY1));
                    pointFSS.add(PointF2.getInstance(xPositions[0], targetY2));
                }
            }
        }

        List<Shape> children = animationPath.children;
        TextShape anchorShape = children != null ? (TextShape) children.get(0) : null;

        int startTextAlpha = anchorShape != null && !isHorizontal ? anchorShape.fillAlpha : 0;
        int endTextAlpha = isHorizontal ? 255 : 0;
        LinearScale alphaScale = new LinearScale(startTextAlpha, endTextAlpha);
        ValueAnimator animator1 = ValueAnimator.ofFloat(0f, 1f);
        // PathResizeListener takes the same arguments as PathsResizeListener in animatePaths.
        animator1.addUpdateListener(new PathResizeListener(anchorShape, alphaScale,animationPath,movePointFList, pointFSS, isHorizontal));
        animatorArrayList.add(animator1);

        // Morph each anchor path into its target path.
        ValueAnimator movePathAnimator;
        for (int key = 0; key < endAnimationPaths.size(); key++) {
            // Here the anchor comes from dataPathArrList and the target from endAnimationPaths,
            // the reverse of animatePaths, and the loop runs over endAnimationPaths, so
            // dataPathArrList needs at least as many paths.
            PathBuilder anchorPath = dataPathArrList.get(key);
            PathBuilder targetPath = endAnimationPaths.get(key);
            matchSegmentCounts(anchorPath, targetPath);
            ArrayList<PointF2> firstPointFS = !isHorizontal ? getCornerPoints(anchorPath) : getCornerPoints(targetPath);
            ArrayList<PointF2> finalPointFS = !isHorizontal ? getCornerPoints(targetPath) : getCornerPoints(anchorPath);
            movePathAnimator = ValueAnimator.ofFloat(0f, 1f);
            movePathAnimator.addUpdateListener(new PathMorphListener(targetPath, anchorPath, firstPointFS, finalPointFS));
            animatorArrayList.add(movePathAnimator);
        }

        ElementGroup elementGroup = getFunnelPlotObjects(chartView);
        // The single path goes to the front of the funnel layer's children.
        elementGroup.children.add(0, animationPath);
        animatorArrayList.add(FunnelAnimator.createRedrawAnimator(chartView));
        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.playTogether(animatorArrayList);
        animatorSet.setDuration(700);
        // This end listener gets the end paths, the chart, this path's entry and the flag, where
        // animatePaths passes the list of incoming entries.
        animatorSet.addListener(new PathEndListener(endAnimationPaths, chartView, entry, isHorizontal));
        animatorSet.start();
    }
}
