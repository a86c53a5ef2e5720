/*
 * Builds and starts Android property animations that carry a chart from the shapes it draws now to
 * the shapes it draws after data sets or entries come back or go away. The two data-change entry
 * points take the given items off chart.removalStack and snapshot the current plot shapes, point
 * rectangles, labels and series bounds. The create* builders then read the same structures again
 * and morph, move, rescale or fade between the two readings, and the combined set is started. The
 * two removal entry points push the items onto chart.removalStack and collapse or fade their
 * shapes for half the given duration. Unless animation is off or a chart type is handed back to
 * the ChartView, each entry point turns touch and the highlight flags off first and attaches an
 * end listener to its set. All state lives on the ChartView, its data objects and the shapes in
 * its plot-object map, and these methods change that state directly.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.chart.axis.AxisOptions;
import app.chart.shape.AxisContainer;
import app.chart.shape.BaseLayer;
import app.chart.shape.CompositeLayer;
import app.chart.shape.ContentLayer;
import app.chart.shape.ElementGroup;
import app.chart.shape.ExtendedLayer;
import app.chart.shape.FixedRectShape;
import app.chart.shape.FrameLayer;
import app.chart.shape.GridContainer;
import app.chart.shape.JoinLayer;
import app.chart.shape.KeyLayer;
import app.chart.shape.Layer;
import app.chart.shape.LegendContainer;
import app.chart.shape.PathBuilder;
import app.chart.shape.SeriesContainer;
import app.chart.shape.Shape;
import app.chart.shape.ShapeState;
import app.chart.shape.SizedRectShape;
import app.chart.shape.StyledShape;
import app.chart.shape.TextShape;
import app.chart.shape.WindowLayer;
import app.chart.shape.YardLayer;
import app.drawing.ArrowLine;
import chart.data.ChartData;
import chart.data.DataSet;
import chart.data.Entry;
import chart.render.AreaRangePlotHelper;
import chart.render.LinePathBuilder;
import chart.render.RadarLineBuilder;
import chart.series.SeriesStyle;
import charts.style.BarPlotOptions;
import charts.style.BaseOptions;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.charts.ChartView.ChartType;
import com.zoho.charts.plot.utils.PathEvaluator;

/**
 * Static helpers only, with no fields of its own. Every value read or changed belongs to the
 * ChartView passed in, its data and entries, or the shapes held in its plot-object map. The public
 * entry points assemble AnimatorSets from the builders and start them. The create* builders return
 * their sets unstarted and leave starting and listening to the caller.
 */
public final class ChartAnimations {

    /**
     * Sets showExtra back to true on the box-plot and bar-range layers and leaves every other
     * layer as it is; it is the reverse of disableHighlight. The layer stored under BOXPLOT must
     * be an ExtendedLayer and the one under BAR_RANGE a CompositeLayer, or the casts throw
     * ClassCastException.
     */
    public static void enableHighlight(ChartView chart) {
        for (ChartType type : chart.getPlotObjects().keySet()) {
            // the box-plot and bar-range layer types carry the highlight flag

            if (type == ChartType.BOXPLOT) {
                ExtendedLayer extLayer = (ExtendedLayer) chart.getPlotObjects().get(type);
                extLayer.showExtra = true;
            } else if (type == ChartType.BAR_RANGE) {
                CompositeLayer compositeLayer = (CompositeLayer) chart.getPlotObjects().get(type);
                compositeLayer.showExtra = true;
            }
        }
    }

    /**
     * Animates the given data sets into the chart. It takes them off chart.removalStack and
     * snapshots the current shapes. It builds a 350 ms enter phase for data sets already flagged
     * removing, plus 700 ms label, point and bounds phases, and plays all four together. If the
     * list holds a type this class does not morph, the whole list goes to chart.updateDataSets
     * instead. ChartTransitionEndListener receives the data and the plot-object snapshot when the
     * combined set ends.
     */
    public static void animateDataChange(
            ChartView chart,
            ArrayList<DataSet> data) {
        // With animation switched off, the method returns at once: no data is applied and nothing
        // is animated here.
        if (!chart.animationEnabled) {
            return;
        }

        for (DataSet ds : data) {

            ChartType type = ds.chartType;

            // A single word-cloud, bubble-pie or packed-bubble set anywhere in the list is enough.
            // The whole list, bar or line sets included, then goes to chart.updateDataSets and
            // every animation below is skipped.
            if (type == ChartType.WORD_CLOUD
                    || type == ChartType.BUBBLE_PIE
                    || type == ChartType.PACKED_BUBBLE) {
                chart.updateDataSets(data);
                return;
            }
        }

        // Touch is turned off and prepareForAnimation runs before any snapshot is taken. Nothing
        // in this method turns touch back on.
        chart.setTouchEnabled(false);
        chart.prepareForAnimation();

        // Highlight extras on the box-plot and bar-range layers are switched off for the
        // transition; enableHighlight is the matching call.
        disableHighlight(chart);

        // The removal takes a fresh list. animateRemove pushes such lists with add(0, list), and
        // removal by value matches a stacked list that holds the same data sets in the same order,
        // because List equality compares elements one by one.
        ArrayList<DataSet> removalEntries = new ArrayList<>();

        removalEntries.addAll(data);

        chart.removalStack.remove(removalEntries);

        ArrayList<DataSet> matchingDataSets = new ArrayList<>();

        ArrayList<DataSet> airyboxDataSets = new ArrayList<>();

        // Gathers the chart's data sets that are already flagged removing. This runs before the
        // loop below flags the incoming sets, so an incoming set is included only if it was
        // flagged earlier and is also in chart.getData().
        for (DataSet dataSet : chart.getData().dataSets) {
            if (dataSet.removing) {
                matchingDataSets.add(dataSet);
            }
        }

        chart.setTouchEnabled(false);

        // Grouping by chart type gives createEnterAnimator one list per type. Only types present
        // among the flagged sets get an enter animation.
        HashMap<ChartType, ArrayList<DataSet>>
                matchingDataTypes = ChartData.groupDataSetsByType(matchingDataSets);

        // The snapshots are read before any animator is built. Each builder reads the same
        // structures again through the same getters and pairs the two readings: plot-object lists
        // by chart type, points and labels by their ShapeState, and bounds by list position.
        HashMap<ChartType, List<Shape>> chartShapeTypes = getPlotObjectMap(chart);

        HashMap<ShapeState, Map<String, FixedRectShape>> allPoints = getSeriesPointMap(chart);

        HashMap<ShapeState, Map<String, TextShape>> allRects = getSeriesRectMap(chart);

        ArrayList<StyledShape> allBounds = getSeriesList(chart);

        // Each incoming data set is flagged removing after matchingDataSets was gathered. Box-plot
        // and bar-range sets are also collected, for the label rule below.
        for (DataSet ds : data) {
            ds.removing = true;

            if (ds.chartType == ChartType.BOXPLOT
                    || ds.chartType == ChartType.BAR_RANGE) {
                airyboxDataSets.add(ds);
            }
        }

        // The x-axis range is read before anything changes. createEnterAnimator passes the old
        // minimum to the scatter and bubble move builder.
        double oldMin = chart.getXAxis().getAxisMinimum();
        double oldMax = chart.getXAxis().getAxisMaximum();

        // Labels are hidden only when no incoming set is a box plot or bar range; otherwise they
        // stay as they are at this point. Example: a list with one bar set and one box-plot set
        // gives airyboxDataSets a size of 1, so labels are not hidden here.
        if (airyboxDataSets.size() == 0) {
            chart.setLabelsVisible(false);
        }

        // The enter phase gets 350 ms and the label, point and bounds phases get 700 ms. Running
        // together, the enter movement therefore finishes halfway through the combined run.
        AnimatorSet ObjMorphAnim = createEnterAnimator(chart,
                matchingDataTypes,
                chartShapeTypes,
                350,
                oldMin, oldMax);

        AnimatorSet rectSet = createRectAnimator(
                chart,
                allRects,
                700);

        AnimatorSet pointSet = createBarAlphaAnimator(
                chart,
                allPoints,
                700);

        AnimatorSet pathSet = createBoundsAnimator(
                chart,
                allBounds,
                700);

        // When no type produced an enter animation, a bare 0-to-1 progress ticker is played, so
        // the set still has a child and the chart keeps being invalidated.
        if (ObjMorphAnim.getChildAnimations().isEmpty()) {
            ValueAnimator vanim = createProgressAnimator(chart);
            ObjMorphAnim.play(vanim);
        }

        // reflect is false, so the shapes of the incoming data sets stay in their lists with
        // enabled set to false instead of being removed. This runs only after every builder above
        // has read the shapes.
        removeEntries(chart, ChartData.groupDataSetsByType(data), false);

        // The combined set plays the four phases in parallel. It has no duration of its own, so
        // each phase keeps the duration it was built with.
        AnimatorSet combinedAnim = new AnimatorSet();
        combinedAnim.playTogether(ObjMorphAnim, rectSet, pointSet, pathSet);
        ObjMorphAnim = combinedAnim;

        // The listener is attached after start(). Every phase runs for a non-zero time, so the set
        // is still running at that point and its end reaches ChartTransitionEndListener.
        ObjMorphAnim.start();

        ObjMorphAnim.addListener(new ChartTransitionEndListener(chart, data, chartShapeTypes));
    }

    /**
     * Entry-level version of animateDataChange. The entries are taken off chart.removalStack and
     * made visible. createPathAnimator then rebuilds line, area-range and radar series and morphs
     * them in half the duration, while labels, points and bounds animate for the full duration.
     * Funnel charts are delegated here too, besides the three types that animateDataChange
     * delegates.
     */
    public static void animateDataChangeByEntries(
            ChartView chart,
            ArrayList<Entry> allEntries,
            long duration) {
        if (!chart.animationEnabled) {
            return;
        }

        // An entry whose data set cannot be found is skipped only by this delegation check; it
        // stays in allEntries for everything below.
        for (Entry entry : allEntries) {

            DataSet ds = chart.getData().findDataSetForEntry(entry);

            if (ds == null) {
                continue;
            }

            ChartType type = ds.chartType;

            if (type == ChartType.FUNNEL
                    || type == ChartType.BUBBLE_PIE
                    || type == ChartType.WORD_CLOUD
                    || type == ChartType.PACKED_BUBBLE) {
                chart.updateDataSetsTimed(allEntries, duration);
                return;
            }
        }

        chart.prepareForAnimation();
        chart.setTouchEnabled(false);

        disableHighlight(chart);

        // The copy is used for removal by value from chart.removalStack. It matches a list pushed
        // by animateRemoveEntries that holds the same entries in the same order.
        ArrayList<Entry> removalEntries = new ArrayList<>(allEntries);

        chart.removalStack.remove(removalEntries);

        chart.setTouchEnabled(false);

        // Groups the entries by chart type through the chart data; each key selects one branch of
        // createPathAnimator.
        HashMap<ChartType, ArrayList<Entry>>
                matchingDataTypes = chart.getData().groupEntriesByType(allEntries);

        // The snapshots are taken while the entries still have their earlier visibility. The loop
        // below then makes every given entry visible before the builders run.
        HashMap<ChartType, List<Shape>> chartShapeTypes = getPlotObjectMap(chart);

        HashMap<ShapeState, Map<String, FixedRectShape>> allPoints = getSeriesPointMap(chart);

        HashMap<ShapeState, Map<String, TextShape>> allRects = getSeriesRectMap(chart);

        ArrayList<StyledShape> allBounds = getSeriesList(chart);

        for (Entry entry : allEntries) {
            entry.visible = true;
        }

        double oldMin = chart.getXAxis().getAxisMinimum();
        double oldMax = chart.getXAxis().getAxisMaximum();

        // Labels are hidden here unless a box-plot group exists. In that case the box-plot branch
        // of createPathAnimator hides them itself.
        if (!matchingDataTypes.containsKey(ChartType.BOXPLOT)) {
            chart.setLabelsVisible(false);
        }

        // fade is false, so line, area-range and radar groups take the rebuild branch. These
        // morphs run for half the duration: 800 ms gives 400 ms, against 800 ms for the other
        // three phases.
        AnimatorSet ObjMorphAnim = createPathAnimator(chart,
                matchingDataTypes,
                chartShapeTypes,
                duration / 2,
                false,
                oldMin, oldMax);

        AnimatorSet rectSet = createRectAnimator(
                chart,
                allRects,
                duration);

        AnimatorSet pointSet = createBarAlphaAnimator(
                chart,
                allPoints,
                duration);

        AnimatorSet pathSet = createBoundsAnimator(
                chart,
                allBounds,
                duration);

        if (ObjMorphAnim.getChildAnimations().isEmpty()) {
            ValueAnimator vanim = createProgressAnimator(chart);
            ObjMorphAnim.play(vanim);
        }

        // Bar and box-plot shapes of the entries get enabled set to false instead of being
        // removed. Scatter and bubble groups go to SeriesAnimations.hideEntriesInList with reflect
        // false. This runs after every builder has read the shapes.
        markEntriesRemoved(chart, matchingDataTypes, false);

        AnimatorSet combinedAnim = new AnimatorSet();
        combinedAnim.playTogether(ObjMorphAnim, rectSet, pointSet, pathSet);
        ObjMorphAnim = combinedAnim;

        ObjMorphAnim.start();

        // PlotTransitionListener receives the entries, the plot-object snapshot and the full
        // duration once the combined set ends.
        ObjMorphAnim.addListener(new PlotTransitionListener(chart,
                allEntries,
                chartShapeTypes,
                duration));
    }

    /**
     * Sets showExtra to false on the box-plot and bar-range layers, with the same cast rules as
     * enableHighlight. The four animated entry points call it right after turning touch off.
     */
    public static void disableHighlight(ChartView chart) {
        for (ChartType type : chart.getPlotObjects().keySet()) {
            // the box-plot and bar-range layer types carry the highlight flag

            if (type == ChartType.BOXPLOT) {
                ExtendedLayer extLayer = (ExtendedLayer) chart.getPlotObjects().get(type);
                extLayer.showExtra = false;
            } else if (type == ChartType.BAR_RANGE) {
                CompositeLayer compositeLayer = (CompositeLayer) chart.getPlotObjects().get(type);
                compositeLayer.showExtra = false;
            }
        }
    }

    /**
     * Builds one move per series bounds shape. The shape read now at index i runs from the edges
     * of oldBounds at index i to its own current edges, through setters named after startX, endX,
     * startY and endY. Pairing is purely by position. In this class both lists come from
     * getSeriesList, so oldBounds must hold at least as many items as the fresh reading, and every
     * item must be a FixedRectShape or the casts fail.
     */
    public static AnimatorSet createBoundsAnimator(
            ChartView chart,
            ArrayList<StyledShape> oldBounds,
            long duration) {
        ArrayList<Animator> animators = new ArrayList<>();

        ArrayList<StyledShape> newBounds = getSeriesList(chart);

        ArrayList<ShapeState> allStates = chart.chartState.states;

        if (allStates != null) {
            for (ShapeState state : allStates) {
                if (state.element != null) {
                    for (int i = 0; i < newBounds.size(); i++) {
                        FixedRectShape b1 = (FixedRectShape) newBounds.get(i);
                        FixedRectShape b2 = (FixedRectShape) oldBounds.get(i);

                        // Example: an old bound with left 10 and a current bound with left 40
                        // gives startX running from 10 to 40 on the current shape, so it starts
                        // out drawn where the old one was.
                        PropertyValuesHolder holderX0 = PropertyValuesHolder.ofFloat("startX", b2.left, b1.left);
                        PropertyValuesHolder holderX1 = PropertyValuesHolder.ofFloat("endX", b2.right, b1.right);
                        PropertyValuesHolder holderY0 = PropertyValuesHolder.ofFloat("startY", b2.top, b1.top);
                        PropertyValuesHolder holderY1 = PropertyValuesHolder.ofFloat("endY", b2.bottom, b1.bottom);

                        ObjectAnimator boundsAnim = ObjectAnimator.ofPropertyValuesHolder(b1, holderX0, holderX1, holderY0, holderY1);

                        boundsAnim.setDuration(duration);

                        animators.add(boundsAnim);
                    }
                }
            }
        }

        AnimatorSet animset = new AnimatorSet();

        // The set's duration is applied to every child, replacing the per-animator duration set
        // above.
        animset.setDuration(duration);
        animset.playTogether(animators);

        return animset;
    }

    /**
     * For each chart type in matchingDataTypes, animates from the shapes in shapeTypes, captured
     * before the change, to the shapes the chart holds now. Bars, waterfalls and marimekko move
     * and rescale. Line, area-range and radar series morph their segment lists, either directly
     * (fade true) or after the entries are hidden and the series rebuilt (fade false). Scatter and
     * bubble are delegated to SeriesAnimations, and box plots move and fade bars, connectors and
     * whiskers together. Types without a branch, bar range among them, add nothing. The returned
     * set is not started, and its duration is applied to every child.
     */
    public static AnimatorSet createPathAnimator(
            ChartView chart,
            HashMap<ChartType, ArrayList<Entry>> matchingDataTypes,
            HashMap<ChartType, List<Shape>> shapeTypes,
            long duration,
            boolean fade,
            double oldMin, double oldMax) {
        ArrayList<Animator> animators = new ArrayList<>();

        for (ChartType type : matchingDataTypes.keySet()) {
            List<Entry> typeEntries = matchingDataTypes.get(type);
            List<Shape> targetPath = shapeTypes.get(type);

            // Bar-like types share one path: createMoveAnimation receives the current shapes and
            // the snapshot list, and createRescaleAnimation also receives the entries. Both play
            // together under PlotTypeVisibilityListener.
            if (type == ChartType.BAR || type == ChartType.WATERFALL || type == ChartType.MARIMEKKO) {
                ArrayList<Animator> typeAnims = new ArrayList<>();

                ArrayList<Shape> allShapes = BarAnimations.getChartState(chart.getPlotObjects(), type).children;

                // The raw casts only bridge the generic list types that BarAnimations expects; the
                // lists themselves are passed unchanged.
                AnimatorSet moveAnim = BarAnimations.createMoveAnimation(chart, (ArrayList) allShapes, (List) targetPath);
                moveAnim.setDuration(duration);

                AnimatorSet scaleAnim = BarAnimations.createRescaleAnimation(chart, typeEntries, (List) targetPath, (ArrayList) allShapes);
                scaleAnim.setDuration(duration);

                AnimatorSet typeAnim = new AnimatorSet();
                typeAnim.addListener(new PlotTypeVisibilityListener(chart, type));
                typeAnim.play(moveAnim).with(scaleAnim);

                typeAnims.add(typeAnim);

                animators.addAll(typeAnims);
            } else if (type == ChartType.LINE || type == ChartType.AREA_RANGE) {
                Path pathUtils = PathAnimations.tempPath;

                ArrayList<Animator> typeAnims = new ArrayList<>();

                if (fade) {
                    // A line or area-range group with no entries produces no animation in either
                    // branch.
                    if (typeEntries != null && !typeEntries.isEmpty()) {
                        // Each current series path is paired with the snapshot path that
                        // findMatchingShape picks from this type's list. A partner must be found,
                        // since its segments are read at once.
                        List<Shape> seriesPaths = PathAnimations.getSeriesData(type, (Layer) chart.getPlotObjects().get(type));

                        ArrayList<Animator> allAnims = new ArrayList<>(seriesPaths.size());

                        for (Shape shape : seriesPaths) {
                            PathBuilder path = (PathBuilder) shape;
                            PathBuilder otherPath = ChartView.findMatchingShape(targetPath, path);

                            SeriesStyle seriesStyle = (SeriesStyle) ((DataSet) path.tag).style;

                            // For series that are not stepped, the path with fewer segments is
                            // passed first to equalizeSegments along with the longer one, using
                            // the series' interpolation. Stepped series keep their counts.
                            // Example: 5 snapshot segments against 7 current ones calls
                            // equalizeSegments(snapshot, current).
                            if (seriesStyle.interpolation != SeriesStyle.InterpolationMode.STEPPED) {
                                if (path.segments.size() < otherPath.segments.size()) {
                                    PathAnimations.equalizeSegments(path, otherPath, seriesStyle.interpolation);
                                } else if (otherPath.segments.size() < path.segments.size()) {
                                    PathAnimations.equalizeSegments(otherPath, path, seriesStyle.interpolation);
                                }
                            }

                            // ObjectAnimator.ofObject drives setListOfPath on the current path.
                            // PathEvaluator values run from the snapshot segments to the path's
                            // own segments, so the series starts drawn as it was before.
                            Animator oanim = ObjectAnimator.ofObject(path,
                                    "listOfPath",
                                    new PathEvaluator(),
                                    otherPath.segments,
                                    path.segments);

                            allAnims.add(oanim);

                            oanim.addListener(new PathEndListener(path));

                            // The path's children are hidden for the morph, which carries a
                            // PathEndListener for this path.
                            PathAnimations.setSeriesVisible(path.children, false);

                            PathBuilder fillPath = PathAnimations.findFillPath(otherPath);

                            PathBuilder currentFillPath = PathAnimations.findFillPath(path);

                            // A series with no fill path on one side keeps its line morph but gets
                            // no fill morph; the loop moves on to the next series.
                            if (currentFillPath == null || fillPath == null) {
                                continue;
                            }

                            // Fill paths use the same count rule, with one difference: padPaths
                            // runs for stepped series too. It takes the line segments from the
                            // same side as the shorter fill. With equal fill counts neither call
                            // is made.
                            if (currentFillPath.segments.size() < fillPath.segments.size()) {
                                if (seriesStyle.interpolation != SeriesStyle.InterpolationMode.STEPPED) {
                                    PathAnimations.equalizeSegments(currentFillPath, fillPath, seriesStyle.interpolation);
                                }

                                PathAnimations.padPaths(path.segments, currentFillPath.segments, fillPath.segments);
                            } else if (fillPath.segments.size() < currentFillPath.segments.size()) {
                                if (seriesStyle.interpolation != SeriesStyle.InterpolationMode.STEPPED) {
                                    PathAnimations.equalizeSegments(fillPath, currentFillPath, seriesStyle.interpolation);
                                }

                                PathAnimations.padPaths(otherPath.segments, fillPath.segments, currentFillPath.segments);
                            }

                            Animator fillAnim = ObjectAnimator.ofObject(currentFillPath,
                                    "listOfPath",
                                    new PathEvaluator(),
                                    fillPath.segments,
                                    currentFillPath.segments);

                            fillAnim.addListener(new PathEndListener(currentFillPath));

                            allAnims.add(fillAnim);
                        }

                        // In the fade branch the morphs play together with no progress ticker and
                        // no restore listener. Each line and fill morph carries its own
                        // PathEndListener.
                        AnimatorSet animset = new AnimatorSet();

                        animset.playTogether(allAnims);

                        typeAnims.add(animset);
                    }
                } else {
                    // The rebuild branch also requires the layer to hold at least one series path
                    // before anything changes.
                    if (typeEntries != null && !typeEntries.isEmpty()
                            && !PathAnimations.getSeriesData(type, (Layer) chart.getPlotObjects().get(type)).isEmpty()) {
                        // The type's data sets are captured before the entries are hidden. They
                        // are handed to ChartRestoreListener together with the entries.
                        ArrayList<DataSet> oldDataSets = chart.getData().getDataSetsByType(type);

                        // Hiding the entries, then clearRenderers and refresh, leaves the
                        // plot-object map holding series built without those entries. The morph
                        // runs from the snapshot to these rebuilt paths.
                        for (Entry entry : typeEntries) {
                            entry.visible = false;
                        }

                        chart.clearRenderers();
                        chart.refresh();

                        // Labels are rebuilt by the builder for the type: LinePathBuilder for
                        // lines, AreaRangePlotHelper for area range.
                        if (type == ChartType.LINE) {
                            LinePathBuilder.buildScatterLabels(chart);
                        } else {
                            AreaRangePlotHelper.buildScatterLabels(chart);
                        }

                        List<Shape> morphPaths = PathAnimations.getSeriesData(type, (Layer) chart.getPlotObjects().get(type));

                        ArrayList<Animator> allAnims = new ArrayList<>(morphPaths.size());

                        for (Shape shape : morphPaths) {
                            PathBuilder path = (PathBuilder) shape;
                            PathBuilder otherPath = ChartView.findMatchingShape(targetPath, path);

                            SeriesStyle seriesStyle = (SeriesStyle) ((DataSet) path.tag).style;

                            if (seriesStyle.interpolation != SeriesStyle.InterpolationMode.STEPPED) {
                                if (path.segments.size() < otherPath.segments.size()) {
                                    PathAnimations.equalizeSegments(path, otherPath, seriesStyle.interpolation);
                                } else if (otherPath.segments.size() < path.segments.size()) {
                                    PathAnimations.equalizeSegments(otherPath, path, seriesStyle.interpolation);
                                }
                            }

                            allAnims.add(ObjectAnimator.ofObject(path,
                                    "listOfPath",
                                    new PathEvaluator(),
                                    otherPath.segments,
                                    path.segments));

                            PathAnimations.setSeriesVisible(path.children, false);

                            PathBuilder fillPath = PathAnimations.findFillPath(otherPath);

                            PathBuilder currentFillPath = PathAnimations.findFillPath(path);

                            if (currentFillPath == null || fillPath == null) {
                                continue;
                            }

                            if (currentFillPath.segments.size() < fillPath.segments.size()) {
                                if (seriesStyle.interpolation != SeriesStyle.InterpolationMode.STEPPED) {
                                    PathAnimations.equalizeSegments(currentFillPath, fillPath, seriesStyle.interpolation);
                                }

                                PathAnimations.padPaths(path.segments, currentFillPath.segments, fillPath.segments);
                            } else if (fillPath.segments.size() < currentFillPath.segments.size()) {
                                if (seriesStyle.interpolation != SeriesStyle.InterpolationMode.STEPPED) {
                                    PathAnimations.equalizeSegments(fillPath, currentFillPath, seriesStyle.interpolation);
                                }

                                PathAnimations.padPaths(otherPath.segments, fillPath.segments, currentFillPath.segments);
                            }

                            allAnims.add(ObjectAnimator.ofObject(currentFillPath,
                                    "listOfPath",
                                    new PathEvaluator(),
                                    fillPath.segments,
                                    currentFillPath.segments));
                        }

                        AnimatorSet animset = new AnimatorSet();

                        // The progress ticker runs alongside the morphs in this set. Unlike the
                        // fade branch, no PathEndListener is attached here.
                        allAnims.add(createProgressAnimator(chart));
                        animset.playTogether(allAnims);

                        animset.addListener(new ChartRestoreListener(type, chart, oldDataSets, typeEntries));

                        typeAnims.add(animset);
                    }
                }

                animators.addAll(typeAnims);
            } else if (type == ChartType.RADAR) {
                ArrayList<Animator> typeAnims = new ArrayList<>();

                if (typeEntries != null && !typeEntries.isEmpty()) {
                    // The radar layer is looked up under RADAR and cast to LegendContainer; a
                    // missing layer or missing content gives no radar animation.
                    BaseLayer radarLayer = (LegendContainer) chart.getPlotObjects().get(ChartType.RADAR);

                    if (radarLayer != null) {
                        ElementGroup content = radarLayer.content;

                        // The fade branch morphs the radar content paths directly from the
                        // snapshot, with the same segment and fill handling as the line branch.
                        if (fade) {
                            if (content != null) {
                                ArrayList<Shape> radarPaths = content.children;

                                if (radarPaths != null) {
                                    ArrayList<Animator> allAnims = new ArrayList<>(radarPaths.size());

                                    for (Shape shape : radarPaths) {
                                        PathBuilder path = (PathBuilder) shape;
                                        PathBuilder otherPath = ChartView.findMatchingShape(targetPath, path);

                                        SeriesStyle seriesStyle = (SeriesStyle) ((DataSet) path.tag).style;

                                        if (seriesStyle.interpolation != SeriesStyle.InterpolationMode.STEPPED) {
                                            if (path.segments.size() < otherPath.segments.size()) {
                                                PathAnimations.equalizeSegments(path, otherPath, seriesStyle.interpolation);
                                            } else if (otherPath.segments.size() < path.segments.size()) {
                                                PathAnimations.equalizeSegments(otherPath, path, seriesStyle.interpolation);
                                            }
                                        }

                                        Animator oanim = ObjectAnimator.ofObject(path,
                                                "listOfPath",
                                                new PathEvaluator(),
                                                otherPath.segments,
                                                path.segments);

                                        allAnims.add(oanim);

                                        oanim.addListener(new PathEndListener(path));

                                        PathAnimations.setSeriesVisible(path.children, false);

                                        PathBuilder fillPath = PathAnimations.findFillPath(otherPath);

                                        PathBuilder currentFillPath = PathAnimations.findFillPath(path);

                                        if (currentFillPath == null || fillPath == null) {
                                            continue;
                                        }

                                        if (currentFillPath.segments.size() < fillPath.segments.size()) {
                                            if (seriesStyle.interpolation != SeriesStyle.InterpolationMode.STEPPED) {
                                                PathAnimations.equalizeSegments(currentFillPath, fillPath, seriesStyle.interpolation);
                                            }

                                            PathAnimations.padPaths(path.segments, currentFillPath.segments, fillPath.segments);
                                        } else if (fillPath.segments.size() < currentFillPath.segments.size()) {
                                            if (seriesStyle.interpolation != SeriesStyle.InterpolationMode.STEPPED) {
                                                PathAnimations.equalizeSegments(fillPath, currentFillPath, seriesStyle.interpolation);
                                            }

                                            PathAnimations.padPaths(otherPath.segments, fillPath.segments, currentFillPath.segments);
                                        }

                                        Animator fillAnim = ObjectAnimator.ofObject(currentFillPath,
                                                "listOfPath",
                                                new PathEvaluator(),
                                                fillPath.segments,
                                                currentFillPath.segments);

                                        fillAnim.addListener(new PathEndListener(currentFillPath));

                                        allAnims.add(fillAnim);
                                    }

                                    AnimatorSet animset = new AnimatorSet();

                                    animset.playTogether(allAnims);

                                    typeAnims.add(animset);
                                }
                            }
                        } else {
                            // The rebuild branch hides the entries and rebuilds. It then reads the
                            // radar content again from the plot-object map, not from radarLayer,
                            // and morphs from the snapshot to the rebuilt paths.
                            if (content != null && content.children != null) {
                                ArrayList<DataSet> oldDataSets = chart.getData().getDataSetsByType(ChartType.RADAR);

                                for (Entry entry : typeEntries) {
                                    entry.visible = false;
                                }

                                chart.clearRenderers();
                                chart.refresh();

                                RadarLineBuilder.buildScatterLabels(chart);

                                ArrayList<Shape> newPaths = ((LegendContainer) chart.getPlotObjects().get(ChartType.RADAR)).content.children;

                                ArrayList<Animator> allAnims = new ArrayList<>(newPaths.size());

                                for (Shape shape : newPaths) {
                                    PathBuilder path = (PathBuilder) shape;
                                    PathBuilder otherPath = ChartView.findMatchingShape(targetPath, path);

                                    SeriesStyle seriesStyle = (SeriesStyle) ((DataSet) path.tag).style;

                                    if (seriesStyle.interpolation != SeriesStyle.InterpolationMode.STEPPED) {
                                        if (path.segments.size() < otherPath.segments.size()) {
                                            PathAnimations.equalizeSegments(path, otherPath, seriesStyle.interpolation);
                                        } else if (otherPath.segments.size() < path.segments.size()) {
                                            PathAnimations.equalizeSegments(otherPath, path, seriesStyle.interpolation);
                                        }
                                    }

                                    allAnims.add(ObjectAnimator.ofObject(path,
                                            "listOfPath",
                                            new PathEvaluator(),
                                            otherPath.segments,
                                            path.segments));

                                    PathAnimations.setSeriesVisible(path.children, false);

                                    PathBuilder fillPath = PathAnimations.findFillPath(otherPath);

                                    PathBuilder currentFillPath = PathAnimations.findFillPath(path);

                                    if (currentFillPath == null || fillPath == null) {
                                        continue;
                                    }

                                    if (currentFillPath.segments.size() < fillPath.segments.size()) {
                                        if (seriesStyle.interpolation != SeriesStyle.InterpolationMode.STEPPED) {
                                            PathAnimations.equalizeSegments(currentFillPath, fillPath, seriesStyle.interpolation);
                                        }

                                        PathAnimations.padPaths(path.segments, currentFillPath.segments, fillPath.segments);
                                    } else if (fillPath.segments.size() < currentFillPath.segments.size()) {
                                        if (seriesStyle.interpolation != SeriesStyle.InterpolationMode.STEPPED) {
                                            PathAnimations.equalizeSegments(fillPath, currentFillPath, seriesStyle.interpolation);
                                        }

                                        PathAnimations.padPaths(otherPath.segments, fillPath.segments, currentFillPath.segments);
                                    }

                                    allAnims.add(ObjectAnimator.ofObject(currentFillPath,
                                            "listOfPath",
                                            new PathEvaluator(),
                                            fillPath.segments,
                                            currentFillPath.segments));
                                }

                                AnimatorSet animset = new AnimatorSet();

                                allAnims.add(createProgressAnimator(chart));
                                animset.playTogether(allAnims);

                                // RadarRestoreListener receives the radar data sets captured
                                // before the entries were hidden, together with the entries.
                                animset.addListener(new RadarRestoreListener(chart, oldDataSets, typeEntries));

                                typeAnims.add(animset);
                            }
                        }
                    }
                }

                animators.addAll(typeAnims);
            } else if (type == ChartType.BUBBLE || type == ChartType.SCATTER) {
                // Scatter and bubble moves come from SeriesAnimations, which receives the snapshot
                // shapes and the x-axis minimum read before the change.
                animators.addAll(SeriesAnimations.createMoveAnimations(chart, targetPath, type, oldMin));
            } else if (type == ChartType.BOXPLOT) {
                // Box plots animate six parts at once. The box rectangles move and rescale through
                // BarAnimations, connector lines and whisker rectangles move, and added or removed
                // connectors and whiskers fade. PlotStateListener sits on the group set.
                ArrayList<Animator> typeAnims = new ArrayList<>();

                ExtendedLayer extLayer = ((ExtendedLayer) chart.getPlotObjects().get(
                        ChartType.BOXPLOT));

                // A null shape list becomes an empty list, so the PlotAnimations builders always
                // get a list. Both pairs are read from the same layer fields, once before and once
                // after findPlotSettings, so they hold different lists only if something between
                // the two reads replaces those fields.
                ArrayList<ArrowLine> oldPoints = extLayer.shapes == null ?
                        new ArrayList<ArrowLine>() : extLayer.shapes;

                ArrayList<FixedRectShape> oldWhiskers = extLayer.nestedShapes == null ?
                        new ArrayList<FixedRectShape>() : extLayer.nestedShapes;

                chart.setLabelsVisible(false);

                ArrayList<Shape> targetShapes = PlotAnimations.findPlotSettings(chart.getPlotObjects(), type).children;

                ArrayList<ArrowLine> newPoints = extLayer.shapes == null ?
                        new ArrayList<ArrowLine>() : extLayer.shapes;

                ArrayList<FixedRectShape> newWhiskers = extLayer.nestedShapes == null ?
                        new ArrayList<FixedRectShape>() : extLayer.nestedShapes;

                AnimatorSet atmp = BarAnimations.createMoveAnimation(chart, (ArrayList) targetShapes, (List) targetPath);
                atmp.setDuration(duration);

                AnimatorSet barAnim = BarAnimations.createRescaleAnimation(chart, typeEntries, (List) targetPath, (ArrayList) targetShapes);
                barAnim.setDuration(duration);

                AnimatorSet pointAnim = PlotAnimations.buildConnectorMoveAnimations(oldPoints, newPoints);

                AnimatorSet boxAnim = PlotAnimations.buildConnectorAddRemoveAnimations(chart, typeEntries, oldPoints, newPoints);

                AnimatorSet whiskerAnim = PlotAnimations.buildPointMoveAnimations(oldWhiskers, newWhiskers);

                AnimatorSet whiskerFadeAnim = PlotAnimations.buildPointAddRemoveAnimations(chart, typeEntries, oldWhiskers, newWhiskers);

                AnimatorSet aset2 = new AnimatorSet();

                aset2.addListener(new PlotStateListener(chart, type));
                aset2.play(atmp).with(barAnim).with(pointAnim).with(boxAnim).with(whiskerAnim).with(whiskerFadeAnim);

                typeAnims.add(aset2);

                animators.addAll(typeAnims);
            }
        }

        // The redraw animator is appended only when some type contributed. An empty result
        // therefore stays empty, and the callers' isEmpty check adds a progress ticker instead.
        if (animators.size() > 0) {
            animators.add(FunnelAnimator.createRedrawAnimator(chart));
        }

        AnimatorSet animset = new AnimatorSet();

        animset.playTogether(animators);
        animset.setDuration(duration);

        return animset;
    }

    /**
     * Pairs the point rectangles in allPoints with a fresh reading of each ShapeState's extras,
     * matching states by their animation object and rectangles by id. A rectangle found only in
     * the fresh reading fades its alpha from 0 to 255. A rectangle in both moves from the
     * allPoints bounds to its fresh bounds. A rectangle only in allPoints is appended to the fresh
     * state's extras and fades from its fillAlpha to 0, and on a value axis it also slides to its
     * tag's position. Those appended shapes go per state to RemoveSecondaryAnimListener.
     */
    public static AnimatorSet createBarAlphaAnimator
            (ChartView chart,
             HashMap<ShapeState, Map<String, FixedRectShape>> allPoints,
             long duration) {
        ArrayList<Animator> animators = new ArrayList<>();

        boolean horizontal = chart.rotated;

        HashMap<ShapeState, Map<String, FixedRectShape>> oldPoints = getSeriesPointMap(chart);

        HashMap<ShapeState, List<Shape>> removedPoints = new HashMap<>();

        for (ShapeState oldState : oldPoints.keySet()) {
            AxisOptions oldScale = oldState.animation;

            ShapeState newState = null;

            // The partner state is found by linear search on the identical animation object, using
            // == rather than equals. If none matches, newState stays null, allPoints.get returns
            // null and the lookups on newRects below throw NullPointerException. Every fresh state
            // therefore needs a partner in allPoints.
            for (ShapeState key : allPoints.keySet()) {
                if (key.animation == oldScale) {
                    newState = key;
                    break;
                }
            }

            Map<String, FixedRectShape> oldRects = oldPoints.get(oldState);
            Map<String, FixedRectShape> newRects = allPoints.get(newState);

            // oldScale is declared as AxisOptions, so the instanceof test below is true for any
            // non-null scale. For a non-null scale the choice reduces to x on a chart that is not
            // rotated and y on a rotated one.
            String propertyName = "";

            // This picks the axis of motion: "x" for an AxisOptions scale on a vertical chart or
            // for any other scale on a horizontal one, and "y" otherwise. For example, AxisOptions
            // with horizontal true gives "y".
            if (oldScale instanceof AxisOptions && !horizontal || !(oldScale instanceof AxisOptions) && horizontal) {
                propertyName = "x";
            } else {
                propertyName = "y";
            }

            // A rectangle in the fresh reading with no allPoints partner fades from alpha 0 to
            // 255. One with a partner moves from the partner's edges to its own; the fresh shape
            // is the one animated.
            for (String rectId : oldRects.keySet()) {
                FixedRectShape oldRect = oldRects.get(rectId);
                FixedRectShape newRect = newRects.get(rectId);

                if (newRect == null) {
                    ObjectAnimator fadeAnim = ObjectAnimator.ofInt(oldRect, "alpha", 0, 255);

                    animators.add(fadeAnim);
                } else {
                    PropertyValuesHolder holderX0 = PropertyValuesHolder.ofFloat("startX", newRect.left, oldRect.left);
                    PropertyValuesHolder holderX1 = PropertyValuesHolder.ofFloat("endX", newRect.right, oldRect.right);
                    PropertyValuesHolder holderY0 = PropertyValuesHolder.ofFloat("startY", newRect.top, oldRect.top);
                    PropertyValuesHolder holderY1 = PropertyValuesHolder.ofFloat("endY", newRect.bottom, oldRect.bottom);

                    ObjectAnimator moveAnim = ObjectAnimator.ofPropertyValuesHolder(oldRect, holderX0, holderX1, holderY0, holderY1);

                    moveAnim.setDuration(duration);

                    animators.add(moveAnim);
                }
            }

            // Shapes found only in allPoints are appended to the fresh state's own extras list,
            // the list getSeriesPointMap reads, and are also collected in removing for the end
            // listener.
            ArrayList<Shape> oldAllShapes = oldState.extras;

            LinkedList<Shape> removing = new LinkedList<>();

            for (String rectId : newRects.keySet()) {
                FixedRectShape oldRect = oldRects.get(rectId);
                FixedRectShape newRect = newRects.get(rectId);

                if (oldRect == null) {
                    oldAllShapes.add(newRect);

                    removing.add(newRect);

                    ObjectAnimator fadeAnim;

                    PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofInt("alpha", newRect.fillAlpha, 0);

                    float scaled = 0f;

                    // On a label axis the tag must be a String and its position comes from
                    // getPosition. Otherwise the tag must be a Double passed to transform. The
                    // result is the end of the slide.
                    if (oldScale.isLabelAxis()) {
                        scaled = oldScale.transformer.getPosition((String) newRect.tag);
                    } else {
                        scaled = oldScale.transformer.transform((Double) newRect.tag);
                    }

                    // The slide starts at the shape's left edge when the property is x and at its
                    // top edge when it is y, because the ternary repeats the propertyName test.
                    // Example: on an unrotated chart with a non-null scale, x runs from left to
                    // the transformed tag value.
                    PropertyValuesHolder mainHolder = PropertyValuesHolder.ofFloat(propertyName, (oldScale instanceof AxisOptions ? !horizontal : horizontal) ? newRect.left : newRect.top, scaled);

                    // On a label axis only alpha animates; the slide holder is built but left out.
                    if (oldScale.isLabelAxis()) {
                        fadeAnim = ObjectAnimator.ofPropertyValuesHolder(newRect, alphaHolder);
                    } else {
                        fadeAnim = ObjectAnimator.ofPropertyValuesHolder(newRect, mainHolder, alphaHolder);
                    }

                    fadeAnim.setDuration(duration);

                    animators.add(fadeAnim);
                }
            }

            removedPoints.put(oldState, removing);
        }

        // Only the first animator gets the invalidate listener. All animators run together in one
        // set, so one invalidate per frame covers them. The cast holds because each animator added
        // above is an ObjectAnimator.
        if (!animators.isEmpty()) {
            ((ObjectAnimator) animators.get(0)).addUpdateListener(new ChartInvalidateListener(chart));
        }

        AnimatorSet animset = new AnimatorSet();

        animset.setDuration(duration);
        animset.playTogether(animators);
        // RemoveSecondaryAnimListener receives, for each fresh state, the shapes appended to its
        // extras, with an empty list for states that gained none.
        animset.addListener(new RemoveSecondaryAnimListener(removedPoints));

        return animset;
    }

    /**
     * Data-set counterpart of createPathAnimator: for each type in matchingDataTypes it animates
     * from the snapshot list in shapeTypes to the shapes in the chart now. Bar-like types move and
     * rescale with no entry list. Line and area-range series use
     * PathAnimations.createMorphAnimation, and scatter and bubble use SeriesAnimations with the
     * old x minimum. Box plots and bar ranges move and fade bars, connectors and, for an
     * ExtendedLayer, whiskers. Radar has no branch. The set is returned unstarted, with its
     * duration applied to every child.
     */
    public static AnimatorSet
    createEnterAnimator
            (ChartView chart,
             HashMap<ChartType, ArrayList<DataSet>> matchingDataTypes,
             HashMap<ChartType, List<Shape>> shapeTypes,
             long duration,
             double oldMin, double oldMax) {
        ArrayList<Animator> animators = new ArrayList<>();

        for (ChartType type : matchingDataTypes.keySet()) {
            List<DataSet> typeDataSets = matchingDataTypes.get(type);
            List<Shape> targetPath = shapeTypes.get(type);

            if (type == ChartType.BAR || type == ChartType.WATERFALL || type == ChartType.MARIMEKKO) {
                ArrayList<Animator> typeAnims = new ArrayList<>();

                ArrayList<Shape> allShapes = BarAnimations.getChartState(chart.getPlotObjects(), type).children;

                BarPlotOptions barOptions = (BarPlotOptions) chart.getPlotOptions().get(type);

                AnimatorSet moveAnim = BarAnimations.createMoveAnimation(chart, (ArrayList) allShapes, (List) targetPath);
                moveAnim.setDuration(duration);

                // The listeners that BarAnimations put on the first child of the move set are
                // removed, so they do not run in this phase. Listeners on other children stay, and
                // PlotTypeHideListener is added to the group set afterwards.
                if (!moveAnim.getChildAnimations().isEmpty()) {
                    moveAnim.getChildAnimations().get(0).removeAllListeners();
                }

                // Unlike createPathAnimator, no entry list is passed here: the rescale gets null
                // for its entries.
                AnimatorSet scaleAnim = BarAnimations.createRescaleAnimation(chart, null, (List) targetPath, (ArrayList) allShapes);
                scaleAnim.setDuration(duration);

                if (!scaleAnim.getChildAnimations().isEmpty()) {
                    scaleAnim.getChildAnimations().get(0).removeAllListeners();
                }

                AnimatorSet aset2 = new AnimatorSet();

                aset2.play(moveAnim).with(scaleAnim);

                aset2.addListener(new PlotTypeHideListener(chart, type));

                typeAnims.add(aset2);

                animators.addAll(typeAnims);
            } else if (type == ChartType.LINE || type == ChartType.AREA_RANGE) {
                Path pathUtils = PathAnimations.tempPath;

                ArrayList<Animator> typeAnims = new ArrayList<>();

                // The morph runs from the snapshot list to the series paths the layer holds now.
                // This class does no segment equalizing for this case.
                typeAnims.add(PathAnimations.createMorphAnimation(targetPath, PathAnimations.getSeriesData(type, (Layer) chart.getPlotObjects().get(type))));

                animators.addAll(typeAnims);
            } else if (type == ChartType.BUBBLE || type == ChartType.SCATTER) {
                animators.addAll(SeriesAnimations.createMoveAnimations(chart, targetPath, type, oldMin));
            } else if (type == ChartType.BOXPLOT || type == ChartType.BAR_RANGE) {
                ArrayList<Animator> typeAnims = new ArrayList<>();

                ArrayList<FixedRectShape> oldWhiskers = new ArrayList<>();
                ArrayList<FixedRectShape> newWhiskers = new ArrayList<>();

                CompositeLayer frameLayer = (CompositeLayer) chart.getPlotObjects().get(type);

                ArrayList<ArrowLine> oldBoxShapes = frameLayer.shapes == null ?
                        new ArrayList<ArrowLine>() : frameLayer.shapes;

                // Whiskers come only from an ExtendedLayer, and they are read under the BOXPLOT
                // key. For any other layer both whisker lists stay empty, and the whisker builders
                // get empty input.
                if (frameLayer instanceof ExtendedLayer) {
                    ExtendedLayer exFrameLayer = ((ExtendedLayer) chart.getPlotObjects().get(
                            ChartType.BOXPLOT));

                    oldWhiskers = exFrameLayer.nestedShapes == null ?
                            new ArrayList<FixedRectShape>() : exFrameLayer.nestedShapes;

                    newWhiskers = exFrameLayer.nestedShapes == null ?
                            new ArrayList<FixedRectShape>() : exFrameLayer.nestedShapes;
                }

                chart.setLabelsVisible(false);

                ArrayList<Shape> targetShapes = PlotAnimations.findPlotSettings(chart.getPlotObjects(), type).children;

                // Both connector lists are read from frameLayer.shapes, one before and one after
                // findPlotSettings, with null replaced by an empty list.
                ArrayList<ArrowLine> oldBoxShapes2 = frameLayer.shapes == null ?
                        new ArrayList<ArrowLine>() : frameLayer.shapes;

                AnimatorSet atmp = BarAnimations.createMoveAnimation(chart, (ArrayList) targetShapes, (List) targetPath);
                atmp.setDuration(duration);

                if (!atmp.getChildAnimations().isEmpty()) {
                    atmp.getChildAnimations().get(0).removeAllListeners();
                }

                AnimatorSet barAnim = BarAnimations.createRescaleAnimation(chart, null, (List) targetPath, (ArrayList) targetShapes);
                barAnim.setDuration(duration);

                if (!barAnim.getChildAnimations().isEmpty()) {
                    barAnim.getChildAnimations().get(0).removeAllListeners();
                }

                AnimatorSet pointAnim = PlotAnimations.buildConnectorMoveAnimations(oldBoxShapes, oldBoxShapes2);

                AnimatorSet boxAnim = PlotAnimations.buildConnectorAddRemoveAnimations(chart, null, oldBoxShapes, oldBoxShapes2);

                AnimatorSet whiskerAnim = PlotAnimations.buildPointMoveAnimations(oldWhiskers, newWhiskers);

                AnimatorSet whiskerFadeAnim = PlotAnimations.buildPointAddRemoveAnimations(chart, null, oldWhiskers, newWhiskers);

                AnimatorSet aset2 = new AnimatorSet();

                aset2.play(atmp).with(barAnim).with(pointAnim).with(boxAnim).with(whiskerAnim).with(whiskerFadeAnim);

                // PlotAnimationListener on the group set receives this type's start and end.
                aset2.addListener(new PlotAnimationListener(chart, type));

                typeAnims.add(aset2);

                animators.addAll(typeAnims);
            }
        }

        if (animators.size() > 0) {
            animators.add(FunnelAnimator.createRedrawAnimator(chart));
        }

        AnimatorSet animset = new AnimatorSet();

        animset.playTogether(animators);
        animset.setDuration(duration);

        return animset;
    }

    /**
     * Label counterpart of createBarAlphaAnimator: pairs TextShape labels by text between allRects
     * and a fresh reading of each state's shapes, matching states by their animation object. A
     * label only in the fresh reading fades in from alpha 0 to 255. A label in both moves its
     * origin and rotation from the allRects values to its own. A label only in allRects is
     * appended to the fresh state's shapes and fades from its fillAlpha to 0, sliding on a value
     * axis to its tag's position. The appended labels go per state to RemoveAnimEndListener.
     */
    public static AnimatorSet createRectAnimator
            (ChartView chart,
             HashMap<ShapeState, Map<String, TextShape>> allRects,
             long duration) {
        ArrayList<Animator> animators = new ArrayList<>();

        boolean horizontal = chart.rotated;

        HashMap<ShapeState, Map<String, TextShape>> oldRectSet = getSeriesRectMap(chart);

        HashMap<ShapeState, List<Shape>> removedPoints = new HashMap<>();

        for (ShapeState oldState : oldRectSet.keySet()) {
            AxisOptions oldScale = oldState.animation;

            ShapeState newState = null;

            // Same precondition as in createBarAlphaAnimator: every fresh state needs an allRects
            // key with the identical animation object, or newRects is null and the lookups below
            // throw.
            for (ShapeState key : allRects.keySet()) {
                if (key.animation == oldScale) {
                    newState = key;
                    break;
                }
            }

            Map<String, TextShape> oldRects = oldRectSet.get(oldState);
            Map<String, TextShape> newRects = allRects.get(newState);

            String propertyName = "";

            if (oldScale instanceof AxisOptions && !horizontal || !(oldScale instanceof AxisOptions) && horizontal) {
                propertyName = "x";
            } else {
                propertyName = "y";
            }

            for (String rectId : oldRects.keySet()) {
                TextShape oldRect = oldRects.get(rectId);
                TextShape newRect = newRects.get(rectId);

                if (newRect == null) {
                    RectF origBounds = new RectF(oldRect.getBound());

                    RectF fromBounds = new RectF(oldRect.getBound());

                    float left = (horizontal ? fromBounds.top : fromBounds.left) - BarAnimations.getStartEdge(horizontal, chart.getViewPortHandler().contentRect);
                    float right = horizontal ? fromBounds.bottom : fromBounds.right;

                    if (left < BarAnimations.getEndEdge(horizontal, chart.getViewPortHandler().contentRect) - right) {
                        float diff0 = BarAnimations.getEndEdge(horizontal, chart.getViewPortHandler().contentRect) - (horizontal ? fromBounds.top : fromBounds.left);
                        float diff1 = BarAnimations.getEndEdge(horizontal, chart.getViewPortHandler().contentRect) - (horizontal ? fromBounds.bottom : fromBounds.right);

                        float val = BarAnimations.getStartEdge(horizontal, chart.getViewPortHandler().contentRect) - diff0;
                        if (horizontal) {
                            fromBounds.top = val;
                        } else {
                            fromBounds.left = val;
                        }

                        val = BarAnimations.getStartEdge(horizontal, chart.getViewPortHandler().contentRect) - diff1;
                        if (horizontal) {
                            fromBounds.bottom = val;
                        } else {
                            fromBounds.right = val;
                        }
                    } else {
                        float diff0 = (horizontal ? fromBounds.top : fromBounds.left) - BarAnimations.getStartEdge(horizontal, chart.getViewPortHandler().contentRect);
                        float diff1 = (horizontal ? fromBounds.bottom : fromBounds.right) - BarAnimations.getStartEdge(horizontal, chart.getViewPortHandler().contentRect);

                        float val = (BarAnimations.getEndEdge(horizontal, chart.getViewPortHandler().contentRect) + diff0);
                        if (horizontal) {
                            fromBounds.top = val;
                        } else {
                            fromBounds.left = val;
                        }

                        val = (BarAnimations.getEndEdge(horizontal, chart.getViewPortHandler().contentRect) + diff1);
                        if (horizontal) {
                            fromBounds.bottom = val;
                        } else {
                            fromBounds.right = val;
                        }
                    }

                    ObjectAnimator fadeAnim2 = ObjectAnimator.ofInt(oldRect, "alpha", 0, 255);

                    animators.add(fadeAnim2);
                } else {
                    // Origin x, origin y and rotationAngle of the fresh label run from the
                    // allRects label's values to the fresh label's own values.
                    PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat("x", newRect.originX, oldRect.originX);
                    PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat("y", newRect.originY, oldRect.originY);
                    PropertyValuesHolder holderRot = PropertyValuesHolder.ofFloat("rotationAngle", newRect.rotation, oldRect.rotation);

                    ObjectAnimator moveAnim = ObjectAnimator.ofPropertyValuesHolder(oldRect, holderX, holderY, holderRot);

                    moveAnim.setDuration(duration);

                    animators.add(moveAnim);
                }
            }

            // Labels found only in allRects join the fresh state's shapes list, the list
            // getSeriesRectMap reads. They also go into removing, which is passed to the end
            // listener.
            List<Shape> oldAllShapes = oldState.shapes;

            LinkedList<Shape> removing = new LinkedList<>();

            for (String rectId : newRects.keySet()) {
                TextShape newRect = newRects.get(rectId);
                TextShape oldRect = oldRects.get(rectId);

                if (oldRect == null) {
                    oldAllShapes.add(newRect);

                    removing.add(newRect);

                    ObjectAnimator fadeAnim;

                    RectF origBounds = new RectF(newRect.getBound());

                    RectF fromBounds = new RectF(newRect.getBound());

                    float left = (horizontal ? origBounds.top : origBounds.left) - BarAnimations.getStartEdge(horizontal, chart.getViewPortHandler().contentRect);
                    float right = horizontal ? origBounds.bottom : origBounds.right;

                    if (left < BarAnimations.getEndEdge(horizontal, chart.getViewPortHandler().contentRect) - right) {
                        float val = BarAnimations.getStartEdge(horizontal, chart.getViewPortHandler().contentRect) - (horizontal ? origBounds.top : origBounds.left) - origBounds.width();

                        if (horizontal) {
                            fromBounds.top = val;
                        } else {
                            fromBounds.left = val;
                        }

                        val = BarAnimations.getStartEdge(horizontal, chart.getViewPortHandler().contentRect) - (horizontal ? origBounds.bottom : origBounds.right);

                        if (horizontal) {
                            fromBounds.bottom = val;
                        } else {
                            fromBounds.right = val;
                        }
                    } else {
                        float val = BarAnimations.getEndEdge(horizontal, chart.getViewPortHandler().contentRect) + (horizontal ? origBounds.top : origBounds.left);

                        if (horizontal) {
                            fromBounds.top = val;
                        } else {
                            fromBounds.left = val;
                        }

                        val = BarAnimations.getEndEdge(horizontal, chart.getViewPortHandler().contentRect) + (horizontal ? origBounds.bottom : origBounds.right);

                        if (horizontal) {
                            fromBounds.bottom = val;
                        } else {
                            fromBounds.right = val;
                        }
                    }

                    PropertyValuesHolder holderAlpha = PropertyValuesHolder.ofInt("alpha", newRect.fillAlpha, 0);

                    float scaled = 0f;

                    // Same end rule as for points: a String tag goes through getPosition on a
                    // label axis, and a Double tag goes through transform otherwise.
                    if (oldScale.isLabelAxis()) {
                        scaled = oldScale.transformer.getPosition((String) newRect.tag);
                    } else {
                        scaled = oldScale.transformer.transform((Double) newRect.tag);
                    }

                    // The slide starts at originX when the property is x and at originY when it is
                    // y. On a label axis only the alpha holder is used.
                    PropertyValuesHolder holderStart = PropertyValuesHolder.ofFloat(propertyName, (oldScale instanceof AxisOptions ? !horizontal : horizontal) ? newRect.originX : newRect.originY, scaled);

                    if (oldScale.isLabelAxis()) {
                        fadeAnim = ObjectAnimator.ofPropertyValuesHolder(newRect, holderAlpha);
                    } else {
                        fadeAnim = ObjectAnimator.ofPropertyValuesHolder(newRect, holderStart, holderAlpha);
                    }

                    fadeAnim.setDuration(duration);

                    animators.add(fadeAnim);
                }
            }

            removedPoints.put(oldState, removing);
        }

        // InvalidateOnFrameListener sits on the first animator, which is an ObjectAnimator in
        // every case above, and invalidates the chart while the set runs.
        if (!animators.isEmpty()) {
            ((ObjectAnimator) animators.get(0)).addUpdateListener(new InvalidateOnFrameListener(chart));
        }

        AnimatorSet animset = new AnimatorSet();

        animset.setDuration(duration);
        animset.playTogether(animators);
        animset.addListener(new RemoveAnimEndListener(removedPoints));

        return animset;
    }

    /**
     * Builds an unstarted float animator from from to to. Its update listener gets the shapes,
     * plus a fill range {0, fillAlpha} and a stroke range {0, strokeAlpha} for each shape, read at
     * build time. Example: a bar with fillAlpha 200 and strokeAlpha 255 is recorded as {0, 200}
     * and {0, 255}. prepareForAnimation runs when the animator is built, not when it starts. No
     * duration is set, so the duration of an enclosing AnimatorSet applies if it has one.
     */
    public static ValueAnimator createFadeAnimator(
            ArrayList<StyledShape> field,
            ChartView chart,
            float from,
            float to) {
        chart.prepareForAnimation();

        // Both maps are keyed by the shape itself, so a shape listed twice gets a single range
        // entry.
        HashMap<StyledShape, Integer[]> fillFadeArgs = new HashMap<>();
        HashMap<StyledShape, Integer[]> strokeFadeArgs = new HashMap<>();

        for (StyledShape rect : field) {
            Integer[] fillFadeRange = {0, rect.fillAlpha};
            fillFadeArgs.put(rect, fillFadeRange);

            Integer[] strokeFadeRange = {0, rect.strokeAlpha};
            strokeFadeArgs.put(rect, strokeFadeRange);
        }

        ValueAnimator vanim = ValueAnimator.ofFloat(from, to);

        vanim.addUpdateListener(new BarHeightAnimListener(
                field,
                fillFadeArgs,
                strokeFadeArgs,
                chart));

        return vanim;
    }

    /** The same fade for a list of one kind of styled shape, such as a word cloud's text shapes. */
    public static ValueAnimator createFadeAnimator(List<? extends StyledShape> shapes, ChartView chart, float from, float to) {
        // Copies the list into a new ArrayList of StyledShape so the overload above accepts it.
        // The shapes in it are the same objects.
        return createFadeAnimator(new ArrayList<StyledShape>(shapes), chart, from, to);
    }

    /**
     * Integer animator running from param down to 0; a fillAlpha of 180 gives values from 180 to
     * 0. BarAlphaAnimListener is built with this one shape and the chart. prepareForAnimation runs
     * at build time, and no duration is set here.
     */
    public static ValueAnimator createIntFadeAnimator(
            StyledShape rect,
            ChartView chart,
            int param) {
        chart.prepareForAnimation();

        ValueAnimator vanim = ValueAnimator.ofInt(param, 0);

        vanim.addUpdateListener(
                new BarAlphaAnimListener(rect, chart));

        return vanim;
    }

    /**
     * A 0-to-1 ticker whose only listener is InvalidateOnTickListener. The entry points use it to
     * keep an otherwise empty set running, and the rebuild branches play it alongside their
     * morphs. No duration is set.
     */
    public static ValueAnimator createProgressAnimator(
            ChartView chart) {
        ValueAnimator vanim = ValueAnimator.ofFloat(0f, 1f);

        vanim.addUpdateListener(new InvalidateOnTickListener(chart));

        return vanim;
    }

    /**
     * Adds a ChartPreDrawAnimator to the view's tree observer. Each call adds another listener,
     * and nothing here removes one.
     */
    public static void registerPreDrawListener(ChartView chart) {
        chart.getViewTreeObserver().addOnPreDrawListener(new ChartPreDrawAnimator(chart));
    }

    /**
     * Returns the non-null element of each state in chartState.states, in list order, or an empty
     * list when states is null. createBoundsAnimator pairs two such lists by index, so the order
     * of the states is what lines up old and new bounds.
     */
    public static ArrayList<StyledShape> getSeriesList(ChartView chart) {
        ArrayList<StyledShape> boundsArr = new ArrayList<>();

        ArrayList<ShapeState> allStates = chart.chartState.states;

        if (allStates != null) {
            for (ShapeState state : allStates) {
                StyledShape element = state.element;

                if (element == null) {
                    continue;
                }

                boundsArr.add(element);
            }
        }

        return boundsArr;
    }

    /**
     * Maps each chart type in the plot-object map to its layer's content children, casting the
     * layer to the class used for that type. Types without a branch, such as WORD_CLOUD or FUNNEL,
     * get no entry. The map stores the list objects the layers hold now, not copies. If the chart
     * later rebuilds a layer with new lists, these entries still refer to the earlier shapes.
     */
    public static HashMap<ChartType, List<Shape>> getPlotObjectMap(
            ChartView chart) {
        HashMap<ChartType, List<Shape>> shapeTypes = new HashMap<>();

        for (ChartType type : chart.getPlotObjects().keySet()) {
            Layer layer = (Layer) chart.getPlotObjects().get(type);

            if (type == ChartType.BAR) {
                FrameLayer frameLayer = (FrameLayer) layer;
                shapeTypes.put(type, frameLayer.content.children);
            } else if (type == ChartType.LINE) {
                WindowLayer extLayer = (WindowLayer) layer;
                shapeTypes.put(type, extLayer.content.children);
            } else if (type == ChartType.AREA_RANGE) {
                ContentLayer contentLayer = (ContentLayer) layer;
                shapeTypes.put(type, contentLayer.content.children);
            } else if (type == ChartType.RADAR) {
                LegendContainer containerLayer = (LegendContainer) layer;
                shapeTypes.put(type, containerLayer.content.children);
            } else if (type == ChartType.BUBBLE) {
                KeyLayer keyLayer = (KeyLayer) layer;
                shapeTypes.put(type, keyLayer.content.children);
            } else if (type == ChartType.SCATTER) {
                AxisContainer containerLayer = (AxisContainer) layer;
                shapeTypes.put(type, containerLayer.content.children);
            } else if (type == ChartType.PACKED_BUBBLE) {
                SeriesContainer containerLayer = (SeriesContainer) layer;
                shapeTypes.put(type, containerLayer.content.children);
            } else if (type == ChartType.BUBBLE_PIE) {
                JoinLayer joinLayer = (JoinLayer) layer;
                shapeTypes.put(type, joinLayer.content.children);
            } else if (type == ChartType.WATERFALL) {
                GridContainer gridLayer = (GridContainer) layer;
                shapeTypes.put(type, gridLayer.content.children);
            } else if (type == ChartType.BOXPLOT) {
                ExtendedLayer extLayer = (ExtendedLayer) layer;
                shapeTypes.put(type, extLayer.content.children);
            } else if (type == ChartType.BAR_RANGE) {
                CompositeLayer compositeLayer = (CompositeLayer) layer;
                shapeTypes.put(type, compositeLayer.content.children);
            } else if (type == ChartType.MARIMEKKO) {
                YardLayer yardLayer = (YardLayer) layer;
                shapeTypes.put(type, yardLayer.content.children);
            }
        }

        return shapeTypes;
    }

    /**
     * For each state with a non-null extras list, maps each extra's id to the shape; states with
     * null extras are left out. Every extra must be a FixedRectShape. When ids repeat, the last
     * shape seen is kept.
     */
    public static HashMap<ShapeState, Map<String, FixedRectShape>> getSeriesPointMap(
            ChartView chart) {
        HashMap<ShapeState, Map<String, FixedRectShape>> shapTypes = new HashMap<>();

        ArrayList<ShapeState> allStates = chart.chartState.states;

        if (allStates != null) {
            for (ShapeState state : allStates) {
                if (state.extras == null) {
                    continue;
                }

                Map<String, FixedRectShape> frames = new HashMap<>();

                for (Shape point : (ArrayList<Shape>) state.extras) {
                    FixedRectShape pointRect = (FixedRectShape) point;

                    frames.put(pointRect.id, pointRect);
                }

                shapTypes.put(state, frames);
            }
        }

        return shapTypes;
    }

    /**
     * For each state with a non-null shapes list, maps each TextShape label by its text; a
     * repeated text keeps the last label. The first shape that is not a TextShape makes the method
     * return at once, so that state and every state after it are missing, while earlier states
     * stay in the result.
     */
    public static HashMap<ShapeState, Map<String, TextShape>> getSeriesRectMap(
            ChartView chart) {
        HashMap<ShapeState, Map<String, TextShape>> shapTypes = new HashMap<>();

        ArrayList<ShapeState> allStates = chart.chartState.states;

        if (allStates != null) {
            for (ShapeState state : allStates) {
                if (state.shapes == null) {
                    continue;
                }

                Map<String, TextShape> frames = new HashMap<>();

                for (Shape shape : (ArrayList<Shape>) state.shapes) {
                    if (!(shape instanceof TextShape)) {
                        return shapTypes;
                    }
                    TextShape label = (TextShape) shape;

                    frames.put(label.text, label);
                }

                shapTypes.put(state, frames);
            }
        }

        return shapTypes;
    }

    /**
     * Animates data sets out: bars collapse, line series fade, scatter and bubble use their own
     * removal animations, and box plot and bar range collapse along with their whisker lines. This
     * phase runs for half the given duration, while ChartBoxplotAnimEndListener receives the full
     * duration.
     */
    public static void
    animateRemove(
            ChartView chart,
            ArrayList<DataSet> dataSets,
            long duration) {
        // With animation off, nothing is removed or animated here.
        if (!chart.animationEnabled) {
            return;
        }

        for (DataSet ds : dataSets) {
            ChartType type = ds.chartType;

            // Any single word-cloud, bubble-pie or packed-bubble set hands the whole list and the
            // duration to chart.removeDataSets.
            if (type == ChartType.WORD_CLOUD
                    || type == ChartType.BUBBLE_PIE
                    || type == ChartType.PACKED_BUBBLE) {
                chart.removeDataSets(dataSets, duration);
                return;
            }
        }

        chart.setTouchEnabled(false);
        chart.prepareForAnimation();

        disableHighlight(chart);

        HashMap<ChartType, ArrayList<DataSet>> removingDataTypes = ChartData.groupDataSetsByType(dataSets);

        ArrayList<DataSet> removalEntries = new ArrayList<>();
        removalEntries.addAll(dataSets);
        // The copy is pushed at the front of chart.removalStack. animateDataChange takes it off
        // again by value when the same data sets return.
        chart.removalStack.add(0, removalEntries);

        // Integer division: 601 ms gives 300 ms for this phase.
        long opacityDuration = duration / 2;

        ArrayList<Animator> animators = new ArrayList<>();

        for (ChartType type : removingDataTypes.keySet()) {
            if (type == ChartType.BAR || type == ChartType.WATERFALL || type == ChartType.MARIMEKKO) {
                List<DataSet> typeDataSets = removingDataTypes.get(type);

                HashMap<ChartType, BaseOptions> plotOptionsMap = chart.getPlotOptions();
                BarPlotOptions plotOptions = null;

                if (plotOptionsMap.containsKey(type)) {
                    plotOptions = (BarPlotOptions) plotOptionsMap.get(type);
                }

                ArrayList<Animator> typeAnims = new ArrayList<>();

                ChartData.filterByType(typeDataSets, type);

                boolean horizontal = chart.rotated;

                // Walks the type's current rectangles and collapses those whose entry belongs to
                // one of the removed sets; the other rectangles get no animator.
                for (Shape shape : BarAnimations.getChartState(chart.getPlotObjects(), type).children) {
                    SizedRectShape rect = (SizedRectShape) shape;

                    if (SeriesAnimations.containsInSeries((Entry) rect.tag, typeDataSets)) {
                        // Example: an unrotated bar with top 100 and height 50 has signReversed
                        // true, so height runs from 50 to 0 while point runs from 100 to 150. On a
                        // rotated chart, width −40 and left 200 give point running from 200 to
                        // 160. PointHeightUpdater receives both values and the orientation each
                        // frame.
                        float diff = horizontal ? rect.width : rect.height;

                        float start = horizontal ? rect.left : rect.top;

                        boolean signReversed = horizontal ? diff < 0 : diff > 0;

                        PropertyValuesHolder holderDim = PropertyValuesHolder.ofFloat("height", diff, 0f);
                        PropertyValuesHolder holderAnchor = PropertyValuesHolder.ofFloat("point", start, signReversed ? diff + start : start);

                        ValueAnimator vanim = ValueAnimator.ofPropertyValuesHolder(holderDim, holderAnchor);

                        vanim.addUpdateListener(new PointHeightUpdater(horizontal, rect));

                        typeAnims.add(vanim);
                    }
                }

                // Each bar-like type adds a bare 0-to-1 animator that carries
                // PlotVisibilityListener for this phase.
                ValueAnimator vanim = ValueAnimator.ofFloat(0f, 1f);

                vanim.addListener(new PlotVisibilityListener(chart, type));
                typeAnims.add(vanim);
                animators.addAll(typeAnims);
            } else if (type == ChartType.LINE || type == ChartType.AREA_RANGE) {
                List<DataSet> typeDataSets = removingDataTypes.get(type);

                Path pathUtils = PathAnimations.tempPath;

                ArrayList<Animator> typeAnims = new ArrayList<>();

                ArrayList<DataSet> affectedDataSets = ChartData.filterByType(typeDataSets, type);

                List<Shape> targetPaths = PathAnimations.getSeriesData(type, (Layer) chart.getPlotObjects().get(type));

                AnimatorSet animset2 = null;

                // Only paths tagged with a removed data set fade, and only when the type has both
                // removed sets and drawn paths.
                if (!affectedDataSets.isEmpty() && !targetPaths.isEmpty()) {
                    animset2 = new AnimatorSet();

                    for (Shape shape : targetPaths) {
                        StyledShape styledShape = (StyledShape) shape;

                        if (!affectedDataSets.contains(styledShape.tag)) {
                            continue;
                        }

                        // Each matched series fades its fill alpha to 0 through
                        // createIntFadeAnimator. Its children are hidden at once rather than
                        // faded.
                        ValueAnimator vanim = createIntFadeAnimator(styledShape, chart, styledShape.fillAlpha);

                        PathAnimations.setSeriesVisible(styledShape.children, false);

                        // Each play call adds an independent node, and AnimatorSet starts nodes
                        // without dependencies together, so all series and fills fade at the same
                        // time.
                        animset2.play(vanim);

                        PathBuilder fillPath = PathAnimations.findFillPath((PathBuilder) styledShape);

                        if (fillPath != null) {
                            animset2.play(createIntFadeAnimator(fillPath, chart, fillPath.fillAlpha));
                        }
                    }
                }

                if (animset2 != null) {
                    typeAnims.add(animset2);
                }

                animators.addAll(typeAnims);
            } else if (type == ChartType.BUBBLE || type == ChartType.SCATTER) {
                animators.addAll(SeriesAnimations.createRemoveAnimations(chart, removingDataTypes.get(type), type));
            } else if (type == ChartType.BOXPLOT || type == ChartType.BAR_RANGE) {
                List<DataSet> typeDataSets = removingDataTypes.get(type);

                ArrayList<Animator> typeAnims = new ArrayList<>();

                ChartData.filterByType(typeDataSets, type);

                CompositeLayer frameLayer = (CompositeLayer) chart.getPlotObjects().get(type);

                if (frameLayer != null) {

                    boolean horizontal = chart.rotated;

                    // Rotated charts animate the x coordinates of connector lines and whiskers,
                    // other charts the y coordinates. connectToX and connectToY start from the
                    // line's tipX and tipY.
                    String refPropName1 = horizontal ? "startX" : "startY";
                    String refPropName2 = horizontal ? "endX" : "endY";
                    String refPropName3 = horizontal ? "connectToX" : "connectToY";

                    ElementGroup plotGroup = PlotAnimations.findPlotSettings(chart.getPlotObjects(), type);

                    // Works on a copy of the connector list, so matched lines can be dropped from
                    // it without changing the layer's list.
                    ArrayList<ArrowLine> oldOutputCopy = frameLayer.shapes == null ?
                            new ArrayList<ArrowLine>() : new ArrayList<ArrowLine>(frameLayer.shapes);

                    ArrowLine oldLineA = null;
                    ArrowLine oldLineB = null;

                    for (Shape style : plotGroup.children) {

                        SizedRectShape rectShape = (SizedRectShape) style;

                        if (SeriesAnimations.containsInSeries((Entry) rectShape.tag, typeDataSets)) {
                            float diff = horizontal ? rectShape.width : rectShape.height;

                            float start = horizontal ? rectShape.left : rectShape.top;

                            boolean signReversed = horizontal ? diff < 0 : diff > 0;

                            PropertyValuesHolder holderDim = PropertyValuesHolder.ofFloat("height", diff, 0f);
                            PropertyValuesHolder holderAnchor = PropertyValuesHolder.ofFloat("point", start, signReversed ? start + diff : start);

                            ValueAnimator vanim2 = ValueAnimator.ofPropertyValuesHolder(holderDim, holderAnchor);

                            vanim2.addUpdateListener(new PointHeightUpdater(horizontal, rectShape));

                            typeAnims.add(vanim2);

                            // anchor is where the box collapses to, the same end value its point
                            // holder uses.
                            float anchor = start;

                            anchor = signReversed ? anchor + diff : anchor;

                            oldLineA = null;
                            oldLineB = null;

                            // Connector lines are matched to the box by tag identity. The line
                            // with id max_whisker_horizontal_line becomes oldLineB and any other
                            // becomes oldLineA. Each matched line has its start, end and tip
                            // pulled onto the anchor, and the search stops once both kinds have
                            // been seen.
                            for (ArrowLine line : oldOutputCopy) {
                                if (line.tag != rectShape.tag) {
                                    continue;
                                }

                                if (line.id.equals("max_whisker_horizontal_line")) {
                                    oldLineB = line;
                                } else {
                                    oldLineA = line;
                                }

                                ObjectAnimator whiskerAnim2 = ObjectAnimator.ofPropertyValuesHolder(line,
                                        PropertyValuesHolder.ofFloat(refPropName1, horizontal ? line.left : line.top, anchor),
                                        PropertyValuesHolder.ofFloat(refPropName2, horizontal ? line.right : line.bottom, anchor),
                                        PropertyValuesHolder.ofFloat(refPropName3, horizontal ? line.tipX : line.tipY, anchor));

                                typeAnims.add(whiskerAnim2);

                                if (oldLineA != null && oldLineB != null) {
                                    break;
                                }
                            }

                            // For an ExtendedLayer, the first whisker rectangle that shares the
                            // box's tag also collapses onto the anchor from both ends.
                            if (frameLayer instanceof ExtendedLayer) {
                                ArrayList<FixedRectShape> outputWhiskers = ((ExtendedLayer) chart.getPlotObjects().get(type)).nestedShapes;

                                if (outputWhiskers != null) {
                                    for (FixedRectShape whiskerRect : outputWhiskers) {
                                        if (whiskerRect.tag == rectShape.tag) {
                                            ObjectAnimator whiskerAnim = ObjectAnimator.ofPropertyValuesHolder(whiskerRect,
                                                    PropertyValuesHolder.ofFloat(refPropName1, horizontal ? whiskerRect.left : whiskerRect.top, anchor),
                                                    PropertyValuesHolder.ofFloat(refPropName2, horizontal ? whiskerRect.right : whiskerRect.bottom, anchor));
                                            typeAnims.add(whiskerAnim);
                                            break;
                                        }
                                    }
                                }
                            }

                            // The lines last stored as oldLineA and oldLineB are dropped from the
                            // copy, which shortens the search for later boxes.
                            oldOutputCopy.remove(oldLineA);
                            oldOutputCopy.remove(oldLineB);
                        }
                    }

                    Animator vanim = ValueAnimator.ofFloat(0f, 1f);

                    // PlotVisibilityListener3 rides on a bare 0-to-1 animator, which is added only
                    // when the layer exists.
                    vanim.addListener(new PlotVisibilityListener3(chart, type));

                    typeAnims.add(vanim);
                }

                animators.addAll(typeAnims);
            }
        }

        if (animators.size() > 0) {
            // The redraw animator is added only when some type contributed.
            animators.add(FunnelAnimator.createRedrawAnimator(chart));
        }

        AnimatorSet animset = new AnimatorSet();

        animset.playTogether(animators);
        // The half duration is applied to every child, including the PointHeightUpdater animators.
        animset.setDuration(opacityDuration);

        // With nothing to animate, a bare ticker still lets the set run before it reaches
        // ChartBoxplotAnimEndListener.
        if (animset.getChildAnimations().isEmpty()) {
            ValueAnimator vanim = createProgressAnimator(chart);
            animset.play(vanim);
        }

        animset.start();
        // Attached after start; ChartBoxplotAnimEndListener receives the data sets and the full
        // duration, not the half.
        animset.addListener(new ChartBoxplotAnimEndListener(chart, dataSets, duration));
    }

    /**
     * Entry-level removal: bar and box-plot shapes of the entries fade, line and area-range series
     * are rebuilt without the entries and morph, and radar points first collapse onto a neighbour.
     * This phase runs for half the duration, while SelectionEndListener receives the full
     * duration.
     */
    public static void animateRemoveEntries(
            ChartView chart,
            ArrayList<Entry> entriesList,
            long duration) {
        // With animation off, nothing is removed or animated here.
        if (!chart.animationEnabled) {
            return;
        }

        for (Entry entry : entriesList) {

            DataSet ds = chart.getData().findDataSetForEntry(entry);

            if (ds == null) {
                continue;
            }

            ChartType type = ds.chartType;

            // Funnel joins the delegated types here. One match hands all entries and the duration
            // to chart.removeDataSetsTimed.
            if (type == ChartType.FUNNEL
                    || type == ChartType.BUBBLE_PIE
                    || type == ChartType.WORD_CLOUD
                    || type == ChartType.PACKED_BUBBLE) {
                chart.removeDataSetsTimed(entriesList, duration);
                return;
            }
        }

        chart.setTouchEnabled(false);
        chart.prepareForAnimation();

        disableHighlight(chart);

        HashMap<ChartType, ArrayList<Entry>> removingDataTypes = chart.getData().groupEntriesByType(entriesList);

        ArrayList<Entry> removalEntries = new ArrayList<>();
        removalEntries.addAll(entriesList);
        // Pushed at the front of chart.removalStack, where animateDataChangeByEntries looks for it
        // by value.
        chart.removalStack.add(0, removalEntries);

        long opacityDuration = duration / 2;

        ArrayList<Animator> animators = new ArrayList<>();

        for (ChartType type : removingDataTypes.keySet()) {
            if (type == ChartType.BAR || type == ChartType.WATERFALL || type == ChartType.MARIMEKKO) {
                List<Entry> typeEntries = removingDataTypes.get(type);

                ArrayList<Animator> typeAnims = new ArrayList<>();

                if (typeEntries != null && !typeEntries.isEmpty()) {
                    ArrayList<Shape> allShapes = BarAnimations.getChartState(chart.getPlotObjects(), type).children;

                    ArrayList<StyledShape> removalEffects = new ArrayList<StyledShape>();

                    for (Shape shape : allShapes) {
                        SizedRectShape rect = (SizedRectShape) shape;

                        // List.contains compares entries with equals.
                        if (typeEntries.contains((Entry) rect.tag)) {
                            removalEffects.add(rect);
                        }
                    }

                    // All matched bars fade together from 1 to 0 in one animator, which carries
                    // PlotVisibilityListener2.
                    ValueAnimator vanim = createFadeAnimator(removalEffects, chart, 1, 0);

                    vanim.addListener(new PlotVisibilityListener2(chart, type));
                    typeAnims.add(vanim);
                }

                animators.addAll(typeAnims);
            } else if (type == ChartType.LINE || type == ChartType.AREA_RANGE) {
                List<Entry> typeEntries = removingDataTypes.get(type);

                Path pathUtils = PathAnimations.tempPath;

                ArrayList<Animator> typeAnims = new ArrayList<>();

                if (typeEntries != null && !typeEntries.isEmpty()) {
                    // These paths are read before the entries are hidden and the series rebuilt;
                    // they are the start of each morph.
                    List<Shape> targetPaths = PathAnimations.getSeriesData(type, (Layer) chart.getPlotObjects().get(type));

                    // This raw map is filled by snapToNearest and handed to ChartAnimationEndListener.
                    HashMap pointSet = new HashMap<>();

                    // Entries are hidden before snapToNearest fills pointSet and before the
                    // rebuild, so both see them hidden.
                    for (Entry entry : typeEntries) {
                        entry.visible = false;
                    }

                    PathAnimations.snapToNearest(chart, pointSet, typeEntries);

                    chart.clearRenderers();

                    if (type == ChartType.LINE) {
                        LinePathBuilder.buildScatterLabels(chart);
                    } else {
                        AreaRangePlotHelper.buildScatterLabels(chart);
                    }

                    List<Shape> morphPaths = PathAnimations.getSeriesData(type, (Layer) chart.getPlotObjects().get(type));

                    AnimatorSet animset2 = new AnimatorSet();

                    ArrayList<Animator> allAnims = new ArrayList<>(morphPaths.size());

                    for (Shape shape : morphPaths) {
                        PathBuilder path = (PathBuilder) shape;
                        // Each rebuilt path is paired with its path from before, and the morph
                        // runs from the earlier segments to the rebuilt ones, with the same
                        // segment rules as in createPathAnimator.
                        PathBuilder otherPath = ChartView.findMatchingShape(targetPaths, path);

                        SeriesStyle seriesStyle = (SeriesStyle) ((DataSet) path.tag).style;

                        if (seriesStyle.interpolation != SeriesStyle.InterpolationMode.STEPPED) {
                            if (path.segments.size() < otherPath.segments.size()) {
                                PathAnimations.equalizeSegments(path, otherPath, seriesStyle.interpolation);
                            } else if (otherPath.segments.size() < path.segments.size()) {
                                PathAnimations.equalizeSegments(otherPath, path, seriesStyle.interpolation);
                            }
                        }

                        Animator oanim = ObjectAnimator.ofObject(path,
                                "listOfPath",
                                new PathEvaluator(),
                                otherPath.segments,
                                path.segments);

                        allAnims.add(oanim);

                        oanim.addListener(new PathEndListener(path));

                        PathAnimations.setSeriesVisible(path.children, false);

                        PathBuilder fillPath = PathAnimations.findFillPath(otherPath);

                        PathBuilder currentFillPath = PathAnimations.findFillPath(path);

                        if (currentFillPath == null || fillPath == null) {
                            continue;
                        }

                        if (currentFillPath.segments.size() < fillPath.segments.size()) {
                            if (seriesStyle.interpolation != SeriesStyle.InterpolationMode.STEPPED) {
                                PathAnimations.equalizeSegments(currentFillPath, fillPath, seriesStyle.interpolation);
                            }

                            PathAnimations.padPaths(path.segments, currentFillPath.segments, fillPath.segments);
                        } else if (fillPath.segments.size() < currentFillPath.segments.size()) {
                            if (seriesStyle.interpolation != SeriesStyle.InterpolationMode.STEPPED) {
                                PathAnimations.equalizeSegments(fillPath, currentFillPath, seriesStyle.interpolation);
                            }

                            PathAnimations.padPaths(otherPath.segments, fillPath.segments, currentFillPath.segments);
                        }

                        oanim = ObjectAnimator.ofObject(currentFillPath,
                                "listOfPath",
                                new PathEvaluator(),
                                fillPath.segments,
                                currentFillPath.segments);

                        // The fill morph carries PathFadeEndListener, while the line morph carries
                        // PathEndListener.
                        oanim.addListener(new PathFadeEndListener(currentFillPath));

                        allAnims.add(oanim);
                    }

                    animset2.playTogether(allAnims);

                    // ChartAnimationEndListener receives the entries, the pointSet filled by
                    // snapToNearest, the chart and the type.
                    animset2.addListener(new ChartAnimationEndListener(typeEntries, pointSet, chart, type));

                    typeAnims.add(animset2);
                }

                animators.addAll(typeAnims);
            } else if (type == ChartType.RADAR) {
                List<Entry> typeEntries = removingDataTypes.get(type);

                ArrayList<Animator> typeAnims = new ArrayList<>();

                if (typeEntries != null && !typeEntries.isEmpty()) {
                    BaseLayer radarLayer = (LegendContainer) chart.getPlotObjects().get(ChartType.RADAR);

                    // The radar group needs the layer, its content and its children; oldContent
                    // keeps the list captured before the rebuild.
                    if (radarLayer != null && radarLayer.content != null && radarLayer.content.children != null) {
                        ArrayList<Shape> oldContent = radarLayer.content.children;

                        HashMap<Entry, RadarAnimations.SelectionRange> pointSet = new HashMap<>();

                        for (Entry entry : typeEntries) {
                            entry.visible = false;
                        }

                        // Neighbours are looked up while the entries are hidden. Each SelectionRange
                        // also keeps the entry's original x and y, and the whole map goes to
                        // RestoreStateListener together with the entries.
                        for (Entry entry : typeEntries) {
                            DataSet dataSet = chart.getData().findDataSetForEntry(entry);

                            Entry left = ChartView.findPreviousEntry(dataSet, entry.xValue);
                            Entry right = ChartView.findNextEntry(dataSet, entry.xValue);

                            pointSet.put(entry, new RadarAnimations.SelectionRange(left, right, entry.xValue, entry.yValue));
                        }

                        // move each removed point onto its nearest neighbour so the outline can collapse into it
                        for (Entry entry : typeEntries) {
                            entry.visible = true;

                            Entry left = pointSet.get(entry).fromPoint;
                            Entry right = pointSet.get(entry).toPoint;

                            // Example: left neighbour y 4, right neighbour y 9, entry y 6 gives
                            // differences 2 and 3, so the entry takes the left neighbour's x and
                            // y. A tie goes to the right. A missing or NaN neighbour is skipped,
                            // and with neither usable the entry keeps its values.
                            if (left != null && right != null && !Double.isNaN(left.yValue) && !Double.isNaN(right.yValue)) {
                                double diff0 = Math.abs(left.yValue - entry.yValue);
                                double diff1 = Math.abs(right.yValue - entry.yValue);

                                if (diff0 < diff1) {
                                    entry.yValue = left.yValue;
                                    entry.xValue = left.xValue;
                                } else {
                                    entry.yValue = right.yValue;
                                    entry.xValue = right.xValue;
                                }
                            } else if (left != null && !Double.isNaN(left.yValue)) {
                                entry.yValue = left.yValue;
                                entry.xValue = left.xValue;
                            } else if (right != null && !Double.isNaN(right.yValue)) {
                                entry.yValue = right.yValue;
                                entry.xValue = right.xValue;
                            }
                        }

                        // The rebuild runs after snapping, with the entries visible again at their
                        // neighbours' coordinates.
                        chart.clearRenderers();

                        RadarLineBuilder.buildScatterLabels(chart);

                        ArrayList<Shape> newContent = radarLayer.content.children;

                        ArrayList<Animator> allAnims = new ArrayList<>(newContent.size());

                        for (Shape shape : newContent) {
                            PathBuilder path = (PathBuilder) shape;
                            // Each rebuilt radar path is paired against oldContent, the list from
                            // before the rebuild.
                            PathBuilder otherPath = ChartView.findMatchingShape(oldContent, path);

                            SeriesStyle seriesStyle = (SeriesStyle) ((DataSet) path.tag).style;

                            if (seriesStyle.interpolation != SeriesStyle.InterpolationMode.STEPPED) {
                                if (path.segments.size() < otherPath.segments.size()) {
                                    PathAnimations.equalizeSegments(path, otherPath, seriesStyle.interpolation);
                                } else if (otherPath.segments.size() < path.segments.size()) {
                                    PathAnimations.equalizeSegments(otherPath, path, seriesStyle.interpolation);
                                }
                            }

                            Animator oanim = ObjectAnimator.ofObject(path,
                                    "listOfPath",
                                    new PathEvaluator(),
                                    otherPath.segments,
                                    path.segments);

                            allAnims.add(oanim);

                            oanim.addListener(new PathEndListener(path));

                            PathAnimations.setSeriesVisible(path.children, false);

                            PathBuilder fillPath = PathAnimations.findFillPath(otherPath);

                            PathBuilder currentFillPath = PathAnimations.findFillPath(path);

                            if (currentFillPath == null || fillPath == null) {
                                continue;
                            }

                            if (currentFillPath.segments.size() < fillPath.segments.size()) {
                                if (seriesStyle.interpolation != SeriesStyle.InterpolationMode.STEPPED) {
                                    PathAnimations.equalizeSegments(currentFillPath, fillPath, seriesStyle.interpolation);
                                }

                                PathAnimations.padPaths(path.segments, currentFillPath.segments, fillPath.segments);
                            } else if (fillPath.segments.size() < currentFillPath.segments.size()) {
                                if (seriesStyle.interpolation != SeriesStyle.InterpolationMode.STEPPED) {
                                    PathAnimations.equalizeSegments(fillPath, currentFillPath, seriesStyle.interpolation);
                                }

                                PathAnimations.padPaths(otherPath.segments, fillPath.segments, currentFillPath.segments);
                            }

                            oanim = ObjectAnimator.ofObject(currentFillPath,
                                    "listOfPath",
                                    new PathEvaluator(),
                                    fillPath.segments,
                                    currentFillPath.segments);

                            oanim.addListener(new PathEndListener(currentFillPath));

                            allAnims.add(oanim);
                        }

                        AnimatorSet animset = new AnimatorSet();

                        animset.playTogether(allAnims);

                        // RestoreStateListener receives pointSet, whose ranges still hold each
                        // entry's original x and y.
                        animset.addListener(new RestoreStateListener(chart, pointSet, typeEntries));

                        typeAnims.add(animset);
                    }
                }

                animators.addAll(typeAnims);
            } else if (type == ChartType.BUBBLE || type == ChartType.SCATTER) {
                // Scatter and bubble fades come from SeriesAnimations for the entries of that
                // type.
                animators.addAll(SeriesAnimations.createFadeOutAnimations(chart, removingDataTypes.get(type), type));
            } else if (type == ChartType.BOXPLOT) {
                List<Entry> typeEntries = removingDataTypes.get(type);

                ArrayList<Animator> typeAnims = new ArrayList<>();

                ExtendedLayer frameLayer = (ExtendedLayer) chart.getPlotObjects().get(ChartType.BOXPLOT);

                // Needs entries and the box-plot layer. Box rectangles, connector lines and
                // whisker rectangles of the entries all fade in one createFadeAnimator.
                if (typeEntries != null && !typeEntries.isEmpty() && frameLayer != null) {
                    ArrayList<Shape> targetShapes = PlotAnimations.findPlotSettings(chart.getPlotObjects(), type).children;

                    ArrayList<StyledShape> removalEffects = new ArrayList<StyledShape>();

                    for (Shape shape : targetShapes) {
                        SizedRectShape rectShape = (SizedRectShape) shape;

                        if (typeEntries.contains((Entry) rectShape.tag)) {
                            removalEffects.add(rectShape);
                        }
                    }

                    if (frameLayer.shapes != null) {
                        for (ArrowLine elem : (ArrayList<ArrowLine>) frameLayer.shapes) {
                            if (typeEntries.contains((Entry) elem.tag)) {
                                removalEffects.add(elem);
                            }
                        }
                    }

                    if (frameLayer.nestedShapes != null) {
                        for (FixedRectShape elem : (ArrayList<FixedRectShape>) frameLayer.nestedShapes) {
                            if (typeEntries.contains((Entry) elem.tag)) {
                                removalEffects.add(elem);
                            }
                        }
                    }

                    ValueAnimator vanim = createFadeAnimator(removalEffects, chart, 1, 0);

                    vanim.addListener(new PlotStateListener(chart, type));
                    typeAnims.add(vanim);
                }

                animators.addAll(typeAnims);
            }
        }

        // Unlike in animateRemove, the redraw animator is added even when no type contributed.
        animators.add(FunnelAnimator.createRedrawAnimator(chart));

        AnimatorSet animset = new AnimatorSet();

        animset.playTogether(animators);
        animset.setDuration(opacityDuration);

        if (animset.getChildAnimations().isEmpty()) {
            ValueAnimator vanim = createProgressAnimator(chart);
            animset.play(vanim);
        }

        animset.start();
        // SelectionEndListener receives the entries and the full duration once this half-length
        // phase ends.
        animset.addListener(new SelectionEndListener(chart, entriesList, duration));
    }

    /**
     * Removes or disables the shapes of the given data sets: with reflect true they are taken out
     * of their lists, with reflect false they stay with enabled set to false. It handles bar-like
     * rectangles, line and area-range paths, and box-plot and bar-range rectangles with the
     * box-plot layer's connectors and whiskers. Scatter and bubble go to
     * SeriesAnimations.hideEntries, and other types are left alone. animateDataChange calls it
     * with reflect false after its builders have read the shapes.
     */
    public static void removeEntries(
            ChartView chart,
            HashMap<ChartType, ArrayList<DataSet>> removingDataTypes,
            boolean reflect) {
        for (ChartType type : removingDataTypes.keySet()) {
            if (type == ChartType.BAR || type == ChartType.WATERFALL || type == ChartType.MARIMEKKO) {
                List<DataSet> typeDataSets = removingDataTypes.get(type);

                if (typeDataSets == null) {
                    continue;
                }

                ElementGroup bars = BarAnimations.getChartState(chart.getPlotObjects(), type);

                ArrayList<Shape> removalShapes = new ArrayList<>();

                // Each bar is checked against every data set. With reflect true it is queued once
                // for each set that contains its entry, and removeAll handles the repeats.
                for (Shape shape : bars.children) {
                    SizedRectShape rect = (SizedRectShape) shape;
                    for (DataSet dataSet : typeDataSets) {
                        if (dataSet.contains((Entry) rect.tag)) {
                            if (reflect) {
                                removalShapes.add(rect);
                                continue;
                            }
                            rect.enabled = false;
                        }
                    }
                }

                // Removal happens after the loop, because removing from bars.children while
                // iterating over it would throw ConcurrentModificationException.
                bars.children.removeAll(removalShapes);
            } else if (type == ChartType.LINE || type == ChartType.AREA_RANGE) {
                List<DataSet> typeDataSets = removingDataTypes.get(type);

                Path pathUtils = PathAnimations.tempPath;

                List<Shape> targetPaths = PathAnimations.getSeriesData(type, (Layer) chart.getPlotObjects().get(type));

                if (typeDataSets == null) {
                    continue;
                }

                if (targetPaths.isEmpty()) {
                    continue;
                }

                ArrayList<Shape> removePaths = new ArrayList<>();

                for (Shape shape : targetPaths) {
                    PathBuilder path = (PathBuilder) shape;
                    // Paths are matched by their data-set tag, not by entries.
                    if (typeDataSets.contains((DataSet) path.tag)) {
                        if (reflect) {
                            removePaths.add(path);
                        } else {
                            path.enabled = false;
                        }
                    }
                }

                targetPaths.removeAll(removePaths);
            } else if (type == ChartType.SCATTER || type == ChartType.BUBBLE) {
                SeriesAnimations.hideEntries(chart, removingDataTypes.get(type), type, reflect);
            } else if (type == ChartType.BOXPLOT || type == ChartType.BAR_RANGE) {
                List<DataSet> typeDataSets = removingDataTypes.get(type);

                if (typeDataSets != null) {
                    ElementGroup plotGroup = PlotAnimations.findPlotSettings(chart.getPlotObjects(), type);

                    ArrayList<Shape> removePoints = new ArrayList<>();

                    // Box and bar-range rectangles stop at the first data set that contains their
                    // entry.
                    for (Shape shape : plotGroup.children) {
                        SizedRectShape rectShape = (SizedRectShape) shape;

                        for (DataSet dataSet : typeDataSets) {
                            if (dataSet.contains((Entry) rectShape.tag)) {
                                if (reflect) {
                                    removePoints.add(rectShape);
                                    break;
                                }
                                rectShape.enabled = false;
                                break;
                            }
                        }
                    }

                    plotGroup.children.removeAll(removePoints);
                }

                List<DataSet> layerDataSets = removingDataTypes.get(type);

                if (layerDataSets == null) {
                    continue;
                }

                // The connector and whisker layer is fetched under BOXPLOT for both types and cast
                // to ExtendedLayer; if there is no such layer, the rest is skipped.
                ExtendedLayer frameLayer = (ExtendedLayer) chart.getPlotObjects().get(ChartType.BOXPLOT);

                if (frameLayer == null) {
                    continue;
                }

                ArrayList<ArrowLine> removeBoxes = new ArrayList<>();
                ArrayList<FixedRectShape> removeWhiskers = new ArrayList<>();

                if (frameLayer.shapes != null) {
                    for (ArrowLine elem : (ArrayList<ArrowLine>) frameLayer.shapes) {
                        for (DataSet dataSet : layerDataSets) {
                            if (dataSet.contains((Entry) elem.tag)) {
                                if (reflect) {
                                    removeBoxes.add(elem);
                                    break;
                                }
                                elem.enabled = false;
                                break;
                            }
                        }
                    }

                    // As with the bars, matched lines are removed only after the loop that walks
                    // the list.
                    frameLayer.shapes.removeAll(removeBoxes);
                }

                if (frameLayer.nestedShapes != null) {
                    for (FixedRectShape elem : (ArrayList<FixedRectShape>) frameLayer.nestedShapes) {
                        for (DataSet dataSet : layerDataSets) {
                            if (dataSet.contains((Entry) elem.tag)) {
                                if (reflect) {
                                    removeWhiskers.add(elem);
                                    break;
                                }
                                elem.enabled = false;
                                break;
                            }
                        }
                    }

                    frameLayer.nestedShapes.removeAll(removeWhiskers);
                }
            }
        }
    }

    /**
     * Entry-level counterpart of removeEntries: shapes tagged with one of the given entries are
     * removed when reflect is true and disabled when it is false. It handles bar-like rectangles,
     * scatter and bubble through SeriesAnimations.hideEntriesInList, and box-plot rectangles,
     * connectors and whiskers. Line, area-range, radar and bar-range groups are left untouched.
     * Matching uses List.contains, which relies on equals.
     */
    public static void markEntriesRemoved(
            ChartView chart,
            HashMap<ChartType, ArrayList<Entry>> removingDataTypes,
            boolean reflect) {
        for (ChartType type : removingDataTypes.keySet()) {
            if (type == ChartType.BAR || type == ChartType.WATERFALL || type == ChartType.MARIMEKKO) {
                List<Entry> typeEntries = removingDataTypes.get(type);

                if (typeEntries == null) {
                    continue;
                }

                ElementGroup bars = BarAnimations.getChartState(chart.getPlotObjects(), type);

                ArrayList<Shape> removePoints = new ArrayList<>();

                for (Shape shape : bars.children) {
                    SizedRectShape rect = (SizedRectShape) shape;
                    // A rectangle's tag is cast to Entry and looked up among the type's entries.
                    if (typeEntries.contains((Entry) rect.tag)) {
                        if (reflect) {
                            removePoints.add(rect);
                        } else {
                            rect.enabled = false;
                        }
                    }
                }

                bars.children.removeAll(removePoints);
            } else if (type == ChartType.SCATTER || type == ChartType.BUBBLE) {
                SeriesAnimations.hideEntriesInList(chart, removingDataTypes.get(type), type, reflect);
            } else if (type == ChartType.BOXPLOT) {
                List<Entry> typeEntries = removingDataTypes.get(type);

                if (typeEntries != null) {
                    ElementGroup plotGroup = PlotAnimations.findPlotSettings(chart.getPlotObjects(), type);

                    ArrayList<Shape> removePoints = new ArrayList<>();

                    for (Shape shape : plotGroup.children) {
                        SizedRectShape rectShape = (SizedRectShape) shape;

                        if (typeEntries.contains((Entry) rectShape.tag)) {
                            if (reflect) {
                                removePoints.add(rectShape);
                            } else {
                                rectShape.enabled = false;
                            }
                        }
                    }

                    plotGroup.children.removeAll(removePoints);
                }

                // The connector and whisker lists come from the box-plot layer under BOXPLOT; if
                // it is missing, only the rectangles above are changed.
                List<Entry> layerEntries = removingDataTypes.get(type);

                if (layerEntries == null) {
                    continue;
                }

                ExtendedLayer frameLayer = (ExtendedLayer) chart.getPlotObjects().get(ChartType.BOXPLOT);

                if (frameLayer == null) {
                    continue;
                }

                ArrayList<ArrowLine> removeBoxes = new ArrayList<>();
                ArrayList<FixedRectShape> removeWhiskers = new ArrayList<>();

                if (frameLayer.shapes != null) {
                    for (ArrowLine elem : (ArrayList<ArrowLine>) frameLayer.shapes) {
                        if (layerEntries.contains((Entry) elem.tag)) {
                            if (reflect) {
                                removeBoxes.add(elem);
                            } else {
                                elem.enabled = false;
                            }
                        }
                    }

                    frameLayer.shapes.removeAll(removeBoxes);
                }

                if (frameLayer.nestedShapes != null) {
                    for (FixedRectShape elem : (ArrayList<FixedRectShape>) frameLayer.nestedShapes) {
                        if (layerEntries.contains((Entry) elem.tag)) {
                            if (reflect) {
                                removeWhiskers.add(elem);
                            } else {
                                elem.enabled = false;
                            }
                        }
                    }

                    frameLayer.nestedShapes.removeAll(removeWhiskers);
                }
            }
        }
    }
}
