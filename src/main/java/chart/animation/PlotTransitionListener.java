/*
 * Runs when an earlier animation ends and builds the next stage of a transition for the entries in
 * dataKeys, grouped by chart type. Bar-like and box plot shapes animate toward the shapes in
 * targetValues, and bubble and scatter shapes get grow animations. Line, area range and radar
 * series first change their entries, refresh the chart and rebuild their paths, then morph the
 * plotted paths against the rebuilt ones. All animators go into one AnimatorSet together with a
 * progress animator, plus a redraw animator when any exist, and the set runs for half the stored
 * duration.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Path;

import app.chart.shape.ElementGroup;
import app.chart.shape.LegendContainer;
import app.chart.shape.PathBuilder;
import app.chart.shape.Shape;
import app.chart.shape.SizedRectShape;
import app.chart.shape.StyledShape;
import chart.data.ChartData;
import chart.data.DataSet;
import chart.data.Entry;
import chart.render.LinePathBuilder;
import chart.render.RadarLineBuilder;
import chart.series.SeriesStyle;
import charts.style.BarPlotOptions;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.charts.ChartView.ChartType;
import com.zoho.charts.plot.utils.PathEvaluator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PlotTransitionListener extends AnimatorListenerAdapter {

    public final ChartView chart;
    /**
     * Entries the transition acts on; they are grouped by chart type and also passed to the final
     * deselect listener.
     */
    public final ArrayList<Entry> dataKeys;
    /**
     * Target shapes per chart type; only the bar, waterfall, marimekko and box plot branches read
     * them.
     */
    public final HashMap<ChartView.ChartType, List<Shape>> targetValues;
    /**
     * Total duration; the stage built here runs for half of it.
     */
    public final long duration;

    public PlotTransitionListener(ChartView chart, ArrayList<Entry> dataKeys, HashMap<ChartView.ChartType, List<Shape>> targetValues, long duration) {
        this.chart = chart;
        this.dataKeys = dataKeys;
        this.targetValues = targetValues;
        this.duration = duration;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ChartView view = chart;
        view.setTouchEnabled(true);
        view.setTouchEnabled(false);
        final ChartData data = view.getData();
        final ArrayList<Entry> dataKeys = this.dataKeys;
        // The loops below take their types from this map's keys, so a type with no key here gets
        // no animator.
        final HashMap<ChartType, List<Entry>> activeValuesByType = data.groupEntriesByType(dataKeys);

        if (activeValuesByType.containsKey(ChartType.BAR)) {
            BarPlotOptions barOptions = (BarPlotOptions) view.getPlotOptions().get(ChartType.BAR);
        }

        // Plotted shapes per type as they stand before any data is changed below.
        final HashMap<ChartView.ChartType, List<Shape>> plotItemsListMap = ChartAnimations.getPlotObjectMap(view);
        final HashMap<ChartView.ChartType, ArrayList<Shape>> activeShapesByType = new HashMap<>();

        // Keep the plotted shapes whose entries are still active (path based types are skipped)
        for (ChartType type : activeValuesByType.keySet()) {
            List<Entry> activeValues = activeValuesByType.get(type);
            List<Shape> allShapes = plotItemsListMap.get(type);
            ArrayList<Shape> activeShapes = new ArrayList<>();
            // Every grouped type gets a list here, an empty one for line, area range and radar, so
            // the lookup in activeShapesByType below is never null for a grouped type.
            activeShapesByType.put(type, activeShapes);
            if (allShapes != null && !allShapes.isEmpty()) {
                for (Shape shape : allShapes) {
                    // The cast runs before the path-type check, so every shape listed for a
                    // grouped type must be a StyledShape, and for the remaining types its tag must
                    // be an Entry.
                    StyledShape styledShape = (StyledShape) shape;
                    if (type == ChartType.LINE || type == ChartType.AREA_RANGE || type == ChartType.RADAR) continue;
                    final Entry associatedEntry = (Entry) styledShape.tag;
                    // Matching goes through List.contains and so through Entry.equals.
                    if (activeValues.contains(associatedEntry)) activeShapes.add(shape);
                }
            }
        }

        ArrayList<Animator> allAnimators = new ArrayList<>();
        for (ChartType type : activeValuesByType.keySet()) {
            List<Entry> activeValues = activeValuesByType.get(type);
            List<Shape> activeShapes = activeShapesByType.get(type);
            List<Shape> targetValuesList = targetValues.get(type);

            // Waterfall and marimekko shapes are animated the same way as bars: each shape is cast
            // to SizedRectShape and animated toward this type's target shapes.
            if (type == ChartType.BAR || type == ChartType.WATERFALL || type == ChartType.MARIMEKKO) {

                // --- BAR DISPATCH ---
                ArrayList<Animator> barAnims = new ArrayList<>();
                BarPlotOptions viewOptions = (BarPlotOptions) view.getPlotOptions().get(type);
                ArrayList<SizedRectShape> barShapes = new ArrayList<>();
                for (Shape s : activeShapes) barShapes.add((SizedRectShape) s);

                // Delegate to BarAnimations
                Animator anim = BarAnimations.createGrowAnimation(type, view, barShapes, (List) targetValuesList);

                barAnims.add(anim);

                // SeriesVisibilityListener disables the children of this type's state group while
                // the grow runs and enables them again at its end.
                anim.addListener(new SeriesVisibilityListener(view, type));
                allAnimators.addAll(barAnims);

            } else if (type == ChartType.LINE || type == ChartType.AREA_RANGE) {
                //Path Animation
                Path mPath = PathAnimations.tempPath;

                ArrayList<Animator> lineAnimations = new ArrayList<>();
                // With no entries for this type, or no series paths plotted, nothing is animated
                // and the loop moves on to the next type; the empty list adds nothing.
                if (activeValues == null || activeValues.isEmpty()
                        || PathAnimations.getSeriesData(type, (LegendContainer) view.getPlotObjects().get(type)).isEmpty()) {
                    allAnimators.addAll(lineAnimations);
                    continue;
                }

                // snapToNearest fills this map; it is later passed, with this type's data sets, to
                // RestoreStateListener2 when the morph set ends.
                HashMap snappedPoints = new HashMap<>();
                ArrayList<DataSet> list = view.getData().getDataSetsByType(type);


                // Entries are hidden before snapping and before the refresh, so the paths are
                // rebuilt from data that no longer shows them as visible.
                for (Entry entry : activeValues) entry.visible = false;
                PathAnimations.snapToNearest(view, snappedPoints, activeValues);

                // The refresh must come after the data changes so that both buildSeries and
                // getPlotObjects below see the hidden and snapped entries.
                view.notifyDataChanged();
                view.refresh();

                // A fresh build of this type's series from the changed data; each plotted path is
                // paired with the shape that findMatchingShape picks from it.
                ArrayList<Shape> collect = LinePathBuilder.buildSeries(view, type).children;
                List<Shape> seriesBuilders = PathAnimations.getSeriesData(type, (LegendContainer) view.getPlotObjects().get(type));
                ArrayList<Animator> morphAnimations = new ArrayList<>(seriesBuilders.size());

                Iterator<Shape> iterator = seriesBuilders.iterator();
                while (iterator.hasNext()) {
                    PathBuilder graphicsPath = (PathBuilder) iterator.next();
                    PathBuilder youParsedfromPathBuilder = ChartView.findMatchingShape(collect, graphicsPath);
                    DataSet dataSet1 = (DataSet) graphicsPath.tag;
                    final SeriesStyle style = (SeriesStyle) dataSet1.style;
                    // For series that are not stepped, the path with fewer segments goes first to
                    // equalizeSegments and the longer one is the reference. For example, 5 against
                    // 8 segments calls it on the 5-segment path; equal counts skip the call.
                    if (style.interpolation != SeriesStyle.InterpolationMode.STEPPED) {
                        if (graphicsPath.segments.size() < youParsedfromPathBuilder.segments.size()) {
                            PathAnimations.equalizeSegments(graphicsPath, youParsedfromPathBuilder, style.interpolation);
                        } else if (youParsedfromPathBuilder.segments.size() < graphicsPath.segments.size()) {
                            PathAnimations.equalizeSegments(youParsedfromPathBuilder, graphicsPath, style.interpolation);
                        }
                    }
                    // The plotted path's listOfPath property is animated from the rebuilt path's
                    // segments to its own, and PathEvaluator supplies the values in between.
                    Animator morphAnim = ObjectAnimator.ofObject(graphicsPath, "listOfPath", new PathEvaluator(), new Object[]{youParsedfromPathBuilder.segments, graphicsPath.segments});
                    morphAnimations.add(morphAnim);
                    morphAnim.addListener(new PathResetListener(graphicsPath));
                    // The path's child shapes are hidden while the morph runs; PathResetListener
                    // is attached to that morph's callbacks.
                    PathAnimations.setSeriesVisible(graphicsPath.children, false);

                    PathBuilder newFillGraphicsPath = PathAnimations.findFillPath(youParsedfromPathBuilder);
                    PathBuilder fillGraphicsPath = PathAnimations.findFillPath(graphicsPath);

                    // A fill morph is added only when both the plotted path and the rebuilt path
                    // have a fill path; otherwise only the line morph runs.
                    if (fillGraphicsPath != null && newFillGraphicsPath != null) {
                        if (fillGraphicsPath.segments.size() < newFillGraphicsPath.segments.size()) {
                            if (style.interpolation != SeriesStyle.InterpolationMode.STEPPED) {
                                PathAnimations.equalizeSegments(fillGraphicsPath, newFillGraphicsPath, style.interpolation);
                            }
                            // padPaths runs whenever the fill lengths differ, stepped or not. It
                            // takes the line segments of the side whose fill was shorter, then the
                            // shorter fill, then the longer one. Equal fill lengths skip both
                            // steps.
                            PathAnimations.padPaths(graphicsPath.segments, fillGraphicsPath.segments, newFillGraphicsPath.segments);
                        } else if (newFillGraphicsPath.segments.size() < fillGraphicsPath.segments.size()) {
                            if (style.interpolation != SeriesStyle.InterpolationMode.STEPPED) {
                                PathAnimations.equalizeSegments(newFillGraphicsPath, fillGraphicsPath, style.interpolation);
                            }
                            PathAnimations.padPaths(youParsedfromPathBuilder.segments, newFillGraphicsPath.segments, fillGraphicsPath.segments);
                        }

                        // The fill morphs in the same direction as the line, from the rebuilt
                        // fill's segments to the plotted fill's own.
                        Animator morphAnim3 = ObjectAnimator.ofObject(fillGraphicsPath, "listOfPath", new PathEvaluator(), new Object[]{newFillGraphicsPath.segments, fillGraphicsPath.segments});
                        morphAnim3.addListener(new PathEndListener2(fillGraphicsPath));
                        morphAnimations.add(morphAnim3);
                    }
                }


                AnimatorSet set3 = new AnimatorSet();
                // All morphs for this type start together, so line and fill move in step. When the
                // whole set ends, RestoreStateListener2 receives the hidden entries, the snapped
                // points and the data sets.
                set3.playTogether(morphAnimations);
                set3.addListener(new RestoreStateListener2(view, activeValues, snappedPoints, list, type));

                lineAnimations.add(set3);


                allAnimators.addAll(lineAnimations);
            } else if (type == ChartType.RADAR) {
                ArrayList<Animator> radarAnimations = new ArrayList<>();
                // Radar animates only when it has entries and its plot object, content and
                // children all exist; if any check fails the radar list stays empty.
                if (activeValues != null && !activeValues.isEmpty()) {
                    LegendContainer radarObject = (LegendContainer) view.getPlotObjects().get(ChartType.RADAR);
                    if (radarObject != null) {
                        ElementGroup content = radarObject.content;
                        if (content != null && content.children != null) {
                            HashMap<Entry, RadarAnimations.SelectionRange> neighbors = new HashMap<>();
                            ArrayList<DataSet> radarDataSets = view.getData().getDataSetsByType(ChartType.RADAR);
                            // Every entry is hidden before any neighbour is looked up, so each
                            // lookup sees all entries of this call as already hidden.
                            for (Entry entry : activeValues) entry.visible = false;

                            // Remember the nearest visible neighbours of every hidden entry
                            for (Entry entry : activeValues) {
                                DataSet dataSet = view.getData().findDataSetForEntry(entry);
                                Entry before = ChartView.findPreviousEntry(dataSet, entry.xValue);
                                Entry after = ChartView.findNextEntry(dataSet, entry.xValue);
                                // The original x and y are saved here because the loop below
                                // overwrites them.
                                neighbors.put(entry, new RadarAnimations.SelectionRange(before, after, entry.xValue, entry.yValue));
                            }

                            // Collapse each entry onto its closest valid neighbour
                            for (Entry entry : activeValues) {
                                // The entry is shown again but placed on a neighbour's point, so
                                // the rebuilt radar path passes through that neighbour instead.
                                entry.visible = true;
                                Entry before = neighbors.get(entry).fromPoint;
                                Entry after = neighbors.get(entry).toPoint;
                                // When both neighbours are valid the nearer y wins: for y 5,
                                // before 3 and after 9, |3 - 5| = 2 is less than |9 - 5| = 4, so
                                // the entry takes before's x and y. A tie goes to after. With one
                                // valid neighbour that one is used; with none, x and y stay
                                // unchanged.
                                if (before != null && after != null && (!Double.isNaN(before.yValue) && !Double.isNaN(after.yValue))) {
                                    if (Math.abs(before.yValue - entry.yValue) < Math.abs(after.yValue - entry.yValue)) {
                                        entry.yValue = before.yValue;
                                        entry.xValue = before.xValue;
                                        continue;
                                    }
                                    entry.yValue = after.yValue;
                                    entry.xValue = after.xValue;
                                } else if (before != null && !Double.isNaN(before.yValue)) {
                                    entry.yValue = before.yValue;
                                    entry.xValue = before.xValue;
                                } else if (after != null && !Double.isNaN(after.yValue)) {
                                    entry.yValue = after.yValue;
                                    entry.xValue = after.xValue;
                                }
                            }

                            // Refreshing after the entries have moved lets RadarLineBuilder and
                            // the plot objects read the collapsed data.
                            view.notifyDataChanged();
                            view.refresh();

                            ArrayList<Shape> radarPaths = RadarLineBuilder.buildRadarData(view).children;
                            ArrayList<Shape> radarShapes = ((LegendContainer) view.getPlotObjects().get(ChartType.RADAR)).content.children;
                            ArrayList<Animator> radarMorphs = new ArrayList<>(radarShapes.size());
                            // Each plotted radar path is paired with its rebuilt counterpart and
                            // handled as in the line branch: segment counts are matched unless
                            // stepped, listOfPath morphs from the rebuilt segments to its own,
                            // child shapes are hidden, and a fill morph is added when both fills
                            // exist.
                            for (Shape shape : radarShapes) {
                                PathBuilder radarPath = (PathBuilder) shape;
                                PathBuilder targetPath = ChartView.findMatchingShape(radarPaths, radarPath);
                                final SeriesStyle style = (SeriesStyle) ((DataSet) radarPath.tag).style;
                                if (style.interpolation != SeriesStyle.InterpolationMode.STEPPED) {
                                    if (radarPath.segments.size() < targetPath.segments.size()) {
                                        PathAnimations.equalizeSegments(radarPath, targetPath, style.interpolation);
                                    } else if (targetPath.segments.size() < radarPath.segments.size()) {
                                        PathAnimations.equalizeSegments(targetPath, radarPath, style.interpolation);
                                    }
                                }
                                Animator morphAnim = ObjectAnimator.ofObject(radarPath, "listOfPath", new PathEvaluator(), new Object[]{targetPath.segments, radarPath.segments});
                                radarMorphs.add(morphAnim);
                                morphAnim.addListener(new PathResetListener(radarPath));
                                PathAnimations.setSeriesVisible(radarPath.children, false);

                                PathBuilder targetFillPath = PathAnimations.findFillPath(targetPath);
                                PathBuilder fillPath = PathAnimations.findFillPath(radarPath);

                                if (fillPath != null && targetFillPath != null) {
                                    if (fillPath.segments.size() < targetFillPath.segments.size()) {
                                        if (style.interpolation != SeriesStyle.InterpolationMode.STEPPED) {
                                            PathAnimations.equalizeSegments(fillPath, targetFillPath, style.interpolation);
                                        }
                                        PathAnimations.padPaths(radarPath.segments, fillPath.segments, targetFillPath.segments);
                                    } else if (targetFillPath.segments.size() < fillPath.segments.size()) {
                                        if (style.interpolation != SeriesStyle.InterpolationMode.STEPPED) {
                                            PathAnimations.equalizeSegments(targetFillPath, fillPath, style.interpolation);
                                        }
                                        PathAnimations.padPaths(targetPath.segments, targetFillPath.segments, fillPath.segments);
                                    }

                                    Animator fillMorphAnim = ObjectAnimator.ofObject(fillPath, "listOfPath", new PathEvaluator(), new Object[]{targetFillPath.segments, fillPath.segments});
                                    fillMorphAnim.addListener(new PathEndListener2(fillPath));
                                    radarMorphs.add(fillMorphAnim);
                                }
                            }

                            AnimatorSet radarSet = new AnimatorSet();
                            radarSet.playTogether(radarMorphs);
                            // When the whole radar set ends, RestoreStateListener receives the
                            // neighbour map, which holds each entry's saved x and y, along with
                            // the entries.
                            radarSet.addListener(new RestoreStateListener(view, neighbors, activeValues));
                            radarAnimations.add(radarSet);
                        }
                    }
                }
                allAnimators.addAll(radarAnimations);
            } else if (type == ChartType.BUBBLE || type == ChartType.SCATTER) {
                // Grow animations are built from the shapes whose tagged entries are in dataKeys.
                List<Animator> growAnimations = SeriesAnimations.createGrowAnimations(view, activeShapes, type);
                allAnimators.addAll(growAnimations);
            } else if (type == ChartType.BOXPLOT) {
                // Like bars, box plot shapes are cast to SizedRectShape and animated toward this
                // type's target shapes; PlotRedrawListener is attached to the resulting animator.
                List<Shape> activeValuesa = targetValues.get(type);
                ArrayList<Animator> animators = new ArrayList<>();
                ArrayList<SizedRectShape> newlist = new ArrayList<>();
                for (Shape shape : activeShapes) {
                    newlist.add((SizedRectShape) shape);
                }
                Animator anim = PlotAnimations.buildBoxPlotAnimations(type, view, newlist, (List) activeValuesa);
                animators.add(anim);
                anim.addListener(new PlotRedrawListener(view, type));

                allAnimators.addAll(animators);
            }
        }
        // The redraw animator is added only when some type produced an animator; the progress
        // animator below is added in every case.
        if (allAnimators.size() > 0) {
            allAnimators.add(FunnelAnimator.createRedrawAnimator(view));
        }
        allAnimators.add(ChartAnimations.createProgressAnimator(view));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(allAnimators);
        // AnimatorSet.setDuration applies to every child, so each one runs for half the stored
        // duration: 800 ms gives 400 ms, and 801 ms also gives 400 ms because of integer division.
        set.setDuration(duration / 2);
        if (set.getChildAnimations().isEmpty()) {
            set.play(ChartAnimations.createProgressAnimator(view));
        }
        set.start();
        set.addListener(new ChartDeselectAnimListener(view, dataKeys));

    }
}
