/*
 * Builds Android animator sets that animate chart series paths: a grow-from-baseline animation for
 * one path, and a morph that carries each old series shape to the new shape with the same tag.
 * Both drive a PathBuilder's segment list through ObjectAnimator's "listOfPath" property with a
 * PathEvaluator. They disable the path's non-fill children while running and enable them again at
 * the end. Before a morph, equalizeSegments and padPaths lengthen the shorter outline and fill by
 * inserting duplicate segments; the end lists are copied first and put back when each animator
 * ends. snapToNearest separately moves data entries onto neighbouring entries' values and records
 * their earlier values.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Path;

import app.chart.shape.ContentLayer;
import app.chart.shape.Layer;
import app.chart.shape.PathBuilder;
import app.chart.shape.PathBuilder.CloseSegment;
import app.chart.shape.PathBuilder.CubicSegment;
import app.chart.shape.PathBuilder.LineSegment;
import app.chart.shape.PathBuilder.MoveSegment;
import app.chart.shape.PathBuilder.Segment;
import app.chart.shape.Shape;
import app.chart.shape.StyledShape;
import app.chart.shape.WindowLayer;
import util.ListUtils;
import chart.data.DataSet;
import chart.data.Entry;
import chart.series.SeriesStyle;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.PathEvaluator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PathAnimations {

    /**
     * Per-entry record filled by snapToNearest: the neighbouring entries found on each side, and
     * the entry's x, y and z values read before the entry is moved.
     */
    public static final class PointSnapshot {
        public Entry upperPoint, lowerPoint;
        public double xVal, yVal, zVal;
    }

    public static final Path tempPath = new Path();
    /**
     * Shared builder whose segment list copyPath and copySegment clear on every call, so anything
     * stored in it is lost on the next copy.
     */
    public static final PathBuilder origin = new PathBuilder(0, 0);

    /**
     * The data sets' bounds are recomputed first so the layout pass measures the new data, and the
     * plot is rebuilt from that layout.
     */
    public static void applyData(ChartView view, ArrayList<DataSet> dataSets) {
        view.getData().updateMinMax(dataSets);
        view.refresh();
        view.refresh();
    }

    // Inserts duplicate segments into the shorter contours of path1 so that both paths can be morphed segment by segment.
    public static void equalizeSegments(PathBuilder path1, PathBuilder path2, SeriesStyle.InterpolationMode interpolation) {

        // Receives every contour of path1, padded or not, in order; it becomes path1's segment
        // list at the end.
        ArrayList<Segment> floatSegments = new ArrayList<>(path1.segments.size());
        // Contours are paired by position through nextContour, which advances each builder's
        // cursor, so padding happens only when both paths have the same number of moves.
        int contours = path1.countMoves();
        if (contours == path2.countMoves()) {
            for (int contour = 0; contour < contours; contour++) {
                ArrayList<Segment> floatPath1 = path1.nextContour();
                ArrayList<Segment> floatPath2 = path2.nextContour();

                if (floatPath1.size() != floatPath2.size()) {

                    int diffCount = Math.abs(floatPath1.size() - floatPath2.size());

                    boolean isStepped = interpolation == SeriesStyle.InterpolationMode.STEPPED;

                    // Target length for this contour: its own size plus the full gap. It is fixed
                    // before stepped mode halves diffCount, because each stepped insertion of a
                    // line adds two segments.
                    int addedSize = floatPath1.size() + diffCount;

                    if (isStepped) diffCount = diffCount / 2;

                    // Example (linear): contour sizes 5 and 9 give diffCount 4, addedSize 9,
                    // segmentPerAdd max(1, ceil(4/4)) = 1 and addInterval floor(4)/4 = 1, so
                    // nextAdd starts at 1. Duplicates then go after indices 1, 3, 5 and 7, as
                    // nextAdd moves by addInterval + segmentPerAdd = 2 modulo the growing size,
                    // until the contour reaches 9.
                    int segmentPerAdd = (int) Math.max(1, Math.ceil(((float) diffCount) / (floatPath1.size() - 1)));

                    if (isStepped) segmentPerAdd = 2 * segmentPerAdd;

                    // Spacing between insertion points, roughly (size - 1) / diffCount truncated
                    // to an int, and at least 1 when there are more segments to add than gaps.
                    int addInterval = (int) Math.max(1, Math.floor(floatPath1.size() - 1f) / diffCount);

                    // Stepped mode doubles the spacing to match the paired insertions, wrapped to
                    // the contour size.
                    if (isStepped) addInterval = 2 * addInterval % floatPath1.size();

                    int nextAdd = addInterval % floatPath1.size();

                    int segmentsAdded = 0;

                    PathBuilder temp = new PathBuilder(0, 0);

                    // Each pass inserts one duplicate, or two for a line in stepped mode, and the
                    // size grows with each insert, so later indices shift as the loop runs.
                    while (floatPath1.size() < addedSize) {
                        Segment beforeSegment = floatPath1.get(nextAdd);
                        // A duplicate at the same point adds a zero-length piece, so the drawn
                        // shape stays the same while the segment count grows.
                        if (beforeSegment instanceof LineSegment) {
                            floatPath1.add(nextAdd + 1, new LineSegment(beforeSegment.x, beforeSegment.y));
                            if (isStepped) {
                                // Stepped lines get a second copy; this extra increment plus the
                                // one below advances segmentsAdded by two, matching the doubled
                                // segmentPerAdd.
                                floatPath1.add(nextAdd + 2, new LineSegment(beforeSegment.x, beforeSegment.y));
                                segmentsAdded++;
                            }
                        } else if (beforeSegment instanceof CubicSegment) {
                            CubicSegment cubicSegment = (CubicSegment) beforeSegment;
                            floatPath1.add(nextAdd + 1, new CubicSegment(cubicSegment.x, cubicSegment.y, cubicSegment.controlX, cubicSegment.controlY, cubicSegment.secondControlX, cubicSegment.secondControlY));
                        } else {
                            // The insertion point holds a move or close, so the next line or cubic
                            // after it is duplicated instead, starting from the index after
                            // nextAdd wrapped to the contour size.
                            int tempAdd = (nextAdd + 1) % floatPath1.size();
                            int segmentIndex = 0;
                            if (floatPath1.size() != 1) {
                                segmentIndex = tempAdd;
                                beforeSegment = floatPath1.get(segmentIndex);
                                // Scans forward to the first line or cubic at or after tempAdd.
                                while (!(beforeSegment instanceof LineSegment || beforeSegment instanceof CubicSegment)) {
                                    segmentIndex = segmentIndex + 1;
                                    beforeSegment = floatPath1.get(segmentIndex);
                                }
                                if (beforeSegment instanceof LineSegment) {
                                    floatPath1.add(segmentIndex + 1, new LineSegment(beforeSegment.x, beforeSegment.y));
                                } else {
                                    CubicSegment cubicSegment = (CubicSegment) beforeSegment;
                                    floatPath1.add(segmentIndex + 1, new CubicSegment(cubicSegment.x, cubicSegment.y, cubicSegment.controlX, cubicSegment.controlY, cubicSegment.secondControlX, cubicSegment.secondControlY));
                                }
                            } else if (interpolation == SeriesStyle.InterpolationMode.LINEAR) {
                                // A contour holding only its start point gets a zero-length line
                                // there in linear mode, and otherwise a cubic whose control points
                                // all sit on that point.
                                MoveSegment moveSegment = (MoveSegment) beforeSegment;
                                floatPath1.add(segmentIndex + 1, new LineSegment(moveSegment.x, moveSegment.y));
                            } else {
                                MoveSegment moveSegment = (MoveSegment) beforeSegment;
                                floatPath1.add(segmentIndex + 1, new CubicSegment(moveSegment.x, moveSegment.y, moveSegment.x, moveSegment.y, moveSegment.x, moveSegment.y));
                            }
                        }
                        // Counts insertions at the current point; once segmentPerAdd have been
                        // placed there, the point moves on.
                        segmentsAdded++;
                        if (segmentsAdded == segmentPerAdd) {
                            // Skips past the duplicates just placed and then by addInterval,
                            // wrapping to the current size.
                            nextAdd = (nextAdd + addInterval + segmentPerAdd);
                            nextAdd = nextAdd % floatPath1.size();
                            // Keeps later insertion points off index 0, the first segment of the
                            // contour.
                            nextAdd = Math.max(1, nextAdd);
                            segmentsAdded = 0;
                        }
                    }
                    temp.segments.clear();
                    floatSegments.addAll(floatPath1);
                } else {
                    floatSegments.addAll(floatPath1);
                }
            }
        }
        // Rewinds both cursors, so a later contour walk on either builder starts at the first
        // contour again.
        path1.cursor = 0;
        path2.cursor = 0;
        // Only path1's list is replaced here; path2 keeps its own list.
        path1.segments = floatSegments;
    }

    /**
     * Deep copy that builds a new segment of the same kind, with the same coordinates, for each
     * line, cubic, move and close; segments of any other kind are left out. createMorphAnimation
     * keeps such copies because equalizeSegments replaces the segment lists it animates.
     */
    public static ArrayList<Segment> copyPath(ArrayList<Segment> segments) {
        origin.segments.clear();
        ArrayList<Segment> copy = new ArrayList<>(segments.size());
        for (int i = 0; i < segments.size(); i++) {
            if (segments.get(i) instanceof LineSegment) {
                LineSegment lineSegment = (LineSegment) segments.get(i);
                copy.add(new LineSegment(lineSegment.x, lineSegment.y));
            } else if (segments.get(i) instanceof CubicSegment) {
                CubicSegment cubicSegment = (CubicSegment) segments.get(i);
                copy.add(new CubicSegment(cubicSegment.x, cubicSegment.y,
                        cubicSegment.controlX, cubicSegment.controlY, cubicSegment.secondControlX, cubicSegment.secondControlY));
            } else if (segments.get(i) instanceof MoveSegment) {
                MoveSegment moveSegment = (MoveSegment) segments.get(i);
                copy.add(new MoveSegment(moveSegment.x, moveSegment.y));
            } else if (segments.get(i) instanceof CloseSegment) {
                copy.add(new CloseSegment());
            }
        }
        return copy;
    }

    /**
     * Copies one segment: null stays null, and any segment that is not a line, cubic or move comes
     * back as a new close.
     */
    public static PathBuilder.Segment copySegment(PathBuilder.Segment segment) {
        origin.segments.clear();
        if (segment == null) {
            return null;
        }
        if (segment instanceof PathBuilder.LineSegment) {
            PathBuilder.LineSegment lineSegment = (PathBuilder.LineSegment) segment;
            return new PathBuilder.LineSegment(lineSegment.x, lineSegment.y);
        } else if (segment instanceof PathBuilder.CubicSegment) {
            PathBuilder.CubicSegment cubicSegment = (PathBuilder.CubicSegment) segment;
            return new PathBuilder.CubicSegment(cubicSegment.x, cubicSegment.y,
                    cubicSegment.controlX, cubicSegment.controlY, cubicSegment.secondControlX, cubicSegment.secondControlY);
        } else if (segment instanceof PathBuilder.MoveSegment) {
            PathBuilder.MoveSegment moveSegment = (PathBuilder.MoveSegment) segment;
            return new PathBuilder.MoveSegment(moveSegment.x, moveSegment.y);
        } else {
            return new PathBuilder.CloseSegment();
        }
    }

    /**
     * Returns the first child whose id is "fill", or null when there is none. Every child is cast
     * to StyledShape first, so a child of another type throws ClassCastException.
     */
    public static PathBuilder findFillPath(PathBuilder path) {
        for (Shape fill : path.children) {
            StyledShape shape = (StyledShape) fill;
            if (shape.id.equals("fill")) return (PathBuilder) shape;
        }
        return null;
    }

    /**
     * Returns an AnimatorSet that grows the path, and its fill child if it has one, from the pixel
     * line of value 0 to their current shape; a null path yields an empty set.
     */
    public static AnimatorSet createScaleAnimation(PathBuilder path, ChartView chart) {
        if (path != null) {
            ArrayList<Animator> animatorList = new ArrayList<>(2);
            DataSet dataSet = (DataSet) path.tag;
            double minYValue = 0;
            double maxYValue = Math.max(minYValue, chart.getData().getMaxValue());
            // Pixel position of value 0 on the y axis. Each point of the flat copies takes this as
            // its y, or as its x when the chart is rotated, while the other coordinate is kept.
            float bottom = chart.getYAxis().transformer.transform(minYValue);
            PathBuilder builder = new PathBuilder();
            // The flat copy gets one segment for each source segment, of the same kind, so the
            // start and end lists line up index by index.
            for (int j = 0; j < path.segments.size(); j++) {
                if (path.segments.get(j) instanceof LineSegment) {
                    if (chart.rotated) {
                        builder.lineTo(bottom, path.segments.get(j).y);
                    } else {
                        builder.lineTo(path.segments.get(j).x, bottom);
                    }
                } else if (path.segments.get(j) instanceof CubicSegment) {
                    CubicSegment cubicSegment = (CubicSegment) path.segments.get(j);
                    if (chart.rotated) {
                        builder.cubicTo(bottom, cubicSegment.y,
                                bottom, cubicSegment.controlY,
                                bottom, cubicSegment.secondControlY);
                    } else {
                        builder.cubicTo(cubicSegment.x, bottom,
                                cubicSegment.controlX, bottom,
                                cubicSegment.secondControlX, bottom);
                    }
                } else if (path.segments.get(j) instanceof MoveSegment) {
                    if (chart.rotated) {
                        builder.moveTo(bottom, path.segments.get(j).y);
                    } else {
                        builder.moveTo(path.segments.get(j).x, bottom);
                    }
                } else if (path.segments.get(j) instanceof CloseSegment) {
                    builder.closePath();
                }
            }
            // Animates the path's own segment list through its listOfPath property, from the flat
            // copy to the path's current segments.
            ObjectAnimator animator = ObjectAnimator.ofObject(path, "listOfPath",
                    new PathEvaluator(),
                    builder.segments, path.segments);
            animatorList.add(animator);
            // Children other than the fill are disabled while the shape grows; the set's end
            // listener enables them again.
            setSeriesVisible(path.children, false);
            // The fill gets its own flattened start, built the same way, and runs beside the
            // outline.
            PathBuilder fillPath = findFillPath(path);
            if (fillPath != null) {
                PathBuilder scaledFill = new PathBuilder();
                for (int j = 0; j < fillPath.segments.size(); j++) {
                    if (fillPath.segments.get(j) instanceof LineSegment) {
                        if (chart.rotated) {
                            scaledFill.lineTo(bottom, fillPath.segments.get(j).y);
                        } else {
                            scaledFill.lineTo(fillPath.segments.get(j).x, bottom);
                        }
                    } else if (fillPath.segments.get(j) instanceof CubicSegment) {
                        CubicSegment cubicSegment = (CubicSegment) fillPath.segments.get(j);
                        if (chart.rotated) {
                            scaledFill.cubicTo(bottom, cubicSegment.y,
                                    bottom, cubicSegment.controlY,
                                    bottom, cubicSegment.secondControlY);
                        } else {
                            scaledFill.cubicTo(cubicSegment.x, bottom,
                                    cubicSegment.controlX, bottom,
                                    cubicSegment.secondControlX, bottom);
                        }
                    } else if (fillPath.segments.get(j) instanceof MoveSegment) {
                        if (chart.rotated) {
                            scaledFill.moveTo(bottom, fillPath.segments.get(j).y);
                        } else {
                            scaledFill.moveTo(fillPath.segments.get(j).x, bottom);
                        }
                    } else if (fillPath.segments.get(j) instanceof CloseSegment) {
                        scaledFill.closePath();
                    }
                }
                ObjectAnimator fillAnimator = ObjectAnimator.ofObject(fillPath, "listOfPath",
                        new PathEvaluator(),
                        scaledFill.segments, fillPath.segments);
                animatorList.add(fillAnimator);
            }
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    setSeriesVisible(path.children, true);
                }
            });

            // Outline and fill animators start together, so both shapes grow at once.
            animatorSet.playTogether(animatorList);
            return animatorSet;
        } else return new AnimatorSet();
    }

    /**
     * Every end shape is paired with each start shape whose tag equals its own. All shapes must be
     * PathBuilders tagged with a DataSet whose style is a SeriesStyle. Start shapes are changed in
     * place when they are the shorter side.
     */
    public static AnimatorSet createMorphAnimation(List<Shape> startShapes, List<Shape> endShapes) {

        AnimatorSet morphAnimation = new AnimatorSet();

        ArrayList<Animator> allAnimators = new ArrayList<>(endShapes.size());

        for (Shape endChild : endShapes) {
            for (Shape startChild : startShapes) {
                PathBuilder startPath = (PathBuilder) startChild;
                PathBuilder endPath = (PathBuilder) endChild;
                SeriesStyle summary = (SeriesStyle) ((DataSet) endPath.tag).style;
                if (endPath.tag.equals(startPath.tag)) {
                    // Copy of the end outline taken before any padding; equalizeSegments may
                    // replace endPath.segments, and the end listener puts this copy back so the
                    // path keeps its real segments after the morph.
                    ArrayList<Segment> saved = copyPath(endPath.segments);
                    // Only the side with fewer segments is padded; equal sizes go straight to the
                    // animator.
                    if (endPath.segments.size() < startPath.segments.size()) {
                        equalizeSegments(endPath, startPath, summary.interpolation);
                    } else if (startPath.segments.size() < endPath.segments.size()) {
                        equalizeSegments(startPath, endPath, summary.interpolation);
                    }
                    ObjectAnimator animator = ObjectAnimator.ofObject(endPath, "listOfPath",
                            new PathEvaluator(),
                            startPath.segments, endPath.segments);
                    allAnimators.add(animator);
                    // When this animator ends, the non-fill children are enabled again and the
                    // saved outline replaces the padded one.
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            setSeriesVisible(endPath.children, true);
                            endPath.segments = saved;
                        }
                    });
                    // Hidden children stay disabled for the whole morph; only the outline's
                    // animator enables them again.
                    setSeriesVisible(endPath.children, false);
                    PathBuilder startFill = findFillPath(startPath);
                    PathBuilder endFillBuilder = findFillPath(endPath);
                    // Fills morph only when both shapes have one; otherwise only the outline
                    // animates.
                    if (endFillBuilder != null && startFill != null) {
                        // Copy of the end fill before padding, put back by the fill animator's end
                        // listener.
                        ArrayList<Segment> endFillSaved = copyPath(endFillBuilder.segments);
                        if (endFillBuilder.segments.size() < startFill.segments.size()) {
                            equalizeSegments(endFillBuilder, startFill, summary.interpolation);
                            // The padded side's outline supplies coordinates for its fill, and
                            // both fill lists receive the same number of extra segments.
                            padPaths(endPath.segments, endFillBuilder.segments, startFill.segments);
                        } else if (startFill.segments.size() < endFillBuilder.segments.size()) {
                            equalizeSegments(startFill, endFillBuilder, summary.interpolation);
                            padPaths(startPath.segments, startFill.segments, endFillBuilder.segments);
                        }
                        ObjectAnimator fillAnimator = ObjectAnimator.ofObject(
                                endFillBuilder,
                                "listOfPath",
                                new PathEvaluator(),
                                startFill.segments,
                                endFillBuilder.segments);
                        fillAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                endFillBuilder.segments = endFillSaved;
                            }
                        });
                        allAnimators.add(fillAnimator);
                    }
                }
            }
        }

        // Animators for all pairs start together in one set; when no tags match, the set is empty.
        morphAnimation.playTogether(allAnimators);
        return morphAnimation;
    }

    /**
     * Returns the children list of the layer's content itself, not a copy, so changes to it reach
     * the layer. Line charts hold a WindowLayer and every other type a ContentLayer; a null layer,
     * content or children list gives a new empty list.
     */
    public static List<Shape> getSeriesData(ChartView.ChartType chartType, Layer seriesLayer) {
        if (seriesLayer == null) return new ArrayList<>();
        if (chartType == ChartView.ChartType.LINE) {
            WindowLayer seriesContainer = (WindowLayer) seriesLayer;
            return (seriesContainer.content != null && seriesContainer.content.children != null) ? seriesContainer.content.children : new ArrayList<>();
        } else {
            ContentLayer seriesContainer = (ContentLayer) seriesLayer;
            return (seriesContainer.content != null && seriesContainer.content.children != null) ? seriesContainer.content.children : new ArrayList<>();
        }
    }

    /**
     * Walks backward from index size - 2 down to 1 and returns the first segment whose point
     * differs from the one ListUtils.fromEnd(2, segments) returns. Index 0 is never returned; null
     * comes back for fewer than two segments or when no segment differs.
     */
    public static Segment findPreviousDistinct(ArrayList<Segment> segments) {
        if (segments.size() < 2) return null;
        int check = segments.size() - 2;
        Segment last = (Segment) ListUtils.fromEnd(2, segments);
        while (check > 0) {
            Segment current = segments.get(check);
            if (!isSamePoint(last, current)) {
                return current;
            }
            check--;
        }
        return null;
    }

    /**
     * True only for two lines with equal end points, or two cubics with all six coordinates equal,
     * compared exactly as floats; moves, closes and mixed kinds always give false.
     */
    public static boolean isSamePoint(Segment last, Segment current) {
        if (last instanceof LineSegment && current instanceof LineSegment) {
            LineSegment lineSegment1 = (LineSegment) last;
            LineSegment lineSegment2 = (LineSegment) current;
            return lineSegment1.x == lineSegment2.x &&
                    lineSegment1.y == lineSegment2.y;
        } else if (last instanceof CubicSegment && current instanceof CubicSegment) {
            CubicSegment lineSegment1 = (CubicSegment) last;
            CubicSegment lineSegment2 = (CubicSegment) current;
            return lineSegment1.x == lineSegment2.x &&
                    lineSegment1.y == lineSegment2.y &&
                    lineSegment1.controlX == lineSegment2.controlX &&
                    lineSegment1.controlY == lineSegment2.controlY &&
                    lineSegment1.secondControlX == lineSegment2.secondControlX &&
                    lineSegment1.secondControlY == lineSegment2.secondControlY;
        }

        return false;
    }

    /**
     * Moves each entry onto a neighbour's x, y and z values and marks it visible, recording in
     * startData its neighbours and its values from before the move. All lookups finish in the
     * first loop, before any entry changes, so every neighbour search sees the original x values.
     */
    public static void snapToNearest(ChartView chart, HashMap<Entry, PointSnapshot> startData, List<Entry> allEntries) {
        for (Entry entry : allEntries) {
            DataSet dataSet = chart.getData().findDataSetForEntry(entry);
            Entry lowerEntry = ChartView.findPreviousEntry(dataSet, entry.xValue);
            Entry upperEntry = ChartView.findNextEntry(dataSet, entry.xValue);
            double xVal = entry.xValue;
            double yVal = entry.yValue;
            double zVal = entry.zValue;
            PointSnapshot snapshot = new PointSnapshot();
            snapshot.upperPoint = upperEntry;
            snapshot.lowerPoint = lowerEntry;
            snapshot.xVal = xVal;
            snapshot.yVal = yVal;
            snapshot.zVal = zVal;
            startData.put(entry, snapshot);
        }


        // An entry with no usable neighbour (both missing or with NaN y) keeps its values but is
        // still made visible.
        for (Entry entry : allEntries) {
            entry.visible = true;
            Entry lowerEntry = startData.get(entry).lowerPoint;
            Entry upperEntry = startData.get(entry).upperPoint;
            if (lowerEntry != null && upperEntry != null && !Double.isNaN(lowerEntry.yValue) && !Double.isNaN(upperEntry.yValue)) {
                // Picks the neighbour with the nearer y, and ties go to the upper one. Example: y
                // 10 with lower 7 and upper 12 tests 3 < 2, which is false, so the entry takes the
                // upper neighbour's values.
                if (Math.abs(lowerEntry.yValue - entry.yValue) < Math.abs(upperEntry.yValue - entry.yValue)) {
                    entry.yValue = lowerEntry.yValue;
                    entry.zValue = lowerEntry.zValue;
                    entry.xValue = lowerEntry.xValue;
                } else {
                    entry.yValue = upperEntry.yValue;
                    entry.zValue = upperEntry.zValue;
                    entry.xValue = upperEntry.xValue;
                }
            } else if (lowerEntry != null && !Double.isNaN(lowerEntry.yValue)) {
                entry.yValue = lowerEntry.yValue;
                entry.zValue = lowerEntry.zValue;
                entry.xValue = lowerEntry.xValue;
            } else if (upperEntry != null && !Double.isNaN(upperEntry.yValue)) {
                entry.yValue = upperEntry.yValue;
                entry.zValue = upperEntry.zValue;
                entry.xValue = upperEntry.xValue;
            }
        }
    }

    /**
     * Sets enabled on every child except any child with id "fill", which keeps its current state;
     * a null list does nothing.
     */
    public static void setSeriesVisible(List<Shape> children, boolean visible) {
        if (children != null) {
            for (Shape child : children) {
                StyledShape shape = (StyledShape) child;
                if (!shape.id.equals("fill")) shape.enabled = visible;
            }
        }
    }

    // Copies the outline's points onto the fill path and repeats the last distinct segment so both fills keep equal length.
    public static void padPaths(ArrayList<Segment> original, ArrayList<Segment> toPad1, ArrayList<Segment> toPad2) {
        // findTwo ends as the highest index, from size - 2 down to 1, whose segment differs from
        // ListUtils.fromEnd(2, toPad1), or stays -1; this is the same search findPreviousDistinct
        // runs.
        int findTwo = -1;
        if (toPad1.size() >= 2) {
            int check = toPad1.size() - 2;
            Segment last = (Segment) ListUtils.fromEnd(2, toPad1);
            while (check > 0) {
                Segment current = toPad1.get(check);
                if (!isSamePoint(last, current)) {
                    findTwo = check;
                    break;
                }
                check--;
            }
        }
        Segment start1 = null, start2 = null;
        int diff = 0;
        // Padding runs only when such a segment lies inside the outline's length, and diff is then
        // the number of copies added. Example: an outline of 6 segments with findTwo 4 adds 2
        // copies to each fill.
        if (findTwo != -1 && original.size() > findTwo) {
            start1 = copySegment(findPreviousDistinct(toPad1));
            start2 = copySegment(findPreviousDistinct(toPad2));
            diff = original.size() - findTwo;
        }

        // Copies the outline's coordinates onto toPad1 at each index where both segments are the
        // same kind, leaving mismatched indices unchanged; toPad1 must be at least as long as
        // original, or get throws.
        for (int i = 0; i < original.size(); i++) {
            if (original.get(i) instanceof LineSegment && toPad1.get(i) instanceof LineSegment) {
                LineSegment from = (LineSegment) original.get(i);
                LineSegment to = (LineSegment) toPad1.get(i);
                to.x = from.x;
                to.y = from.y;
            } else if (original.get(i) instanceof CubicSegment && toPad1.get(i) instanceof CubicSegment) {
                CubicSegment from = (CubicSegment) original.get(i);
                CubicSegment to = (CubicSegment) toPad1.get(i);
                to.x = from.x;
                to.y = from.y;
                to.controlX = from.controlX;
                to.controlY = from.controlY;
                to.secondControlX = from.secondControlX;
                to.secondControlY = from.secondControlY;
            } else if (original.get(i) instanceof MoveSegment && toPad1.get(i) instanceof MoveSegment) {
                MoveSegment from = (MoveSegment) original.get(i);
                MoveSegment to = (MoveSegment) toPad1.get(i);
                to.x = from.x;
                to.y = from.y;
            }
        }
        // Each fill receives the same segment object diff times, all inserted at the index just
        // past the outline's length.
        if (start1 != null && toPad2 != null) {
            for (int i = 0; i < diff; i++) {
                toPad1.add(original.size(), start1);
                toPad2.add(original.size(), start2);
            }
        }
    }
}
